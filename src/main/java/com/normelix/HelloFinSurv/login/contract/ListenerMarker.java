package com.normelix.HelloFinSurv.login.contract;

/**
 * It declares no methods, so the concrete type is checked only at cast time.
 */
public interface ListenerMarker {
    // Marker interface passed to adapters as their listener; adapters cast it to the concrete type.
}
