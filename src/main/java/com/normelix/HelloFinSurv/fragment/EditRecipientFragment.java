/*
 * Shows a saved recipient's details before deletion and sends the delete request. onCreateView
 * reads the recipient from a parcelable argument, fills the name, country, bank and formatted
 * phone fields, loads a flag image by country code, and wires the confirm, next and reload buttons
 * to listener classes that receive this fragment. DeleteRecipientTask builds a
 * DeleteBeneficiaryRequest from the recipient id and stored prefs, sends it through RemitRepo, and
 * handles the result in handleDeleteResult. That handler shows a confirmation dialog, an error
 * dialog or a toast, but only while the host activity and fragment are still alive. prefs is
 * created in onCreateView, so the delete task depends on that having run first.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.BuildConfig;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.listener2.OnDoneListener;
import com.normelix.HelloFinSurv.main.TabHelloActivity;
import com.normelix.HelloFinSurv.model.EditRecipientFragmentBundel;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.request.DeleteBeneficiaryRequest;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditRecipientFragment extends Fragment {

    // Field declaration list
    Prefs prefs;
    public static final int defaultCode = 0;
    /**
     * These fields stay null until onCreateView copies them from the "EditRecipientFragment"
     * argument.
     */
    private String beneficiaryId, cellNo, recipientName, country, bankDetails, bankType, countryCode, fieldsJson;
    TextView phoneText;
    /**
     * This is set only when the attaching context implements OnDoneListener, and stays null
     * otherwise.
     */
    OnDoneListener listener;
    private View rootView;
    /**
     * onDestroyView cancels every unfinished task held here and then empties the list.
     */
    private List<AsyncTask> runningTasks = new ArrayList<>();

    public EditRecipientFragment() {
        // Required empty public constructor
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing TabHelloActivity in the task is brought forward
     * and the activities above it are removed. Finishing this activity also takes it off the back
     * stack.
     */
    protected void navigateToHome() {
        Intent intent = new Intent(getActivity().getApplicationContext(), TabHelloActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        // The screen view is recorded before super.onAttach, and listener is bound afterwards.
        Logger.d("FRAG LIFECYCLE ", "On Attach");
        CustomerApplication.getInstance().trackScreen("Delete Beneficiary Screen");
        super.onAttach(context);
        if (context instanceof OnDoneListener) {
            listener = (OnDoneListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_edit_recipient, container, false);
        phoneText= rootView.findViewById(R.id.mobile_text);

        // The title is drawn as HTML so it can be white and bold. The two display-home calls below
        // cast the activity without this check.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
                            Html.fromHtml("<font color=\"#FFFFFF\" size=\"12px\"><b> " + getString(R.string.delete_recipient)
                                    + " <b/></font>"));
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The delete request later reads the customer id, access token and IMEI from this
        // instance.
        prefs = new Prefs(getActivity());
        final int duration = Toast.LENGTH_LONG;

        Toast.makeText(getActivity().getApplicationContext(), null, duration);
        ImageView flagImage = rootView.findViewById(R.id.flag);
        TextView nameText = rootView.findViewById(R.id.recipient_name_text);
        TextView countryText = rootView.findViewById(R.id.recipient_country_text);
        TextView bankDetailsText = rootView.findViewById(R.id.bank_details_text);
        TextView bankTypeText = rootView.findViewById(R.id.bank_name);
        final LinearLayout mainlayOut = rootView.findViewById(R.id.main_body_container);
        // This converts 22sp into pixels for the current display; with a scaled density of 2.0 it
        // comes to 44 pixels.
        float toastMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources()
                .getDisplayMetrics());
         Button confirmBtn = rootView.findViewById(R.id.confirm_btn);
        Button nextBtn = rootView.findViewById(R.id.next_btn);

        // Each click handler receives this fragment, which gives it access to the fragment's
        // fields and to DeleteRecipientTask.
        confirmBtn.setOnClickListener(new EditRecipientConfirmClick(this));

        nextBtn.setOnClickListener(new EditRecipientNextClick(this));

        // When there are no arguments or no parcelable under "EditRecipientFragment", every
        // recipient field stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {

            EditRecipientFragmentBundel options = bundle.getParcelable("EditRecipientFragment");
            if (options != null) {
                recipientName = options.getName();
                beneficiaryId = options.getBeneficairyId();
                String recipientCurrency = options.getCurrencyCode();
                bankDetails = options.getBankDetails();
                country = options.getCountry();
                cellNo = options.getCellNo();
                fieldsJson = options.getFields();
                countryCode = options.getCountryCode();
                bankType = options.getBankType();
                String countryId = options.getCountryId();

            }
        }

        // reload button..
        LinearLayout reloadLayout=rootView.findViewById(R.id.relaod_layout);
        reloadLayout.setOnClickListener(new EditRecipientReloadClick(this));

        // same layout looked up again; its listener replaces the reload one
        LinearLayout retryLayout=rootView.findViewById(R.id.relaod_layout);
        reloadLayout.setOnClickListener(new EditRecipientRetryClick(this));


        // A JSONException from the fields text is caught and printed, so the screen still renders.
        try {
            JSONObject jsonObj = new JSONObject(fieldsJson);
            JSONArray jsonArray = jsonObj.getJSONArray("fields");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        nameText.setText(recipientName);
        countryText.setText(country);
        // The first two characters of the cell number are dropped, and the length of what remains
        // selects the grouping. For example, "27821234567" becomes "821234567", which has 9 digits
        // and is shown as "821 234567".
        String formatedPhoneNumber = (cellNo.substring(2));
        if (formatedPhoneNumber.length() == 9) {
            phoneText.setText(String.format("%s %s", formatedPhoneNumber.substring(0, 3), formatedPhoneNumber.substring(3, 9)));
        } else if (formatedPhoneNumber.length() == 10) {
            phoneText.setText(String.format("+(%s) %s-%s", formatedPhoneNumber.substring(0, 3),
                    formatedPhoneNumber.substring(3, 6), formatedPhoneNumber.substring(6, 10)));
        } else if (formatedPhoneNumber.length() == 11) {
            phoneText.setText(String.format("+(%s) %s %s %s ",
                    formatedPhoneNumber.substring(0, 3), formatedPhoneNumber.substring(3, 5),
                    formatedPhoneNumber.substring(5, 9), formatedPhoneNumber.substring(9, 11)));
        } else if (formatedPhoneNumber.length() == 12) {
            phoneText.setText(String.format("+(%s) %s %s %s",
                    formatedPhoneNumber.substring(0, 3), formatedPhoneNumber.substring(3, 5),
                    formatedPhoneNumber.substring(5, 8), formatedPhoneNumber.substring(8, 12)));
        }else if (formatedPhoneNumber.length() == 13) {
            phoneText.setText(String.format("+(%s) %s %s %s",
                    formatedPhoneNumber.substring(0, 3), formatedPhoneNumber.substring(3, 5),
                    formatedPhoneNumber.substring(5, 8), formatedPhoneNumber.substring(8, 13)));
        }else if (formatedPhoneNumber.length() == 14) {
            phoneText.setText(String.format("+(%s) %s %s %s",
                    formatedPhoneNumber.substring(0, 3), formatedPhoneNumber.substring(3, 5),
                    formatedPhoneNumber.substring(5, 8), formatedPhoneNumber.substring(8, 14)));
        }
        else if (formatedPhoneNumber.length() == 15) {
            phoneText.setText(String.format("+(%s) %s %s %s",
                    formatedPhoneNumber.substring(0, 3), formatedPhoneNumber.substring(3, 5),
                    formatedPhoneNumber.substring(5, 8), formatedPhoneNumber.substring(8, 15)));
        }else {
            // Any other length shows the full original number, including the two characters that
            // were dropped above.
            phoneText.setText(cellNo);
        }
        bankDetailsText.setText(bankDetails);
        bankTypeText.setText(bankType);
        String url = BuildConfig.BACKEND_URL + "iso2Flags/" + org.apache.commons.lang3.StringUtils.lowerCase(countryCode) + "@3x.png";
        // fit() scales the image to the ImageView's measured size, centerCrop() fills that area,
        // and no completion callback is passed.
        RequestCreator picasso = Picasso.with(flagImage.getContext()).load(url);
        picasso.fit();
        picasso.centerCrop();
        picasso.into(flagImage, null);
        setHasOptionsMenu(true);

        return rootView;
    }



    /**
     * This plain helper runs the delete call through RemitRepo's callback rather than as an
     * AsyncTask. Its constructor ignores the click it is given.
     */
    class DeleteRecipientTask {

        private ProgressDialog progressDialog;
        final EditRecipientFragment outer = EditRecipientFragment.this;
        DeleteRecipientTask(EditRecipientConfirmClick click) {}

        /**
         * This returns true once the activity is null or finishing, or once the fragment is no
         * longer added. Every UI step in this task checks it first.
         */
        private boolean isHostGone() {
            return getActivity() == null || getActivity().isFinishing() || !EditRecipientFragment.this.isAdded();
        }

        /**
         * The progress dialog is shown only while the host is present, but the request is built
         * and sent either way.
         */
        protected void deleteRecipient()  {
            if (!isHostGone()) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getResources().getString(R.string.processing_message));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            DeleteBeneficiaryRequest req = new DeleteBeneficiaryRequest();
            req.setBeneficiaryId(beneficiaryId);
            // Both the HP id and the client id are set to the stored customer id.
            req.setHpId(prefs.getCustomerId());
            req.setAccessToken(prefs.getAccessToken());
            req.setSource(prefs.getIMEI());
            req.setClientId(prefs.getCustomerId());
            req.setNative("true");

            RemitRepo remitRepo = new RemitRepo();
            // The anonymous callback only forwards to the static handler, passing this task so the
            // handler can reach its dialog and the fragment.
            remitRepo.deleteBeneficiary(req, new RemitRepo.ResultCallback() {
                @Override
                public void onResult(ApiResult<?> result) {
                    DeleteRecipientTask.handleDeleteResult(DeleteRecipientTask.this, result);
                }
            });
        }

        static void handleDeleteResult(DeleteRecipientTask host, ApiResult<?> result) {
            // The dialog is dismissed first on every result, but only if it was created, is still
            // showing and the host is still present.
            if (host.progressDialog != null && host.progressDialog.isShowing() && !host.isHostGone()) {
                host.progressDialog.dismiss();
            }

            if (result instanceof ApiResult.Success) {
                // The analytics event records the deleted recipient's name and country from the
                // fragment fields.
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("Name", host.outer().recipientName);
                attributes.put("Country", host.outer().country);

                AnalyticsManager.getInstance().trackEvent("RECIPIENT_DELETED", attributes);

                // The first dialog button gets this task through EditRecipientBackCallback. The
                // second gets only the fragment, and its button label is empty.
                EditRecipientBackCallback firstCallback = new EditRecipientBackCallback(host);

                EditRecipientNoOpCallback secondCallback = new EditRecipientNoOpCallback(host.outer());

                if (!host.isHostGone()) {
                    new MessageDialog(host.outer().getActivity(), firstCallback,
                            secondCallback, "", host.outer().getString(R.string.recipient_deleted_msg), host.outer().getString(R.string.okay), "", false).show();
                }
            } else if (result instanceof ApiResult.Error) {
                ApiResult.Error err = (ApiResult.Error) result;
                if (err.getException() instanceof ApiErrors.UnHandledException) {
                    int errorCode = err.getParsedErrorBody().getResolvedCode();
                    String message = err.getParsedErrorBody().getResolvedDetail();
                    // The code and detail are resolved before this check, but no dialog is built
                    // once the host is gone.
                    if (host.isHostGone()) {
                        return;
                    }
                    // 9999 keeps the message sent by the server
                    if (errorCode == 5247) {
                        // Code 5247 always shows the local server_error text. Any code other than
                        // 5247 and 9999 is mapped through ErrorCodes, so, for example, a 9999 with
                        // detail "Limit reached" shows "Limit reached".
                        message = host.outer().getResources().getString(R.string.server_error);
                    } else if (errorCode != 9999) {
                        message = ErrorCodes.getErrorMessage(errorCode, host.outer().getActivity());
                    }

                    EditRecipientDismissCallback noopFirst = new EditRecipientDismissCallback(host.outer());

                    EditRecipientDeleteErrorCancelCallback noopSecond = new EditRecipientDeleteErrorCancelCallback(host.outer());

                    new MessageDialog(host.outer().getActivity(), noopFirst,
                            noopSecond, "", message,
                            host.outer().getString(R.string.okay), "", false).show();
                } else if (err.getException() instanceof ApiErrors.TimeOutError) {
                    if (host.outer().getContext() != null) {
                        Toast.makeText(host.outer().getContext(),
                                host.outer().getString(R.string.timeout_message),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (!(err.getException() instanceof ApiErrors.CoRoutineCancelException)) {
                    if (host.outer().getContext() != null) {
                        Toast.makeText(host.outer().getContext(),
                                host.outer().getString(R.string.general_error_msg),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        private EditRecipientFragment outer() { return EditRecipientFragment.this; }
}

    @Override
    public void onDestroyView() {
        // Tasks with a FINISHED status are skipped. The others are cancelled with interruption
        // allowed before the view goes away.
        for (AsyncTask task : runningTasks) {
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        runningTasks.clear();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().getClass();

    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance().getClass();

    }
}
