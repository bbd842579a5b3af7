package com.normelix.HelloFinSurv.chat;

import com.google.gson.annotations.SerializedName;

/**
 * One live-chat agent group, as the groups link answers it and as the app caches it in Prefs.
 */
public class GroupResponse {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
