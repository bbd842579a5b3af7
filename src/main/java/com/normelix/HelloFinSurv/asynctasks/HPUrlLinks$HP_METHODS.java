package com.normelix.HelloFinSurv.asynctasks;

/**
 * HTTP verb a link is requested with; each HPUrlLinks$HP_LINKS entry stores one.
 */
public enum HPUrlLinks$HP_METHODS {
    GET, POST
}
