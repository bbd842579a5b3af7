/*
 * Shared activity base that gives subclasses one blocking progress dialog, a long toast and
 * keyboard hiding. showProgress closes any dialog still showing before it creates a new one.
 * dismissProgress closes only the current dialog, so each show should be paired with a dismiss.
 */
package com.normelix.HelloFinSurv.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.R;

public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showProgress(String message){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(BaseActivity.this);
        // A null or empty message falls back to the please_wait string resource.
        progressDialog.setMessage(TextUtils.isEmpty(message)?getResources().getString(R.string.please_wait):message);
        progressDialog.setCancelable(false);
        // The dialog is built but not shown once the activity is finishing, so no dialog window is
        // opened over a closing screen.
        if (!isFinishing())
            progressDialog.show();
    }


    public void dismissProgress(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
    public void showToast(String message){
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
    }

    public void hideKeyboard(Activity myActivity) {
        InputMethodManager imm = (InputMethodManager) myActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = myActivity.getCurrentFocus();
        // With nothing focused, a new View is created so that getWindowToken has an object to be
        // called on.
        if (view == null) {
            view = new View(myActivity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

}
