package com.normelix.HelloFinSurv.util.runtimepermission;

import android.Manifest;

/**
 * Full-screen fragment that requests the camera permission when created (see PermissionRequestDialogFragment).
 */
public class CameraPermissionsDialogFragment extends PermissionRequestDialogFragment<CameraPermissionsDialogFragment.CameraPermissionsGrantedCallback> {
    public CameraPermissionsDialogFragment() {
    }

    public static CameraPermissionsDialogFragment newInstance() {
        return new CameraPermissionsDialogFragment();
    }

    @Override
    String[] permissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    String subject() {
        return "Camera";
    }

    @Override
    Class<CameraPermissionsGrantedCallback> listenerType() {
        return CameraPermissionsGrantedCallback.class;
    }

    @Override
    void onGranted(CameraPermissionsGrantedCallback listener) {
        listener.onCameraPermissionGranted();
    }

    @Override
    void onRejected(CameraPermissionsGrantedCallback listener) {
        listener.onCameraPermissionRejected();
    }

    public interface CameraPermissionsGrantedCallback {
        void onCameraPermissionGranted();

        void onCameraPermissionRejected();
    }
}
