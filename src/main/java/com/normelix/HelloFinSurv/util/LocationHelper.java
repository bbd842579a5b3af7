/*
 * Tracks the device location through the Play Services fused provider and reports results to a
 * caller-supplied Callback. Construction builds the clients and a high-accuracy request, asks once
 * for the last known location, then checks permission and location settings; a passing check
 * starts periodic updates. A settings failure the user can resolve goes back to the caller with
 * REQUEST_CHECK_SETTINGS, and the forwarded activity result later starts or stops updates.
 */
package com.normelix.HelloFinSurv.util;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;

public class LocationHelper {

    /**
     * Request code handed to Callback.onResolvableException; onActivityResult acts only on results
     * carrying this value.
     */
    public static final int REQUEST_CHECK_SETTINGS = 12345;

    private Context appContext;
    private Callback callback;

    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private LocationSettingsRequest locationSettingsRequest;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private SettingsClient client;

    public interface Callback{
        void onLocationUpdate(Location location);

        void onLastKnownLocation(Location location);

        void requestLocationPermission();

        void onResolvableException(Exception exception, int requestCode);
    }


    /**
     * init must run first, because getLastKnownLocation and checkLocationSettings use the clients
     * and settings request it creates; both start asynchronous work, so callbacks can arrive after
     * the constructor returns.
     */
    public LocationHelper(Context appContext, Callback  callback) {
        this.appContext = appContext;
        this.callback = callback;

        init();
        getLastKnownLocation();
        checkLocationSettings();
    }


    private void buildLocationSettingsRequest() {
        // Settings request built from the high accuracy location request
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        locationSettingsRequest = builder.build();
    }

    /**
     * Without location permission no settings check is made and the callback is asked for
     * permission instead; this class calls this method only from the constructor, so nothing here
     * repeats the check later.
     */
    private void checkLocationSettings() {

        if (PermissionManagerUtil.isLocationPermissionGranted(appContext)) {

            Task<LocationSettingsResponse> locationSettingsResponseTask = client.checkLocationSettings(locationSettingsRequest);

            locationSettingsResponseTask.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    requestLocationUpdates();
                }
            });

            locationSettingsResponseTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                    // Failures that are not ResolvableApiException produce no callback and leave
                    // updates unstarted.
                    if (e instanceof ResolvableApiException) {
                        // Location settings are not satisfied, but this can be fixed within the app
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        callback.onResolvableException(resolvable, REQUEST_CHECK_SETTINGS);
                    }

                }
            });
        }else {
            callback.requestLocationPermission();
        }

    }


    /**
     * The null check keeps the first client if this is called again.
     */
    private void createFusedLocationClient() {
        if (fusedLocationProviderClient == null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(appContext);
        }
    }

    private void createLocationCallBack() {
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {

                    if (locationResult == null) {
                        return;
                    }

                    // One result can hold several locations; each goes to onLocationUpdate in list
                    // order.
                    for (Location location : locationResult.getLocations()) {
                        callback.onLocationUpdate(location);
                    }
                }
            };
        }
    }

    @SuppressWarnings("deprecation")
    private void createLocationRequest() {
        // Intervals are in milliseconds: updates are wanted about every 10 s, and delivered no
        // more often than every 5 s.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void createSettingsClient() {
        if (client == null) {
            client = LocationServices.getSettingsClient(appContext);
        }
    }

    /**
     * Only a non-null last location reaches onLastKnownLocation; a null one produces no callback.
     */
    private void getLastKnownLocation() {

        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {

                if (location != null) {
                    callback.onLastKnownLocation(location);
                }
            }
        });
    }

    /**
     * createLocationRequest must precede buildLocationSettingsRequest, which adds mLocationRequest
     * to the settings builder.
     */
    private void init() {
        createFusedLocationClient();
        createSettingsClient();
        createLocationCallBack();
        createLocationRequest();
        buildLocationSettingsRequest();
    }

    /**
     * Reached from the settings success listener and from onActivityResult on RESULT_OK; both
     * register the same mLocationCallback, so stopLocationUpdates cancels either.
     */
    private void requestLocationUpdates() {
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
    }

    /**
     * The caller must forward its activity result here; other request codes and result codes
     * besides RESULT_CANCELED and RESULT_OK are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode) {

        if (requestCode == REQUEST_CHECK_SETTINGS){

            //we have shown the setting pop up to user, and either user has approved it or disapproved it
            switch (resultCode){

                case Activity.RESULT_CANCELED:
                    stopLocationUpdates();
                    break;

                case Activity.RESULT_OK:
                    requestLocationUpdates();
                    break;

            }
        }

    }

    /**
     * The cast throws ClassCastException for an exception that is not a ResolvableApiException;
     * only a failure to send the resolution intent is caught and printed.
     */
    public void showResovableDialog(Exception exception, Activity activity,int requestCode){

        try {
            // Show the dialog by calling startResolutionForResult(),
            // and check the result in onActivityResult().
            ResolvableApiException rae = (ResolvableApiException) exception;
            rae.startResolutionForResult(activity, requestCode);
        } catch (IntentSender.SendIntentException sie) {
            sie.printStackTrace();
        }

    }

    /**
     * Also the response to a cancelled settings dialog in onActivityResult.
     */
    public void stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
    }
}
