package com.normelix.HelloFinSurv.util.runtimepermission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.normelix.HelloFinSurv.R;

/**
 * Full-screen fragment that requests its permissions when created. It reports the outcome to the
 * listener and offers a retry or the app settings after a denial. Subclasses name the permissions,
 * the word the dialogs use for them and the listener's type and callbacks.
 */
public abstract class PermissionRequestDialogFragment<L> extends DialogFragment {
    private L listener;
    private final int PERMISSION_REQUEST_CODE = 12;
    private boolean shouldResolve, externalGrantNeeded, shouldRetry;
    private Context context;
    private AlertDialog settingsDialog, retryDialog;
    abstract String[] permissions();

    /** What the dialogs' messages call the permissions. */
    abstract String subject();

    abstract Class<L> listenerType();

    abstract void onGranted(L listener);

    abstract void onRejected(L listener);

    private void requestNecessaryPermissions() {
        requestPermissions(permissions(), PERMISSION_REQUEST_CODE);
    }

    private void showAppSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Permissions Required");
        builder.setMessage("In order to proceed further access to " + subject() + " is required. Please enable these permissions from the app settings.");
        builder.setPositiveButton("App Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
                // The fragment is dismissed right after opening settings, so the permissions are
                // not checked again when the user returns.
                dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (listener != null)
                    onRejected(listener);
            }
        });

        settingsDialog = builder.create();
        settingsDialog.show();
    }

    private void showRetryDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Permissions Declined");
        builder.setMessage("In order to proceed further access to " + subject() + " permission is required");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The new result arrives in onRequestPermissionsResult, and onResume then decides
                // again which dialog to show.
                requestNecessaryPermissions();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (listener != null)
                    onRejected(listener);
            }
        });

        retryDialog = builder.create();
        retryDialog.show();
    }

    public L getListener() {
        return listener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
        // The host is used as the listener only if it implements the callback. Otherwise only
        // setListener supplies one.
        if (listenerType().isInstance(context)) {
            listener = listenerType().cast(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
        // Back press and outside touches cannot close it. It closes only after a grant or through
        // a dialog button.
        setCancelable(false);
        requestNecessaryPermissions();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context=null;
        listener=null;
    }

    /**
     * Both dialogs are dropped on pause. shouldResolve stays true, so onResume rebuilds whichever
     * dialog the last result calls for.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(settingsDialog!=null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
            settingsDialog = null;
        }

        if (retryDialog!=null && retryDialog.isShowing()) {
            retryDialog.dismiss();
            retryDialog = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are only recorded here, and dialogs are shown from onResume, which runs after
        // this callback. The first denied permission decides the path. An empty result array
        // comes from an interrupted request and leads to the retry dialog.
        shouldResolve = true;
        shouldRetry=grantResults.length == 0;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            if (!shouldShowRequestPermissionRationale(permission) && result != PackageManager.PERMISSION_GRANTED) {
                // Denied without rationale means only the app settings can grant it. This flag is
                // never reset, so later results also lead to the settings dialog.
                externalGrantNeeded = true;
                break;
            }
            else if(result != PackageManager.PERMISSION_GRANTED)
            {
                shouldRetry=true;
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldResolve) {
            if(externalGrantNeeded)
            {
                showAppSettingsDialog();
            } else if(shouldRetry) {
                showRetryDialog();
            } else {
                // Without a listener, the fragment stays shown even after every permission is
                // granted.
                if (listener != null) {
                    onGranted(listener);
                    dismiss();
                }
            }

        }
    }

    public void setListener(L listener) {
        this.listener = listener;
    }
}
