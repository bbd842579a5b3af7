package com.normelix.HelloFinSurv.device;

public final class TokenColumns {
    static final String[] tokenColumns = {
            "TokeId",
            "Token"
    };
    static final String[] accessColumns = {
        "AccessId",
        "AccessDetail"

    };
}
