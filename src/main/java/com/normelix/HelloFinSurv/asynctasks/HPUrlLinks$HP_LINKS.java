package com.normelix.HelloFinSurv.asynctasks;

import com.google.gson.reflect.TypeToken;
import com.normelix.HelloFinSurv.chat.GroupResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

public enum HPUrlLinks$HP_LINKS {

    /**
     * The anonymous TypeToken subclass keeps the generic ArrayList<GroupResponse> type at runtime,
     * which a plain class literal would lose to erasure.
     */
    AGENT_GROUP("https://api.livechatinc.com/groups", HPUrlLinks$HP_METHODS.GET, new TypeToken<ArrayList<GroupResponse>>() {
    }.getType());

    private String url;
    private HPUrlLinks$HP_METHODS method;
    private Type type;

    public HPUrlLinks$HP_METHODS getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    HPUrlLinks$HP_LINKS(String url, HPUrlLinks$HP_METHODS method, Type type) {
        this.url = url;
        this.method = method;
        this.type = type;
    }
}
