/*
 * Wraps a document-type lookup response: a list of DocType entries under data and a Result under
 * result.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentTypeResponse {

    @SerializedName("data")
    private List<DocType> data = null;
    @SerializedName("result")
    private Result result;

    public List<DocType> getData() {
        return data;
    }

    public Result getResult() {
        return result;
    }

    public void setData(List<DocType> data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
