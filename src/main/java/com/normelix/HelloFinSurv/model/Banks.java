/*
 * Gson target for a titled list of Bank entries. Both fields start as null, so a reply without
 * "title" or "banks" yields null rather than an empty string or an empty list.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Banks {

    @SerializedName("title")
    private String title = null;
    @SerializedName("banks")
    private List<Bank> bankList= null;

    public List<Bank> getBankList() {
        return bankList;
    }

    public String getTitle() {
        return title;
    }

    public void setBankList(List<Bank> bankList) {
        this.bankList = bankList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
