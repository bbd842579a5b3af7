package com.normelix.HelloFinSurv.util;

/**
 * Process-wide flags.
 */
public class Constants {

    /** Set once the in-app update flow reports a mandatory (immediate) update. */
    public static boolean isMandatory = false;
}
