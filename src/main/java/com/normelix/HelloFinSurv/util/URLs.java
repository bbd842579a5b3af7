package com.normelix.HelloFinSurv.util;

/**
 * Keys of outside services used by the app.
 */
public class URLs {

    /** Google Analytics tracking id of the app tracker; a placeholder setting of this build. */
    public static final String GoogleAnalyticsAPIKEY = "UA-00000000-1";
}
