package com.normelix.HelloFinSurv.util.runtimepermission;

import android.Manifest;

/**
 * Full-screen fragment that requests the location permissions when created (see PermissionRequestDialogFragment).
 */
public class LocationPermissionDialogFragment extends PermissionRequestDialogFragment<LocationPermissionDialogFragment.LocationPermissionsGrantedCallback> {
    public LocationPermissionDialogFragment() {
    }

    public static LocationPermissionDialogFragment newInstance() {
        return new LocationPermissionDialogFragment();
    }

    @Override
    String[] permissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    @Override
    String subject() {
        return "Location";
    }

    @Override
    Class<LocationPermissionsGrantedCallback> listenerType() {
        return LocationPermissionsGrantedCallback.class;
    }

    @Override
    void onGranted(LocationPermissionsGrantedCallback listener) {
        listener.onLocationPermissionGranted();
    }

    @Override
    void onRejected(LocationPermissionsGrantedCallback listener) {
        listener.onLocationPermissionRejected();
    }

    public interface LocationPermissionsGrantedCallback {
        void onLocationPermissionGranted();

        void onLocationPermissionRejected();
    }
}
