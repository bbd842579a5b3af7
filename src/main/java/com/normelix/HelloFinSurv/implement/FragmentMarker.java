/*
 * Empty interface; declares no methods, so implementing it adds only a type.
 */
package com.normelix.HelloFinSurv.implement;

public interface FragmentMarker {
}
