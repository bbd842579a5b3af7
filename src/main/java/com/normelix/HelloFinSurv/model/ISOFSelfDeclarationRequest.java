package com.normelix.HelloFinSurv.model;

/**
 * A source-of-funds self-declaration request: the credentials and source sent with every one, and
 * the declared source of funds.
 */
public interface ISOFSelfDeclarationRequest {
    String getAccessToken();

    String getClientId();

    String getSource();

    String getSourceOfFunds();
}
