package com.normelix.HelloFinSurv.model;

/**
 * Marker type with no methods; implementers share only this type.
 */
public interface ISOFSelfDeclarationRequest {
}
