/*
 * Holds one HTML string read from the JSON key htmlStr. It stays null until Gson fills it or
 * setHtmlStr is called.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SDTemplate {

    @SerializedName("htmlStr")
    private String htmlStr;

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }
}
