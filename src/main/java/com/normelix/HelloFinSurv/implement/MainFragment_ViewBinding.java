/*
 * Binds and releases MainFragment's mTv field: the constructor finds the view with id text inside
 * source and stores it as a TextView, and unbind sets the field back to null.
 */
package com.normelix.HelloFinSurv.implement;

import android.view.View;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // The view is required, so the lookup fails if it is missing or is not a TextView.
        target.mTv = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv = null;
    }
}
