/*
 * Shows one text message: readArguments stores the String under the "MSG" key of the fragment's
 * arguments, and setupViews writes that stored value into the bound TextView.
 */
package com.normelix.HelloFinSurv.implement;

import android.os.Bundle;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;

import butterknife.BindView;

public class MainFragment extends BaseFragment {

    private String message;

    @BindView(R.id.text)
    TextView mTv;

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        mTv.setText(this.message);
    }

    @Override
    protected void readArguments(Bundle args) {
        // The cast throws ClassCastException if the "MSG" value is not a String.
        this.message = (String)this.getArguments().get("MSG");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main;
    }
}
