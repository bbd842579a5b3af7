/*
 * Sets the activity_micro_app_install_ready layout, then shows a DialogAppInstalReady through the
 * support fragment manager under the tag dialogOptionalUpdate, by which the manager can later find
 * it.
 */
package com.normelix.HelloFinSurv.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.dialog.DialogAppInstalReady;

public final class AppInstalReadyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.normelix.HelloFinSurv.R.layout.activity_micro_app_install_ready);
        new DialogAppInstalReady().show(this.getSupportFragmentManager(), "dialogOptionalUpdate");
    }
}
