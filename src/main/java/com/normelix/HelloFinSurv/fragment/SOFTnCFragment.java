/*
 * Shows a source-of-funds terms screen and submits the employment upload once the user agrees. A
 * terms template from Prefs is filled with details from either an occupation request or an
 * employer-description request, then rendered as HTML. Checking the agree button enables Continue.
 * Tapping Continue logs an analytics event, shows a blocking progress dialog, stamps the upload
 * request with credentials from Prefs, and sends it with an SOFTnCCallback bound to this fragment.
 * The public showError, handleErrorResult and hideProgress methods let outside code report results
 * on this screen; each one returns early when the fragment is not added.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.asynctasks.RemitApiRequests;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.model.EmploymentIdUploadRequest;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.ISOFSelfDeclarationRequest;
import com.normelix.HelloFinSurv.model.SOFScreenModel;
import com.normelix.HelloFinSurv.model.SOFSelfDeclarationEmployerDescRequest;
import com.normelix.HelloFinSurv.model.SOFSelfDeclarationOccupationRequest;
import com.normelix.HelloFinSurv.util.Prefs;

import java.io.IOException;
import java.util.HashMap;

public class SOFTnCFragment extends Fragment {


    /**
     * Passed as the flags argument of Html.fromHtml; 0 is the value of Html.FROM_HTML_MODE_LEGACY.
     */
    public static final int DEFAULT_FLAG = 0;

    AppCompatRadioButton agreeRadioButton;
    Button continueButton;
    /**
     * Set in onAttach only when the host context implements TncAcceptListener; otherwise it stays
     * null.
     */
    TncAcceptListener tncListener;

    /**
     * Chooses both the template and the analytics fields; anything that is not the occupation
     * subtype is cast to SOFSelfDeclarationEmployerDescRequest.
     */
    ISOFSelfDeclarationRequest selfDeclarationRequest;
    EmploymentIdUploadRequest employmentUploadRequest;
    private TextView tncTextView;
    /**
     * Created lazily on the first Continue tap and reused on later taps.
     */
    ProgressDialog progressDialog;
    private SOFScreenModel screenModel;

    public SOFTnCFragment() {
        // Required empty public constructor
    }

    /**
     * The only place the request and model fields are set; a fragment made with the no-arg
     * constructor has them null, and onViewCreated and onSubmitClicked dereference them.
     */
    public static SOFTnCFragment newInstance(EmploymentIdUploadRequest employmentUploadRequest, ISOFSelfDeclarationRequest selfDeclarationRequest, SOFScreenModel selfDeclarationSubmitModel) {
        SOFTnCFragment fragment = new SOFTnCFragment();
        fragment.selfDeclarationRequest = selfDeclarationRequest;
        fragment.employmentUploadRequest = employmentUploadRequest;
        fragment.screenModel = selfDeclarationSubmitModel;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof TncAcceptListener)
            this.tncListener = (TncAcceptListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tac_sof, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        agreeRadioButton = view.findViewById(R.id.agreeRadioButton);
        continueButton = view.findViewById(R.id.continueButton);
        tncTextView = view.findViewById(R.id.tncTextView);

        String text;
        Prefs prefs = new Prefs();
        if (selfDeclarationRequest instanceof SOFSelfDeclarationOccupationRequest) {
            String sofSelfEmployedTnc = prefs.getSofSelfEmployedTnc();
            SOFSelfDeclarationOccupationRequest occupationRequest = ((SOFSelfDeclarationOccupationRequest) selfDeclarationRequest);
            // String.replace swaps every occurrence of each marker; a null occupation would make
            // replace throw, while amount + "" turns even null into the text "null".
            text = sofSelfEmployedTnc
                    .replace("~Occupation~", occupationRequest.getOccupation())
                    .replace("~MonthlyIncome~", occupationRequest.getAmount() + "");
            // For a self-owned business (flag 1), the business name and a comma go before the
            // address, and the contact marker becomes a sentence with the number in bold HTML.
            if (occupationRequest.getSelfOwnedBusiness() == 1) {
                text = text.replace("~BusinessAddress~", occupationRequest.getEmployerName() + "," + formatBusinessAddress(occupationRequest))
                        .replace("~ContactNumber~", "My business contact number is <b>" + occupationRequest.getEmployerContactNumber() + "</b>");
            } else {
                // Otherwise the address is used alone and the contact marker is removed by
                // replacing it with an empty string.
                text = text.replace("~BusinessAddress~", formatBusinessAddress(occupationRequest))
                        .replace("~ContactNumber~", "");
            }
        } else {
            String sofEmployerTnc = prefs.getSofEmployedTnc();
            SOFSelfDeclarationEmployerDescRequest employerRequest = ((SOFSelfDeclarationEmployerDescRequest) selfDeclarationRequest);
            // Each value is prefixed with "" so a null getter result becomes the text "null"
            // instead of a null argument to replace.
            text = sofEmployerTnc
                    .replace("~EmployerName~", "" + employerRequest.getEmployerName())
                    .replace("~EmployerContactNumber~", "" + employerRequest.getEmployerContactNumber())
                    .replace("~MonthlyIncome~", "" + employerRequest.getAmount())
                    .replace("~SourceOfFunds~", "" + employerRequest.getSourceOfFunds())
                    .replace("~EmployerAddress~", String.format("%s, %s, %s, %s, %s, %s", employerRequest.getBusinessEmpStreetNumber(),
                            employerRequest.getBusinessEmployerStreetName(),
                            employerRequest.getBusinessEmployerSuburb(),
                            employerRequest.getBusinessEmployerCity(),
                            employerRequest.getBusinessEmployerProvince(),
                            employerRequest.getBusinessEmployerPostalCode()));

        }
        // Applied after both branches, so both templates share the ~Name~ marker; a null customer
        // name would make replace throw.
        text = text.replace("~Name~", prefs.getCustomerName());
        // Html.fromHtml(String, int) needs API 24; the check "> M" (23) means 24 or higher, and
        // older devices use the one-argument form.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            tncTextView.setText(Html.fromHtml(text, DEFAULT_FLAG));
        } else {
            tncTextView.setText(Html.fromHtml(text));
        }


        // Only a checked state changes Continue, turning it on; this listener never turns it off,
        // so the layout's initial state decides whether Continue works before agreement.
        agreeRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    continueButton.setEnabled(true);
                }
            }
        });
        continueButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Joins six address parts with ", " in street number, street, suburb, city, province and
     * postal code order; for example 12, Main Rd, Suburb, City, Province, 2000. Null parts print
     * as "null" and empty parts leave back-to-back commas.
     */
    private String formatBusinessAddress(SOFSelfDeclarationOccupationRequest occupationRequest) {
        return String.format("%s, %s, %s, %s, %s, %s", occupationRequest.getBusinessEmpStreetNumber(),
                occupationRequest.getBusinessEmployerStreetName(),
                occupationRequest.getBusinessEmployerSuburb(),
                occupationRequest.getBusinessEmployerCity(),
                occupationRequest.getBusinessEmployerProvince(),
                occupationRequest.getBusinessEmployerPostalCode());
    }


    public void showError(Throwable throwable) {
        // Skips the toast when the fragment is no longer attached, since getActivity() can then be
        // null.
        if (!isAdded()) return;
        String errorMsg;
        // IOException covers network failures and timeouts; IllegalStateException gets its own
        // message, and every other throwable shares one generic text.
        if (throwable instanceof IOException) {
            errorMsg = "Time Out Error";
        } else if (throwable instanceof IllegalStateException) {
            errorMsg = "Conversion Error";
        } else {
            errorMsg = "Unknown Error";
        }
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
    }

    public void handleErrorResult(ErrorResult errorResult) {
        if (!isAdded()) return;
        // HTTP 403 opens a non-toast dialog asking the user to log in again, wired with logout and
        // idle listeners that hold this fragment.
        if (errorResult.getHttpStatusCode() == 403) {
            String message = getResources().getString(R.string.please_log_in_again);
            SofLogoutListener logoutListener = new SofLogoutListener(this);
            SofIdleListener idleListener = new SofIdleListener(this);

            MessageDialog md = new MessageDialog(this.getActivity(), logoutListener, idleListener, "",
                    message, this.getString(R.string.button_okay), "", false);

            md.show();
        } else {
            // Uses errorMessage, or responseDetail when errorMessage is null or empty, since
            // TextUtils.isEmpty is true for both.
            String toast = TextUtils.isEmpty(errorResult.getErrorMessage())
                    ? errorResult.getResponseDetail()
                    : errorResult.getErrorMessage();
            Toast.makeText(getActivity(), toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already dismissed, so it can be called
     * more than once.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onSubmitClicked(View clickedView) {
        // Collects the analytics payload from the screen model plus branch-specific fields; the
        // event is logged before the upload starts, so it records acceptance whether or not the
        // upload succeeds.
        HashMap<String, Object> sourceOfFundsDetails = new HashMap<>();
        sourceOfFundsDetails.put("EmploymentType", screenModel.getEmploymentType());
        sourceOfFundsDetails.put("ProofOfFundsType", screenModel.getDocType());
        sourceOfFundsDetails.put("MonthlyIncome", screenModel.getAmount());
        sourceOfFundsDetails.put("Type", screenModel.getType());
        sourceOfFundsDetails.put("SourceOfFundsType", screenModel.getSelectedSourceOfFundChild());

        if (selfDeclarationRequest instanceof SOFSelfDeclarationOccupationRequest) {
            SOFSelfDeclarationOccupationRequest occupationRequest = (SOFSelfDeclarationOccupationRequest) selfDeclarationRequest;
            sourceOfFundsDetails.put("selfOwnedBusiness", occupationRequest.getSelfOwnedBusiness());

            // Business name and contact number are added only for a self-owned business (flag 1).
            if (occupationRequest.getSelfOwnedBusiness() == 1) {
                sourceOfFundsDetails.put("businessName", occupationRequest.getEmployerName());
                sourceOfFundsDetails.put("businessContactNumber", occupationRequest.getEmployerContactNumber());
            }
            sourceOfFundsDetails.put("Occupation", occupationRequest.getOccupation());
            sourceOfFundsDetails.put("businessEmployerStreetNumber", occupationRequest.getBusinessEmpStreetNumber());
            sourceOfFundsDetails.put("businessEmployerStreetName", occupationRequest.getBusinessEmployerStreetName());
            sourceOfFundsDetails.put("businessEmployerCity", occupationRequest.getBusinessEmployerCity());
            sourceOfFundsDetails.put("businessEmployerProvince", occupationRequest.getBusinessEmployerProvince());
            sourceOfFundsDetails.put("businessEmployerPostalCode", occupationRequest.getBusinessEmployerPostalCode());
            sourceOfFundsDetails.put("businessEmployerSuburb", occupationRequest.getBusinessEmployerSuburb());

        }else {
            // The employer branch takes Occupation from getEmploymentOccupation and adds no
            // selfOwnedBusiness key.
            SOFSelfDeclarationEmployerDescRequest occupationRequest = (SOFSelfDeclarationEmployerDescRequest) selfDeclarationRequest;
            sourceOfFundsDetails.put("Occupation", occupationRequest.getEmploymentOccupation());
            sourceOfFundsDetails.put("businessEmployerStreetNumber", occupationRequest.getBusinessEmpStreetNumber());
            sourceOfFundsDetails.put("businessEmployerStreetName", occupationRequest.getBusinessEmployerStreetName());
            sourceOfFundsDetails.put("businessEmployerCity", occupationRequest.getBusinessEmployerCity());
            sourceOfFundsDetails.put("businessEmployerProvince", occupationRequest.getBusinessEmployerProvince());
            sourceOfFundsDetails.put("businessEmployerPostalCode", occupationRequest.getBusinessEmployerPostalCode());
            sourceOfFundsDetails.put("businessEmployerSuburb", occupationRequest.getBusinessEmployerSuburb());
        }
        AnalyticsManager.getInstance().trackEvent("SOF_SD_ACCEPTED", sourceOfFundsDetails);

        // This Prefs is built with the context, unlike the no-arg Prefs used in onViewCreated.
        Prefs prefs = new Prefs(getContext());

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }

        // The isShowing check keeps a second tap from setting up and showing the same dialog
        // again; setCancelable(false) keeps it up until hideProgress dismisses it.
        if (!progressDialog.isShowing()) {
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.progress_bar_message_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        // Credentials are read from Prefs at tap time and written into the request object that was
        // passed to newInstance, changing that shared instance.
        employmentUploadRequest.setAccessToken(prefs.getAccessToken());
        employmentUploadRequest.setclientId(prefs.getCustomerId());
        employmentUploadRequest.setSource(prefs.getIMEI());


        // The upload runs asynchronously; the callback gets this fragment so it can report the
        // outcome on this screen.
        RemitApiRequests.uploadEmploymentId(employmentUploadRequest, prefs.getHgId(), new SOFTnCCallback(this));
    }

    /**
     * Implemented by the host context and picked up in onAttach; no code in this class calls
     * onTncAccepted.
     */
    public interface TncAcceptListener {
        void onTncAccepted();
    }

}
