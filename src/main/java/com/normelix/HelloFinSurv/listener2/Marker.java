/*
 * Empty interface; declares no methods, so implementing it adds only a type.
 */
package com.normelix.HelloFinSurv.listener2;

public interface Marker {
}
