/*
 * Observer that, on any emitted value, calls onBackPressed on the fragment's activity; the Boolean
 * it casts does not change what happens.
 */
package com.normelix.HelloFinSurv.picker;

import androidx.lifecycle.Observer;

class BackPressObserver implements Observer {
    final CameraPreviewFragment fragment;

    BackPressObserver(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean isBackPressed = (Boolean) o;
        this.fragment.getActivity().onBackPressed();
    }
}
