package com.normelix.HelloFinSurv;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's phone has Google Play services, as every phone that runs this app does: the app's check
 * (GoogleHuaweiHelper.checkForPlayService) is answered SUCCESS. Registered in robolectric.properties.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesPhone {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
