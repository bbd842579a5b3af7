/*
 * Decodes a single success flag. The field is spelled sucess, but the annotation maps it to the
 * success key, and as a primitive it reads false when the key is absent.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class DeleteTransactionResponce {

    @SerializedName("success")
    private boolean sucess;

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
