package com.normelix.HelloFinSurv.picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Holds a value tied to one fragment. After its view is destroyed for that fragment, getValue returns
 * null.
 */
public class FragmentScopedValue<T> {
    private T value;

    public FragmentScopedValue(Fragment fragment, T data) {
        FragmentManager manager = fragment.getFragmentManager();
        // Drops the value and unregisters once the callback fires for this fragment
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                if (f == fragment) {
                    value = null;
                    manager.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);

        this.value = data;
    }

    public T getValue() {
        return value;
    }
}
