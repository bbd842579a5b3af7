/*
 * Fills in the phone-specific parts of the generic permission fragment. It supplies the
 * permissions to request for the running API level, the "Phone" subject, and the callback
 * interface type. It also says which callback method reports a grant and which reports a
 * rejection.
 */
package com.normelix.HelloFinSurv.util.runtimepermission;

import android.Manifest;
import android.os.Build;

/**
 * Full-screen fragment that requests phone and contacts permissions when created. It reports the
 * outcome to the listener and offers a retry or the app settings after a denial (see
 * PermissionRequestDialogFragment).
 */
public class CallPhonePermissionDialogFragment extends PermissionRequestDialogFragment<CallPhonePermissionDialogFragment.CallPhonePermissionsGrantedCallback> {
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process death.
     */
    public CallPhonePermissionDialogFragment() {
    }

    public static CallPhonePermissionDialogFragment newInstance() {
        return new CallPhonePermissionDialogFragment();
    }

    @Override
    String[] permissions() {
        // API 29 and above also request READ_PHONE_NUMBERS, while API 28 and below ask only for
        // phone state and contacts.
        if(Build.VERSION.SDK_INT >28) {
            return new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_CONTACTS};
        } else {
            return new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS};
        }
    }

    @Override
    String subject() {
        return "Phone";
    }

    /**
     * The class object is returned because generic type arguments are erased at runtime.
     */
    @Override
    Class<CallPhonePermissionsGrantedCallback> listenerType() {
        return CallPhonePermissionsGrantedCallback.class;
    }

    @Override
    void onGranted(CallPhonePermissionsGrantedCallback listener) {
        listener.onCallPhonePermissionGranted();
    }

    @Override
    void onRejected(CallPhonePermissionsGrantedCallback listener) {
        listener.onCallPhonePermissionRejected();
    }

    /**
     * The listener that receives the outcome implements this interface, with one method for a
     * grant and one for a rejection.
     */
    public interface CallPhonePermissionsGrantedCallback {
        void onCallPhonePermissionGranted();

        void onCallPhonePermissionRejected();
    }
}
