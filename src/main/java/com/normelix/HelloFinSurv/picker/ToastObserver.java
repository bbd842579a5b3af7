/*
 * Observer that shows each emitted value, cast to String, as a short toast on the fragment's
 * activity.
 */
package com.normelix.HelloFinSurv.picker;

import android.widget.Toast;

import androidx.lifecycle.Observer;

class ToastObserver implements Observer {
    final CameraPreviewFragment fragment;

    ToastObserver(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();

    }
}
