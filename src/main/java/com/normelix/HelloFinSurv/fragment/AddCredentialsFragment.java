package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.network.request.AddCredentialsRequest;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Validation;

import java.util.ArrayList;
import java.util.List;

public class AddCredentialsFragment extends Fragment {

    //views
    EditText newPassword;
    EditText confirmPassword;
    EditText currentPassword;

    private View rootView;

    Button submitButton;

    protected Validation validation;

    ProgressDialog progressDialog;

    private static Toast toast;

    //preferences
    Prefs prefs;
    String errorMessage = "";
    boolean succeeded = false;

    Boolean needsRetry = false;

    //async tasks
    List<AsyncTask> pendingTasks = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        Logger.d("FRAG LIFECYCLE ", "On Attach");
        CustomerApplication.getInstance().trackScreen("Add Credentials Screen");
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        rootView = inflater.inflate(R.layout.fragment_add_credentials, container, false);

        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.change_password));
        }

        prefs = new Prefs(getActivity());
        validation = new Validation();

        toast = Toast.makeText(getActivity().getApplicationContext(), null, Toast.LENGTH_LONG);

        String addCreditText = getString(R.string.updatecredential_text);
        final TextView updateText = rootView.findViewById(R.id.textUpdate);
        updateText.setText(Html.fromHtml(addCreditText));

        newPassword = rootView.findViewById(R.id.newPasswordEdit);
        newPassword.setTypeface(Typeface.DEFAULT);
        newPassword.setTransformationMethod(new PasswordTransformationMethod());

        confirmPassword = rootView.findViewById(R.id.confirmPasswordEdit);
        confirmPassword.setTypeface(Typeface.DEFAULT);
        confirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        currentPassword = rootView.findViewById(R.id.currentPasswordEdit);
        currentPassword.setTypeface(Typeface.DEFAULT);
        currentPassword.setTransformationMethod(new PasswordTransformationMethod());

        submitButton = rootView.findViewById(R.id.butSubmit);

        submitButton.setOnClickListener(new AddCredentialsClickListener(this));

        Button nextButton = rootView.findViewById(R.id.serviceButton);

        nextButton.setOnClickListener(new AddCredentialsSubmitListener(this));

        CheckBox checkBox = rootView.findViewById(R.id.credential_field_checkbox);
        checkBox.setOnClickListener(new PasswordVisibilityListener(this));

        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        for (AsyncTask task : pendingTasks) {
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        pendingTasks.clear();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }


    @Override
    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
    }

    class Submission {
        final AddCredentialsFragment fragment;
        Submission(AddCredentialsClickListener addCredentialsClickListener) {
            this.fragment=AddCredentialsFragment.this;
        }
    }

    static void submitCredentials(AddCredentialsFragment that,View v) {
      if (!that.validation.validatePassword(that.currentPassword.getText().toString())) {
            toast.setText(that.getResources().getString(R.string.enterValidCurrentPassword));
            toast.show();
            that.currentPassword.requestFocus();
        } else if (!that.validation.validatePassword(that.newPassword.getText().toString())) {
            toast.setText(that.getResources().getString(R.string.enterValidCurrentPassword));
            toast.show();
            that.newPassword.requestFocus();
        } else if (!that.validation.validatePassword(that.confirmPassword.getText().toString())) {
            toast.setText(that.getResources().getString(R.string.enterValidConfirmPassword));
            toast.show();
            that.confirmPassword.requestFocus();
        } else if (!that.newPassword.getText().toString().equals(that.confirmPassword.getText().toString())) {
            toast.setText(that.getResources().getString(R.string.passwordMismatch));
            toast.show();
            that.confirmPassword.requestFocus();
        } else if (AppStatus.getInstance(that.getActivity()).isOnline(that.getActivity())) {
            System.out.println("SUBMITTING");

            Submission connection = that.new Submission(null);

            connection.fragment.progressDialog =  new ProgressDialog(connection.fragment.getActivity());
            connection.fragment.progressDialog.setMessage(connection.fragment.getResources().getString(R.string.text_please_wait));
            connection.fragment.progressDialog.setCancelable(false);
            connection.fragment.progressDialog.show();

            AddCredentialsRequest addCredentialRequest = new AddCredentialsRequest();
            addCredentialRequest.setMsisdn(connection.fragment.prefs.getMsisdn());
            addCredentialRequest.setPassword(connection.fragment.confirmPassword.getText().toString());
            addCredentialRequest.setCurpassword(connection.fragment.currentPassword.getText().toString());
            addCredentialRequest.setAppVersion("1.0");
            addCredentialRequest.setSource(connection.fragment.prefs.getIMEI());
            addCredentialRequest.setClientId(connection.fragment.prefs.getCustomerId());

            RemitRepo repo = new RemitRepo();
            repo.addCredentials(addCredentialRequest, new SubmitResultCallback(connection));
        } else {
            toast.setText(that.getResources().getString(R.string.toast_networkerror));
            toast.show();
            Logger.d(that.getClass().getSimpleName() + " Home", "############################You are not online!!!!");
        }
    }

    static void handleBack(AddCredentialsFragment that) {
      Logger.d(that.getClass().getSimpleName() + " BACK PRESSED", "FINISH ADD BF");
        if (that.getActivity() instanceof AppCompatActivity) {
            that.getActivity().onBackPressed();
        }
    }
}
