package com.normelix.HelloFinSurv.util;

/**
 * Handle for the app's service calls. The calls themselves go through the repositories.
 */
public class ServiceHandler {

    public ServiceHandler() {
    }
}
