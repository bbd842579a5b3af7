package com.normelix.HelloFinSurv.device;

public final class UserColumns {
    static final String[] columns = {
            "UserId",
            "UserDetail"
    };
}
