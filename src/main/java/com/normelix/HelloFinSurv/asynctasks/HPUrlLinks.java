package com.normelix.HelloFinSurv.asynctasks;

import com.google.gson.reflect.TypeToken;
import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.chat.GroupResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Holder of the links the app requests (HP_LINKS) and the HTTP verbs they use (HP_METHODS).
 */
public final class HPUrlLinks {

public enum HP_LINKS {

    /**
     * The anonymous TypeToken subclass keeps the generic ArrayList<GroupResponse> type at runtime,
     * which a plain class literal would lose to erasure.
     */
    AGENT_GROUP(BuildConfig.BACKEND_URL + "groups", HP_METHODS.GET, new TypeToken<ArrayList<GroupResponse>>() {
    }.getType());

    private String url;
    private HP_METHODS method;
    private Type type;

    public HP_METHODS getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    HP_LINKS(String url, HP_METHODS method, Type type) {
        this.url = url;
        this.method = method;
        this.type = type;
    }
}

/**
 * HTTP verb a link is requested with; each HP_LINKS entry stores one.
 */
public enum HP_METHODS {
    GET, POST
}
}
