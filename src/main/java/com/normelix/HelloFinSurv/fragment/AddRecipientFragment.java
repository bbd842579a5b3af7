/*
 * Collects a new remittance beneficiary's name and mobile number, loads the payout partners for a
 * country, builds extra inputs per partner from server field definitions, validates everything
 * and, after a confirmation dialog, sends the beneficiary to the server. The banking partners
 * response is turned by handleBankResponse into partnerNames and partnerMaps, which both end with
 * a placeholder partner, and into fieldsByPartner, which has no entry for that placeholder. The
 * partner spinner position then picks a list from fieldsByPartner, and buildDynamicFields turns it
 * into views whose ids come from each field's "Id". submitForm later finds those same views by id,
 * so fields must be built for a partner before submitting; submitButton stays disabled until that
 * happens. The spinner listeners write the chosen branch index, relationship id, country code and
 * the static partner and bank values into fields that submitForm reads.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.KeyedListAdapter;
import com.normelix.HelloFinSurv.adapter.SpinnerItemAdapter;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.BankSpinnerAdapter;
import com.normelix.HelloFinSurv.hellopaisa.CountryFlagAdapter;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.request.AddBeneficiaryRequest;
import com.normelix.HelloFinSurv.network.request.GetBankingPartnersRequest;
import com.normelix.HelloFinSurv.network.request.GetCountriesRequest;
import com.normelix.HelloFinSurv.network.response.AddBeneficiaryResponse;
import com.normelix.HelloFinSurv.network.response.BankingPartners;
import com.normelix.HelloFinSurv.network.response.Countries;
import com.normelix.HelloFinSurv.network.response.DropDownBranch;
import com.normelix.HelloFinSurv.network.response.FormField;
import com.normelix.HelloFinSurv.network.response.GetBankingPartnersResponse;
import com.normelix.HelloFinSurv.network.response.GetCountriesResponse;
import com.normelix.HelloFinSurv.network.response.Relations;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps all form state in instance fields; the inner classes reach it through
 * AddRecipientFragment.this, and the static helpers take the fragment as an argument.
 */
public class AddRecipientFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance of this fragment; it is sent as the type in
     * both the partners request and the add request.
     */
    public static String serviceType;
    private View rootView;

    /**
     * This is the R.id.layout21 view, which clearDynamicFields hides and buildDynamicFields shows
     * again; it starts invisible.
     */
    LinearLayout dynamicFieldsContainer;
    Spinner purposeSpinner;
    Prefs prefs;
    ProgressDialog progressDialog;
    /**
     * Branch maps with BranchName and BranchCode keys for the dropdown built most recently, with a
     * placeholder entry at the end; selectedBranchIndex indexes into this list.
     */
    ArrayList<HashMap<String, String>> branchList;
    /**
     * Country code taken from partnerList at the method spinner position; the value "in" makes the
     * BeneficiaryBranchCode input capitalised and upper-cases its submitted value.
     */
    String selectedCountryCode;
    String selectedState;
    /**
     * AddRecipientSpinnerListener reads this list at the method spinner position, so its order
     * must match that spinner's items.
     */
    List<Countries> partnerList;
    /**
     * Despite its name, this holds the id of the relationship chosen from typeList; null means
     * none was chosen, and it is sent as the beneficiary relationship type id.
     */
    public String selectedBranchCode;
    String selectedBranchName;
    Spinner partnerSpinner;
    /**
     * Copied from getRequiresUserInput of the partners response; when false, the first partner is
     * used without showing the partner spinner.
     */
    private boolean partnersEnabled = true;

    protected Validation validator;

    List<String> methodNames;
    List<String> branchNames;
    String pendingMessage;
    ArrayList<HashMap<String, String>> pendingRows = new ArrayList<>();

    boolean isBusy;
    /**
     * Country id sent with both the partners request and the add request.
     */
    String countryId;
    /**
     * EditTexts built for the current partner; the list is replaced on each buildDynamicFields
     * call.
     */
    List<EditText> dynamicFieldInputs;
    AddBeneficiaryRequest remitRequest;
    ArrayList<HashMap<String, String>> partnerMaps = new ArrayList<>();
    ArrayList<String> partnerNames;
    /**
     * Field maps of the partner now shown; after buildDynamicFields this is the matching
     * fieldsByPartner list object itself, and submitForm validates and serialises from it.
     */
    ArrayList<HashMap<String, String>> currentFields = new ArrayList<>();
    /**
     * One list of field maps per real partner, in the same order as partnerMaps, without an entry
     * for the trailing placeholder partner.
     */
    ArrayList<ArrayList<HashMap<String, String>>> fieldsByPartner = new ArrayList<>();


    /**
     * These static values are shared by all instances; partnerCode, bankId and bankName are
     * written when a partner is selected and read when the confirmation text and the request are
     * built.
     */
    public static String purposeText;
    public static String partnerCode;
    public static String bankId;
    public static String bankName;

    BankSpinnerAdapter partnerAdapter;
    CountryFlagAdapter countryAdapter;
    List<Countries> countries;
    ArrayList<HashMap<String, String>> countryItems = new ArrayList<>();
    Spinner countrySpinner;
    boolean countrySpinnerOpened;

    List<BankingPartners> partnerEntries = new ArrayList<>();
    /**
     * Relationship options for typeSpinner; when the response has any, a placeholder with a null
     * id is appended last.
     */
    List<Relations> typeList = new ArrayList<>();
    List<FormField> fieldList = new ArrayList<>();
    List<DropDownBranch> branchDetails = new ArrayList<>();
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public AddRecipientFragment() {
        new ArrayList<>();
    }

    Spinner methodSpinner;
    Spinner typeSpinner;
    TextView methodLabel;
    TextView partnerLabel;
    EditText firstNameInput;
    EditText lastNameInput;
    EditText phoneCodeInput;
    EditText phoneNumberInput;
    Button submitButton;


    /**
     * Counts submissions stopped by the name screening: at 0 the first-name prompt is shown, at
     * any later count the call-centre message; it is reset to 0 once screening passes.
     */
    int submitAttempts = 0;

    /**
     * Position in branchList chosen in the branch dropdown; -1 means none, which submitForm
     * rejects for dropdown fields.
     */
    int selectedBranchIndex = -1;

    /**
     * Shows a long toast only while the fragment is attached, so callbacks that arrive after
     * detach show nothing instead of using a missing activity.
     */
    final private void showToast(String message) {
        if(getActivity()==null || !isAdded()){
        }else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same attachment guard as showToast, but the message is resolved from a string resource id.
     */
    final void showResourceToast(int id){
        if(getActivity()==null || !isAdded()){

        }else {
            Toast.makeText(getActivity(), getResources().getString(id), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only keeps a reference back to the fragment; onCreateView passes an instance to
     * CountryListCallback along with the countries request.
     */
    class MethodLoader {
        final AddRecipientFragment fragment = AddRecipientFragment.this;


        private AddRecipientFragment fragment() {
            return AddRecipientFragment.this;
        }


    }

    /**
     * The result is false in every case, so the blocked branch of submitForm is not taken; only
     * the database helper instance is fetched.
     */
    public boolean isBlocked(){
        ConsumerDatabaseHelper db = ConsumerDatabaseHelper.getInstance(getActivity().getApplicationContext());
        return false;
    }

    /**
     * Hides the relationship spinner and its label when the response has no relations; submitForm
     * checks the relationship only while that spinner is VISIBLE, so hiding it also drops the
     * check.
     */
    public void hideTypeSpinner(){
        if (getActivity().isFinishing() || !isAdded()) {

        } else {
            typeSpinner.setVisibility(View.GONE);
            AddRecipientFragment.this.rootView.findViewById(R.id.textview_recipient_type).setVisibility(View.GONE);
        }
    }

    /**
     * Starts the partners request only when AppStatus reports a connection; otherwise it shows the
     * not_online toast and logs.
     */
    static void loadBankingPartners(AddRecipientFragment fragment) {
        if (AppStatus.getInstance(fragment.getActivity()).isOnline(fragment.getActivity())) {
            PartnerLoader.loadBanks(fragment.new PartnerLoader());
        } else {
            fragment.showResourceToast(R.string.not_online);
            Logger.e(fragment.getClass().getSimpleName() + " Home", "############################You are not online!!!!");
        }
    }

    /**
     * Owns the progress dialog of the partners request; its static methods take the loader
     * explicitly and reach the fragment through fragment().
     */
    class PartnerLoader {

        private ProgressDialog pDialog;

        /*
        Turns the banking partners response into partnerMaps and, per partner, a list of field maps
        (fieldsByPartner) from which the EditTexts or Spinners of the form are built.
        The "Id" of each field is used as the view id of its dynamically created input.
         */

        private AddRecipientFragment fragment() {
            return AddRecipientFragment.this;
        }

        /**
         * Shows a cancelable progress dialog, clears any fields built earlier, then sends the
         * partners request with the country id, service type and stored credentials; the result is
         * handed to handleBankResponse.
         */
        static void loadBanks(PartnerLoader threadCaller) {
            threadCaller.pDialog = new ProgressDialog(threadCaller.fragment().getActivity());
            threadCaller.pDialog.setMessage(threadCaller.fragment().getResources().getString(R.string.loading_banks));
            threadCaller.pDialog.setIndeterminate(false);
            threadCaller.pDialog.setCancelable(true);
            threadCaller.pDialog.show();

            threadCaller.fragment().clearDynamicFields();
            Logger.d(PartnerLoader.class.getSimpleName() + " countryId == ",threadCaller.fragment().countryId);

            GetBankingPartnersRequest payoutPartnerRequest = new GetBankingPartnersRequest();
            payoutPartnerRequest.setCountryId(threadCaller.fragment().countryId);
            payoutPartnerRequest.setType(serviceType);
            payoutPartnerRequest.setAccessToken(threadCaller.fragment().prefs.getAccessToken());
            payoutPartnerRequest.setSource(threadCaller.fragment().prefs.getIMEI());
            payoutPartnerRequest.setClientId(threadCaller.fragment().prefs.getCustomerId());
            payoutPartnerRequest.setNative("true");
            payoutPartnerRequest.setHpId(threadCaller.fragment().prefs.getCustomerId());
            RemitRepo repo = new RemitRepo();
            repo.getBankingPartners(payoutPartnerRequest, result -> handleBankResponse(threadCaller, result));
        }



        /**
         * Rebuilds partnerNames, partnerMaps and fieldsByPartner from the response, then lets
         * onPartnersLoaded fill the spinners or pick a partner.
         */
        static void handleBankResponse(PartnerLoader threadCaller, ApiResult response) {
            // The lists are reset before the activity check, so a response dropped because the
            // activity is gone still leaves them empty rather than stale.
            threadCaller.fragment().partnerNames = new ArrayList<>();
            threadCaller.fragment().partnerMaps = new ArrayList<>();
            threadCaller.fragment().fieldsByPartner = new ArrayList<>();
            if (threadCaller.fragment().getActivity() == null || threadCaller.fragment().getActivity().isFinishing()) {
                return;
            }
            if (response instanceof ApiResult.Success) {
                ApiResult.Success success = (ApiResult.Success) response;
                GetBankingPartnersResponse webResponseWrapper = (GetBankingPartnersResponse)success.getData();
                // The response code arrives as a string and is parsed so it can be compared with
                // 200; any other code goes to showServerError.
                int responseCode = Integer.parseInt(webResponseWrapper.getResponseCode());
                String responseDetail = webResponseWrapper.getResponseDetail();

                // Read before the code check, so partnersEnabled changes even for a non-200
                // response.
                threadCaller.fragment().partnersEnabled = webResponseWrapper.getRequiresUserInput();

                if (responseCode == 200) {

                    threadCaller.fragment().partnerEntries = webResponseWrapper.getBankingPartners();
                    threadCaller.fragment().typeList = new ArrayList<>();
                    // Null relations keep the empty list; otherwise the response's own list is
                    // used, and the placeholder below is added to that list object.
                    threadCaller.fragment().typeList = webResponseWrapper.getRelations() != null ? webResponseWrapper.getRelations() : threadCaller.fragment().typeList;
                    if(threadCaller.fragment().typeList == null || threadCaller.fragment().typeList.size()==0){
                        threadCaller.fragment().hideTypeSpinner();
                    }else{
                        // The placeholder goes last with a null id; the spinner is later moved to
                        // it, so RelationshipSpinnerListener yields a null id until the user picks
                        // a real relationship.
                        threadCaller.fragment().typeList.add(new Relations(null, threadCaller.fragment().getResources().getString(R.string.selectarelationship),""));
                    }

                    // For each partner, builds a map of its ids and name and a list of field maps,
                    // adding both at the same index so partner spinner position i finds its fields
                    // at fieldsByPartner index i.
                    for (int cardCount = 0; cardCount < threadCaller.fragment().partnerEntries.size(); cardCount++) {

                        HashMap<String, String> singlePartnerItem;


                        String Id;
                        String FieldLabel;
                        String Regex;
                        String FieldValidationMessage;

                        String singlePartnerAccountId = threadCaller.fragment().partnerEntries.get(cardCount).getPartnerId();
                        String singlePartnerAccountName = threadCaller.fragment().partnerEntries.get(cardCount).getPartnerName();
                        String singlePartnerBankId = threadCaller.fragment().partnerEntries.get(cardCount).getBankId();
                        threadCaller.fragment().fieldList = threadCaller.fragment().partnerEntries.get(cardCount).getFields();
                        singlePartnerItem = new HashMap<>();

                        //adding bank name to a hash map
                        singlePartnerItem.put("PartnerId", singlePartnerAccountId);
                        singlePartnerItem.put("BankName", singlePartnerAccountName);
                        singlePartnerItem.put("BankId",singlePartnerBankId);

                        // A fresh list per partner, so every fieldsByPartner entry is a separate
                        // list.
                        threadCaller.fragment().currentFields = new ArrayList();



                        for (int x = 0; x < threadCaller.fragment().fieldList.size(); x++) {
                            HashMap<String, String> fieldsHash = new HashMap<>();
                            //adding any fields into it
                            Id = threadCaller.fragment().fieldList.get(x).getId();
                            String fieldId = threadCaller.fragment().fieldList.get(x).getFieldId();
                            FieldLabel = threadCaller.fragment().fieldList.get(x).getFieldLabel();
                            Regex = threadCaller.fragment().fieldList.get(x).getRegex();
                            FieldValidationMessage = threadCaller.fragment().fieldList.get(x).getFieldValidationMessage();

                            // Keys used later: Id becomes the view id, FieldId the key in the
                            // submitted field string, FieldLabel the label and hint, Regex the
                            // text check, and FieldValidationMessage the toast on failure.
                            fieldsHash.put("Id",Id);
                            fieldsHash.put("FieldId",fieldId);
                            fieldsHash.put("FieldLabel", FieldLabel);
                            fieldsHash.put("Regex", Regex);
                            fieldsHash.put("FieldValidationMessage", FieldValidationMessage);

                            // A field with branch data becomes a dropdown; its "DropDown" entry is
                            // what buildDynamicFields and submitForm test to tell it from a text
                            // field.
                            if(threadCaller.fragment().fieldList.get(x).getDropDownBranch() != null){
                                threadCaller.fragment().branchDetails = threadCaller.fragment().fieldList.get(x).getDropDownBranch();
                                // Only the first DropDownBranch entry is read; element 0 of its
                                // branch code name list holds the names and element 1 the codes,
                                // each a bracketed comma-separated string, paired by index.
                                String[] branchNames = ((String) threadCaller.fragment().branchDetails.get(0).getBranchCodeName().get(0)).replace("[", "").replace("]", "").split(",");
                                String[] branchCodes = ((String) threadCaller.fragment().branchDetails.get(0).getBranchCodeName().get(1)).replace("[", "").replace("]", "").split(",");
                                String dropDownBranch = "";
                                for(int i=0; i<branchNames.length;i++){
                                    Logger.e("BANK BRANCH ===  ",branchNames[i]);
                                    Logger.e("BANK CODE ===  ",branchCodes[i]);


                                    // Example: names "[North,South]" and codes "[11,12]" give
                                    // "North-11:South-12:" before the trailing colon is removed
                                    // below.
                                    dropDownBranch = dropDownBranch + branchNames[i]+"-"+branchCodes[i]+":";

                                }
                                // Removes the final colon; split always yields at least one
                                // element, so the loop runs at least once and the string is not
                                // empty here.
                                dropDownBranch = dropDownBranch.substring(0,dropDownBranch.length()-1);
                                fieldsHash.put("DropDown", dropDownBranch);
                            }

                            threadCaller.fragment().currentFields.add(fieldsHash);
                            Logger.e("fieldslist == ",threadCaller.fragment().currentFields.toString());

                        }
                        //adding to an arraylist
                        threadCaller.fragment().partnerNames.add(singlePartnerAccountName);
                        threadCaller.fragment().partnerMaps.add(singlePartnerItem);
                        threadCaller.fragment().fieldsByPartner.add(threadCaller.fragment().currentFields);



                        singlePartnerItem = null;
                    }

                    // A placeholder partner is appended after the real ones with an empty
                    // PartnerId and no BankId; it gets no fieldsByPartner entry, so
                    // partnerMaps.size() - 1 equals the number of real partners.
                    HashMap<String, String> singlePartnerItem = new HashMap<>();

                    //adding bank name to a hash map
                    singlePartnerItem.put("PartnerId", "");
                    singlePartnerItem.put("BankName","Select a payout partner");
                    singlePartnerItem.put("PartnerId", singlePartnerItem.get("PartnerId"));


                    threadCaller.fragment().partnerNames.add("Select a payout partner");
                    threadCaller.fragment().partnerMaps.add(singlePartnerItem);

                    singlePartnerItem = null;

                    // Fills the spinners, or picks the first partner, before the loader dialog is
                    // dismissed.
                    onPartnersLoaded(threadCaller.fragment());

                    if (!isActivityGone(threadCaller.fragment())) {
                        threadCaller.pDialog.dismiss();
                    }
                    Logger.d(PartnerLoader.class.getSimpleName() + " JSON BANKING ARRAY", threadCaller.fragment().partnerMaps.toString());
                    Logger.d(PartnerLoader.class.getSimpleName() + " JSON BANKING FIELDS ARRAY", threadCaller.fragment().fieldsByPartner.toString());
                } else {
                    if (!isActivityGone(threadCaller.fragment())) {
                        threadCaller.pDialog.dismiss();
                    }
                    // Non-200 codes show a dialog whose OK button only closes it, leaving the user
                    // on the form.
                    showServerError(threadCaller.fragment(),responseCode, responseDetail);
                }
            }else if (response instanceof ApiResult.Error) {
                if (!isActivityGone(threadCaller.fragment())) {
                    threadCaller.pDialog.dismiss();
                }
                ApiResult.Error serverError = (ApiResult.Error) response;
                // Only an UnHandledException carries a parsed error body; its code and detail go
                // to showErrorDialog, whose OK button also leaves the screen, while other errors
                // just toast.
                if (serverError.getException() instanceof ApiErrors.UnHandledException) {
                    int errorCode = serverError.getParsedErrorBody().getResolvedCode();
                    String errorDetail = serverError.getParsedErrorBody().getResolvedDetail();
                    showErrorDialog(threadCaller.fragment(),errorCode, errorDetail);
                } else {
                    threadCaller.fragment().showResourceToast(R.string.couldnt_get_your_value);
                    if (!isActivityGone(threadCaller.fragment())) {
                        threadCaller.pDialog.dismiss();
                    }
                    Logger.d(PartnerLoader.class.getSimpleName() + " ServiceHandler", "Couldn't get any data from the url");
                }
            }
        }

    }

    /**
     * Only gives the confirmation callback a way to reach the fragment; the request, dialog and
     * result handling all live on the fragment.
     */
    class RemitSubmitter {
        final AddRecipientFragment fragment = AddRecipientFragment.this;

        private AddRecipientFragment fragment() {
            return AddRecipientFragment.this;
        }
    }

    /**
     * Checks the fixed inputs, then each dynamic field, then the relationship, and stops at the
     * first failure with a toast and, for text inputs, focus. Input that passes goes through name
     * screening and, if clear, to a confirmation dialog whose Confirm button sends the request.
     */
    protected void submitForm() {

        if (!validator.validateName(firstNameInput.getText().toString())) {
            showResourceToast(R.string.enter_first_names);
            firstNameInput.requestFocus();
            return;
        }

        if (!validator.validateSurName(lastNameInput.getText().toString())) {
            showResourceToast(R.string.enter_surname);
            lastNameInput.requestFocus();
            return;
        }
        if (!validator.validateCellNumber(phoneNumberInput.getText().toString())) {
            showResourceToast(R.string.invalid_mobile_number);
            phoneNumberInput.requestFocus();
            return;
        }


        /*
        * Validates each dynamic field: a branch must be chosen for drop downs,
        * text inputs must match the field's regex.
        * */


        for (int i = 0; i < currentFields.size(); i++) {
            // Walks currentFields, so fields must have been built for the chosen partner; each
            // text field's view is looked up by its numeric Id.
            HashMap<String, String> singleField = new HashMap<>();
            singleField = currentFields.get(i);


            if(currentFields.get(i).get("DropDown") != null){
                // Any dropdown field fails while no branch index is recorded.
                if(selectedBranchIndex == -1){
                    showToast(singleField.get("FieldValidationMessage"));
                    return;
                }
            }else {
                EditText mobInput = ((EditText) rootView.findViewById(Integer.parseInt(singleField.get("Id"))));

                // The regex must match the whole input because matches is used, not find; for
                // example a pattern of [0-9]{5} rejects "12345a" and rejects an empty input.
                Pattern pattern = Pattern.compile(singleField.get("Regex"));
                Matcher matcher = pattern.matcher(mobInput.getText().toString());
                if (!matcher.matches()) {
                    showToast(singleField.get("FieldValidationMessage"));
                    mobInput.requestFocus();
                    return;
                }
            }
            singleField = null;
        }

        // The relationship is required only while its spinner is shown; the placeholder relation
        // has a null id, so leaving it selected fails here.
        if(typeSpinner.getVisibility() == View.VISIBLE){
            if(selectedBranchCode == null){
                showResourceToast(R.string.selecta_reltionship);
                return;
            }
        }


        Logger.d(getClass().getSimpleName() + " VALIDATION", "OK");

        String firstName = firstNameInput.getText().toString();
        String surName = lastNameInput.getText().toString();

        ConsumerDatabaseHelper db = ConsumerDatabaseHelper.getInstance(getActivity().getApplicationContext());
        boolean blocked = false;
        // Screens the untrimmed first name and surname joined by one space; a match stops the
        // submission and counts an attempt.
        if (db.hasTerrorismName(firstName + " " + surName)) {
            // The first stopped attempt shows the first-name prompt, later ones the call-centre
            // number from prefs.
            if (submitAttempts == 0) {
                MessageDialog.ButtonClickListener onOkClicked = new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        //nothing
                    }
                };
                MessageDialog.ButtonClickListener onCancelClicked = new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        //cancel
                    }
                };
                MessageDialog messageDialog = new MessageDialog(getActivity(), onOkClicked, onCancelClicked,
                        "", getActivity().getString(R.string.enter_first_names), getString(R.string.ok), "", false);
                messageDialog.show();

            } else {
                MessageDialog.ButtonClickListener onOkClicked = new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        //nothing
                    }
                };
                MessageDialog.ButtonClickListener onCancelClicked = new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        //cancel
                    }
                };
                MessageDialog messageDialog = new MessageDialog(getActivity(), onOkClicked, onCancelClicked,
                        "", getActivity().getString(R.string.please_callcentre) + " " + prefs.getCallCenterNumber(), getString(R.string.ok), "", false);
                messageDialog.show();
            }
            submitAttempts++;
        } else {

            String submittedFirstName = firstNameInput.getText().toString();
            String submittedSurName = lastNameInput.getText().toString();

            //add check for blacklisted names
            blocked = isBlocked();

            // Handled like a screening match: the attempt count chooses which message appears.
            if (blocked) {
                if (submitAttempts == 0) {
                    MessageDialog.ButtonClickListener onOkClicked = new MessageDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick() {
                            //nothing
                        }
                    };
                    MessageDialog.ButtonClickListener onCancelClicked = new MessageDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick() {
                            //cancel
                        }
                    };
                    MessageDialog messageDialog = new MessageDialog(getActivity(), onOkClicked, onCancelClicked,
                            "", getActivity().getString(R.string.enter_first_names), getString(R.string.ok), "", false);
                    messageDialog.show();

                } else {
                    MessageDialog.ButtonClickListener onOkClicked = new MessageDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick() {
                            //nothing
                        }
                    };
                    MessageDialog.ButtonClickListener onCancelClicked = new MessageDialog.ButtonClickListener() {
                        @Override
                        public void onButtonClick() {
                            //cancel
                        }
                    };
                    MessageDialog messageDialog = new MessageDialog(getActivity(), onOkClicked, onCancelClicked,
                            "", getActivity().getString(R.string.please_callcentre) + " " + prefs.getCallCenterNumber(), getString(R.string.ok), "", false);
                    messageDialog.show();
                }
                submitAttempts++;
            } else {

                // Reset so that a later screening match starts again with the first message.
                submitAttempts = 0;

                Logger.d(getClass().getSimpleName() + " SUBMIT ", "OK");


                // When partners are not user-chosen, onPartnersLoaded sets bankId and partnerCode
                // but not bankName, so a fixed label is shown instead.
                if(!partnersEnabled){
                    bankName = "Bank Unknown";
                }

                // The confirmation text is HTML markup built from the inputs, with labels and
                // values in separate font colours and one line per field.
                String message = "<p style=\"line-height:125%; size=\"10\"\"><font color=#000000 size=10>" + getResources().getString(R.string.confirm_below_details) + "</font><BR><BR>" +
                        "<font color=#da2343 size=10> "+getString(R.string.recipient_name_colon)+" </font><font color=#000000 size=10> " +
                        firstNameInput.getText().toString() + " " + lastNameInput.getText().toString() + "</font><BR>" +
                        "<font color=#da2343 size=10> "+getString(R.string.bank_colon)+" </font><font color=#000000 size=10> " + bankName + " </font><BR>" +
                        "<font color=#da2343 size=10> "+getString(R.string.purpose_colon)+" </font><font color=#000000 size=10>"+purposeText+"</font><BR>";


                for (int i = 0; i < currentFields.size(); i++) {
                    HashMap<String, String> singleField = new HashMap<>();
                    singleField = currentFields.get(i);
                    // Dropdown fields show the chosen branch name from branchList, and the line is
                    // left out with no selection; text fields show the current text of the view
                    // carrying the field's Id.
                    if(singleField.get("DropDown") != null){
                        if(selectedBranchIndex != -1){
                            HashMap<String, String> selectedBranch = branchList.get(selectedBranchIndex);
                            message = message +"<font color=#da2343 size=10>"+singleField.get("FieldLabel")+":</font> <font color=#000000 size=10>"+selectedBranch.get("BranchName")+"</font><BR>";
                        }

                    }else {
                        message = message+"<font color=#da2343 size=10>"+singleField.get("FieldLabel")+":</font> <font color=#000000 size=10>"+((EditText) rootView.findViewById(Integer.parseInt(singleField.get("Id")))).getText().toString()+"</font><BR>";
                    }
                }
                // The mobile line joins code and number with no separator, as the request does.
                message = message + "<font color=#da2343 size=10>"+getString(R.string.mobile_colon)+" </font>"+phoneCodeInput.getText().toString() + phoneNumberInput.getText().toString()+"</p>";

                // Runs on Confirm and reads the inputs again at that moment, so the request uses
                // what is on screen when confirmed.
                MessageDialog.ButtonClickListener onOkClicked = new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {

                        // Builds "FieldId:value" pairs joined by commas; for example a text field
                        // AccountNo holding 123 and a branch dropdown Branch set to code 11 give
                        // "AccountNo:123,Branch:11".
                        String jsonString = "";

                        for (int i = 0; i < currentFields.size(); i++) {
                            HashMap<String, String> singleField = new HashMap<>();
                            singleField = currentFields.get(i);
                            if(singleField.get("DropDown") != null){
                                if(selectedBranchIndex != -1){
                                    HashMap<String, String> selectedBranch = branchList.get(selectedBranchIndex);
                                    jsonString = jsonString +singleField.get("FieldId")+":"+selectedBranch.get("BranchCode")+",";
                                }

                            }else {
                                // For country code "in" the BeneficiaryBranchCode value is
                                // upper-cased, matching the capitalised input type set in
                                // buildDynamicFields.
                                if(selectedCountryCode != null && selectedCountryCode.equals("in")
                                        && singleField.get("FieldId").equals("BeneficiaryBranchCode")){
                                    jsonString = jsonString +singleField.get("FieldId")+":"+((EditText) rootView.findViewById(Integer.parseInt(singleField.get("Id")))).getText().toString().toUpperCase()+",";

                                }else{
                                    jsonString = jsonString +singleField.get("FieldId")+":"+((EditText) rootView.findViewById(Integer.parseInt(singleField.get("Id")))).getText().toString()+",";

                                }

                            }
                            singleField = null;
                        }
                        // Drops the trailing comma; with no fields the string stays empty.
                        if(jsonString.length() > 0){
                            jsonString = jsonString.substring(0,jsonString.length()-1);
                        }

                        RemitSubmitter addRecipient = new RemitSubmitter();
                        // Names are trimmed for the request, unlike the screening check earlier.
                        String firstNameText = firstNameInput.getText().toString().trim();
                        String lastNameText = lastNameInput.getText().toString().trim();
                        String callingCode = phoneCodeInput.getText().toString();
                        String callingNumber = phoneNumberInput.getText().toString();
                        addRecipient.fragment().progressDialog = new ProgressDialog(addRecipient.fragment().getActivity());
                        addRecipient.fragment().progressDialog.setMessage(addRecipient.fragment().getResources().getString(R.string.adding_beneficiary));
                        // Not cancelable, so the user waits for the result; each result branch
                        // dismisses it while the activity is still there.
                        addRecipient.fragment().progressDialog.setCancelable(false);
                        addRecipient.fragment().progressDialog.show();
                        addRecipient.fragment().remitRequest = new AddBeneficiaryRequest();
                        addRecipient.fragment().remitRequest.setFirstName(firstNameText);
                        addRecipient.fragment().remitRequest.setSurname(lastNameText);
                        addRecipient.fragment().remitRequest.setMsisdn(callingCode + callingNumber);
                        addRecipient.fragment().remitRequest.setPartnerId(partnerCode);
                        addRecipient.fragment().remitRequest.setBankId(bankId);
                        addRecipient.fragment().remitRequest.setHpId(prefs.getCustomerId());
                        addRecipient.fragment().remitRequest.setAccessToken(prefs.getAccessToken());
                        addRecipient.fragment().remitRequest.setSource(prefs.getIMEI());
                        addRecipient.fragment().remitRequest.setClientId(prefs.getCustomerId());
                        addRecipient.fragment().remitRequest.setCountryId(countryId);
                        addRecipient.fragment().remitRequest.setType(serviceType);
                        addRecipient.fragment().remitRequest.setChannel("CustomerApp");
                        addRecipient.fragment().remitRequest.setNative("true");
                        addRecipient.fragment().remitRequest.setJsonFields(jsonString);
                        // The relationship id chosen in typeSpinner, or null when none was picked.
                        addRecipient.fragment().remitRequest.setBeneficiaryRelationShipTypeId(selectedBranchCode);

                        RemitRepo repo = new RemitRepo();
                        // On a 200 response a success dialog appears whose two buttons both go
                        // back; another code shows the server error dialog; missing data or a
                        // non-UnHandledException error shows a toast; an UnHandledException goes
                        // to showErrorDialog.
                        repo.addRecipient(remitRequest, result -> {
                            if (result instanceof ApiResult.Success){
                                ApiResult.Success success = (ApiResult.Success) result;
                                AddBeneficiaryResponse webResponseWrapper = (AddBeneficiaryResponse)success.getData();
                                if (webResponseWrapper != null) {
                                    int responseCode = Integer.parseInt(webResponseWrapper.getResponseCode());
                                    String responseDetail = webResponseWrapper.getResponseDetail();

                                    if (responseCode == 200) {
                                        Logger.d(getClass().getSimpleName() + " RESPONSE", "ADD BENEFICIARY");

                                        if (!isActivityGone(AddRecipientFragment.this)) {
                                            progressDialog.dismiss();
                                        }

                                        MessageDialog.ButtonClickListener onSuccessOk = new MessageDialog.ButtonClickListener() {
                                            @Override
                                            public void onButtonClick() {
                                                handleBackPress(AddRecipientFragment.this);
                                            }
                                        };
                                        MessageDialog.ButtonClickListener onSuccessCancel = new MessageDialog.ButtonClickListener() {
                                            @Override
                                            public void onButtonClick() {
                                                handleBackPress(AddRecipientFragment.this);
                                            }
                                        };
                                        MessageDialog successDialog = new MessageDialog(getActivity(), onSuccessOk, onSuccessCancel,
                                                "", getString(R.string.beneficiary_added_successfully) + " " + responseDetail, getString(R.string.ok), "", false);
                                        successDialog.show();

                                    } else {
                                        if (!isActivityGone(AddRecipientFragment.this)) {
                                            progressDialog.dismiss();
                                        }
                                        showServerError(addRecipient.fragment(),responseCode, responseDetail);
                                    }
                                } else {
                                    if (!isActivityGone(AddRecipientFragment.this)) {
                                        progressDialog.dismiss();
                                    }
                                    showResourceToast(R.string.couldnt_get_your_value);
                                }
                            }else if (result instanceof ApiResult.Error) {
                                if (!isActivityGone(AddRecipientFragment.this)) {
                                    progressDialog.dismiss();
                                }
                                ApiResult.Error serverError = (ApiResult.Error) result;
                                if (serverError.getException() instanceof ApiErrors.UnHandledException) {
                                    int errorCode = serverError.getParsedErrorBody().getResolvedCode();
                                    String errorDetail = serverError.getParsedErrorBody().getResolvedDetail();
                                    showErrorDialog(addRecipient.fragment(),errorCode, errorDetail);
                                } else {
                                    showResourceToast(R.string.couldnt_get_your_value);

                                    if (!isActivityGone(AddRecipientFragment.this)) {
                                        progressDialog.dismiss();
                                    }
                                    Logger.d(getClass().getSimpleName() + " ServiceHandler", "Couldn't get any data from the url");
                                }
                            }
                        });

                    }
                };

                MessageDialog.ButtonClickListener onCancelClicked = new MessageDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        //cancel
                    }
                };
                // Cancel only closes this dialog, so nothing is sent unless Confirm is pressed.
                MessageDialog messageDialog = new MessageDialog(getActivity(), onOkClicked, onCancelClicked,
                        getString(R.string.confirm_details), message, getString(R.string.confirm), getString(R.string.cancel), true);
                messageDialog.show();
            }
        }
    }

    /**
     * Set when a branch dropdown is built and cleared by resetBranchState.
     */
    private boolean hasBranchDropdown = false;

    /**
     * Forgets the branch choice; called on partner changes and at view creation, so an index from
     * an earlier dropdown is not reused against a new branchList.
     */
    void resetBranchState(){
        selectedBranchIndex = -1;
        hasBranchDropdown = false;
    }

    /**
     * Records the dropdown position into selectedBranchIndex; buildDynamicFields attaches the
     * same-named top-level class from this package, built with the fragment, rather than this
     * inner one.
     */
    public class SpinnerPositionListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedBranchIndex = position;
            Logger.e("BranchPosition == ", String.valueOf(position));

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Maps the relationship spinner position to the id in typeList, ignoring positions past the
     * list; onPartnersLoaded attaches the same-named top-level class from this package rather than
     * this inner one.
     */
    public class RelationshipSpinnerListener implements  AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position < typeList.size()) {
                AddRecipientFragment.this.selectedBranchCode = typeList.get(position).getId();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }



    /**
     * Reacts to a partner choice: clears old branch state and views, copies the partner's ids and
     * name into the static fields, and builds fields only for real partners.
     */
    public class PartnerSpinnerListener implements  AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            resetBranchState();
            clearDynamicFields();

            bankId = partnerMaps.get(position).get("BankId");
            bankName = partnerMaps.get(position).get("BankName");
            partnerCode = partnerMaps.get(position).get("PartnerId");
            // partnerMaps ends with the placeholder, so only positions below size - 1 are real;
            // with 3 partners the size is 4, and position 3 builds nothing and leaves bankId null
            // because the placeholder has no BankId.
            int size = partnerMaps.size() - 1;
            if (position < size) {

                buildDynamicFields(position);
                Logger.d("--> clearDynamicFields",fieldsByPartner.toString());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    /**
     * Listener of the method spinner; positions beyond partnerList are ignored, leaving the
     * country code unchanged.
     */
    public class AddRecipientSpinnerListener implements  AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (partnerList != null && position < partnerList.size()) {
                clearDynamicFields();
                selectedCountryCode = partnerList.get(position).getCountryCode();
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }



    /**
     * Tapping the method area resets the form below it: fields are cleared, the partner spinner
     * goes back to its single placeholder, and the method spinner is opened.
     */
    public class AddRecipientClickListener implements View.OnClickListener {
        public AddRecipientClickListener() {
        }

        @Override
        public void onClick(View v) {
            clearDynamicFields();
            setupPartnerSpinner();
            methodSpinner.performClick();
		}
    }

    /**
     * Hides the fields area and removes every dynamically added view; field lists and selections
     * are left as they are.
     */
    void clearDynamicFields() {
        LinearLayout linearLayout7 = rootView.findViewById(R.id.layout21);
        linearLayout7.setVisibility(View.GONE);
        LinearLayout linearLayoutDynamicFields = rootView.findViewById(R.id.dynamicfields);
        if (linearLayoutDynamicFields.getChildCount() > 0)
            linearLayoutDynamicFields.removeAllViews();
    }

    /**
     * Gives the partner spinner a single placeholder item; its listener resets the relationship
     * choice and the branch state whenever a selection event fires.
     */
    protected void setupPartnerSpinner() {
        List<String> list2 = new ArrayList<String>();
        list2.add("Select a payout partner");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list2);
        // Specify the layout to use when the list of choices appears
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        partnerSpinner.setAdapter(dataAdapter);
        partnerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                resetBranchSelection(AddRecipientFragment.this);
                resetBranchState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Moves typeSpinner to its last item, which is the relationship placeholder when relations
     * exist, and clears the chosen relationship id and name.
     */
    static void resetBranchSelection(AddRecipientFragment fragment) {
        int count = fragment.typeList.size();
        fragment.typeSpinner.setSelection(count -1);
        fragment.selectedBranchCode = null;
        fragment.selectedBranchName = null;
    }

    /**
     * Code 5247 uses the no_connection string, 9999 and -9998 keep the message passed in, and any
     * other code is looked up through ErrorCodes; OK then leaves the screen through
     * handleBackPress.
     */
    static void showErrorDialog(AddRecipientFragment fragment,int errorCode, String message)    {
        if (errorCode == 5247) {
            message = fragment.getResources().getString(R.string.no_connection);
        } else if ((errorCode != 9999) && (errorCode != -9998)) {
            message = ErrorCodes.getErrorMessage(errorCode, fragment.getActivity());
        }

        MessageDialog.ButtonClickListener onOkClicked = new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {
                handleBackPress(fragment);
            }
        };
        MessageDialog.ButtonClickListener onCancelClicked = new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {
            }
        };
        MessageDialog messageDialog = new MessageDialog(fragment.getActivity(), onOkClicked, onCancelClicked,
                "", message, fragment.getString(R.string.ok), "", false);
        messageDialog.show();
    }

    /**
     * Same message rules as showErrorDialog, but OK only closes the dialog, so the user stays on
     * the form.
     */
    static void showServerError(AddRecipientFragment fragment,int errorCode, String message) {
        if (errorCode == 5247) {
            message = fragment.getResources().getString(R.string.no_connection);
        } else if ((errorCode != 9999) && (errorCode != -9998)) {
            message = ErrorCodes.getErrorMessage(errorCode, fragment.getActivity());
        }

        MessageDialog.ButtonClickListener onOkClicked = new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {

            }
        };
        MessageDialog.ButtonClickListener onCancelClicked = new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {
            }
        };
        MessageDialog messageDialog = new MessageDialog(fragment.getActivity(), onOkClicked, onCancelClicked,
                "", message, fragment.getString(R.string.ok), "", false);
        messageDialog.show();
    }

    /**
     * The fixed Next button submits through the same submitForm as the generated button.
     */
    public class AddRecipientNextClick implements View.OnClickListener {


        public AddRecipientNextClick() {
        }



        @Override
        public void onClick(View v) {
            submitForm();
        }
    }

    public class AddRecipientBackListener implements View.OnClickListener {
        public AddRecipientBackListener() {
        }

        @Override
        public void onClick(View v) {
            handleBackPress(AddRecipientFragment.this);
        }
    }

    /**
     * Leaves the screen through the activity's back handling, and only when the host is an
     * AppCompatActivity; otherwise nothing happens.
     */
    static void handleBackPress(AddRecipientFragment fragment) {
        Logger.d(fragment.getClass().getSimpleName() + " BACK PRESSED", "FINISH ADD BF");
        if (fragment.getActivity() instanceof AppCompatActivity) {
            fragment.getActivity().onBackPressed();
        }
    }

    /**
     * True when the fragment has no activity, the activity is finishing, or the fragment is not
     * added; callers check it before dismissing dialogs.
     */
    static boolean isActivityGone(AddRecipientFragment fragment) {
        return (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded());
    }

    /**
     * Reports the screen name to the application tracker before the base attach runs.
     */
    @Override
    public void onAttach(Context context) {
        Logger.d("FRAG LIFECYCLE ", "On Attach");
        CustomerApplication.getInstance().trackScreen("Add Beneficiary Screen");
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_add_recipient, container, false);
        // Prefs supplies the access token, IMEI source, customer id and call-centre number used by
        // every request and dialog here.
        prefs = new Prefs(getActivity());
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_add_beneficiary));
        }
        /* Find Views */
        purposeSpinner = countrySpinner = rootView.findViewById(R.id.spinnerPurpose);
        // purposeSpinner and countrySpinner, assigned just before, both hold the
        // R.id.spinnerPurpose view.
        partnerSpinner = rootView.findViewById(R.id.spinnerPartner);
        methodSpinner = rootView.findViewById(R.id.spinnerMethod);

        TextView purposeTitle = rootView.findViewById(R.id.textview_purpose);

        methodLabel = rootView.findViewById(R.id.textview_spinner_method);
        partnerLabel = rootView.findViewById(R.id.textview_spinner_partner);
        typeSpinner = rootView.findViewById(R.id.spinner_recipienttype);
        // Method and partner controls start INVISIBLE; onPartnersLoaded shows the partner label
        // and spinner once partners arrive.
        methodLabel.setVisibility(View.INVISIBLE);
        partnerLabel.setVisibility(View.INVISIBLE);
        methodSpinner.setVisibility(View.INVISIBLE);
        partnerSpinner.setVisibility(View.INVISIBLE);

        validator = new Validation();
        firstNameInput = rootView.findViewById(R.id.edit_firstname);
        lastNameInput = rootView.findViewById(R.id.edit_lastname);
        phoneCodeInput = rootView.findViewById(R.id.edit_mobile_code);
        phoneNumberInput = rootView.findViewById(R.id.edit_mobile);
        dynamicFieldsContainer = rootView.findViewById(R.id.layout21);
        dynamicFieldsContainer.setVisibility(View.INVISIBLE);


        // Gives the partner spinner its placeholder before any data loads.
        setupPartnerSpinner();

        partnerNames = new ArrayList<String>();


        /*
         * Initiating views to handle events from the user i.e. clicks
         */

        LinearLayout spinnerMethodLayout = rootView.findViewById(R.id.layout3);
        spinnerMethodLayout.setOnClickListener(new AddRecipientClickListener());

        // When offline, no request is sent and the form stays without methods or partners.
        if (AppStatus.getInstance(getActivity()).isOnline(getActivity())) {

            MethodLoader methodLoader = new MethodLoader();
            setupPartnerSpinner();

            List<String> list = new ArrayList<String>();
            list.add("Select a payout method");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, list);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item2);

            methodSpinner.setAdapter(dataAdapter);
            methodSpinner.setOnItemSelectedListener(new AddRecipientSpinnerListener());

            clearDynamicFields();

            // Cancelable dialog for the countries request; onPartnersLoaded dismisses this same
            // progressDialog in its early-return paths.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.loading_countries));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.show();


            GetCountriesRequest countriesRequest = new GetCountriesRequest();
            countriesRequest.setHpId(prefs.getCustomerId());
            countriesRequest.setAccessToken(prefs.getAccessToken());
            countriesRequest.setSource(prefs.getIMEI());
            countriesRequest.setClientId(prefs.getCustomerId());
            countriesRequest.setNative("true");
            RemitRepo repo = new RemitRepo();
            // The countries result is handled by CountryListCallback, which receives the
            // MethodLoader.
            repo.getCountries(countriesRequest, new CountryListCallback(methodLoader));
        } else {

            showResourceToast(R.string.not_online);

            Logger.e(getClass().getSimpleName() + " Home", "############################You are not online!!!!");
        }

        /*
         * I handle click events from the submitButton i.e. submitting the addBeneficiary to
         * remittance
         *
         * */


        submitButton = rootView.findViewById(R.id.button_next);
        // Disabled until buildDynamicFields runs for a partner, so submitForm cannot run before
        // the dynamic views exist.
        submitButton.setEnabled(false);

        /* Back button onClickListener */
        Button backButton = rootView.findViewById(R.id.button_back);

        submitButton.setOnClickListener(new AddRecipientNextClick());

        backButton.setOnClickListener(new AddRecipientBackListener());

        // The form starts with no branch chosen.
        resetBranchState();

        setHasOptionsMenu(true);
		return rootView;
    }

    /**
     * Adds a label and an input per field of the partner at this position in fieldsByPartner to
     * the dynamicfields layout and enables submission; views are only appended, so callers clear
     * the layout first.
     */
    void buildDynamicFields(int position){
        submitButton.setEnabled(true);

        //empty the current fields list and refill
        currentFields = new ArrayList<>();
        dynamicFieldsContainer.setVisibility(View.VISIBLE);

        LinearLayout linearLayout = rootView.findViewById(R.id.dynamicfields);

        //parameters for the views to be dynamically created
        LinearLayout.LayoutParams labelLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        labelLP.gravity = Gravity.CENTER;
        // dp values are converted to pixels for the device; at a density of 2.0, 10 dp gives 20 px
        // and the 35 dp height gives 70 px.
        labelLP.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        labelLP.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        LinearLayout.LayoutParams editLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        editLP.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        editLP.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        editLP.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        editLP.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        editLP.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        //parameters for the views to be dynamically created
        LinearLayout.LayoutParams spinnerLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        spinnerLP.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        spinnerLP.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        spinnerLP.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        spinnerLP.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        dynamicFieldInputs = new ArrayList<>();

        //pick the fields required for the selected bank (partners)
        currentFields = fieldsByPartner.get(position);

        // currentFields is now the partner's own list from fieldsByPartner, not a copy, and
        // submitForm reads it.
        for (int o = 0; o < currentFields.size(); o++) {
            HashMap<String, String> singleField = new HashMap<>();
            singleField = currentFields.get(o);

            //prepare views to display the details retrieved from the server
            if(currentFields.get(o).get("DropDown") != null){
                // Inflated with no parent, so the layout params set below are the ones used.
                TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.label_textview, null);
                tv.setText(singleField.get("FieldLabel"));
                // Labels take the loop index as id, while inputs take the field's Id, which
                // submitForm uses to find them again.
                tv.setId(o);
                tv.setLayoutParams(labelLP);
                tv.setTextSize(15);
                final Spinner branchSpinner = (Spinner) getActivity().getLayoutInflater().inflate(R.layout.spinner_view,null);
                branchSpinner.setLayoutParams(spinnerLP);
                // Integer.parseInt needs the field Id to be a decimal integer string; any other
                // text throws NumberFormatException.
                branchSpinner.setId(Integer.parseInt(singleField.get("Id")));
                linearLayout.addView(tv);
                linearLayout.addView(branchSpinner);

                String dropDownString = currentFields.get(o).get("DropDown");

                // branchList is replaced for each dropdown field, and submitForm reads
                // selectedBranchIndex against it.
                hasBranchDropdown = true;
                branchList = new ArrayList<>();
                String[] uniqueBranches = dropDownString.split(":");


                for(int u=0; u<uniqueBranches.length;u++){

                    // Splits at the last hyphen only, so branch names may contain hyphens:
                    // "North-East-11" gives "North-East" and "11".
                    String branches[] = uniqueBranches[u].split("-(?=[^-]*$)");

                    HashMap<String,String> singleBranch = new HashMap<>();
                    Logger.e("BANK BRANCH ===  ",branches[0]);
                    Logger.e("BANK CODE ===  ",branches[1]);

                    // Strips one double quote at each end, left over from the bracketed source
                    // text.
                    singleBranch.put("BranchName",branches[0].replaceAll("^\"|\"$", ""));
                    singleBranch.put("BranchCode",branches[1].replaceAll("^\"|\"$", ""));

                    branchList.add(singleBranch);

                }

                // The placeholder with code -1 goes last and is selected below, so the spinner
                // starts without a real branch showing.
                HashMap<String,String> singleBranch = new HashMap<>();
                singleBranch.put("BranchCode","-1");
                singleBranch.put("BranchName","Please select a Branch");
                branchList.add(singleBranch);
                Logger.e("arrayListAllBranches  ",branchList.toString());

                int lastPosition = branchList.size()-1;

                Logger.d("IDTypes === ", branchList.toString());
                KeyedListAdapter listAdapter = new KeyedListAdapter(
                        getActivity(),
                        branchList,
                        "BranchName");
                branchSpinner.setAdapter(listAdapter);

                // Uses the top-level SpinnerPositionListener of this package, built with the
                // fragment, to record the chosen position.
                branchSpinner.setOnItemSelectedListener(new com.normelix.HelloFinSurv.fragment.SpinnerPositionListener(AddRecipientFragment.this));

                branchSpinner.setSelection(lastPosition);


            }else {
                TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.label_textview, null);
                tv.setText(singleField.get("FieldLabel"));
                tv.setId(o);
                tv.setLayoutParams(labelLP);
                tv.setTextSize(15);
                EditText et = (EditText) getActivity().getLayoutInflater().inflate(R.layout.edittext_view,null);
                // For country code "in" the BeneficiaryBranchCode input types capital letters;
                // every other field takes plain text.
                if(selectedCountryCode != null && selectedCountryCode.equals("in") && singleField.get("FieldId") != null && singleField.get("FieldId").equals("BeneficiaryBranchCode")){
                    et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

                }else{
                    et.setInputType(InputType.TYPE_CLASS_TEXT);

                }
                et.setHint("Enter " + singleField.get("FieldLabel"));
                et.setLayoutParams(editLP);
                et.setId(Integer.parseInt(singleField.get("Id")));
                linearLayout.addView(tv);
                linearLayout.addView(et);

                dynamicFieldInputs.add(et);
            }


            singleField = null;
        }
        // An extra submit button is appended after the fields but set INVISIBLE at the end, so it
        // keeps its space without being usable; submission goes through submitButton.
        Button addButton = new Button(getActivity());
        addButton.setBackgroundResource(R.drawable.button_default);
        addButton.setText(getResources().getString(R.string.add_recipient));
        addButton.setTextColor(Color.parseColor("#FFFFFF"));
        addButton.setTextSize(13);
        addButton.setTypeface(null, Typeface.BOLD);

        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lparams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        lparams.gravity = Gravity.CENTER;
        // These margins are raw pixels, unlike the dp-converted ones above.
        lparams.topMargin = 10;
        lparams.rightMargin = 10;
        lparams.leftMargin = 10;
        addButton.setLayoutParams(lparams);
        linearLayout.addView(addButton);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();

            }
        });

        addButton.setVisibility(View.INVISIBLE);
    }

    /**
     * With only the placeholder it dismisses progressDialog and stops; when partners are not
     * user-chosen it builds the first partner's fields and hides the partner controls; otherwise
     * it fills the partner and relationship spinners.
     */
    static void onPartnersLoaded(AddRecipientFragment fragment){
        // Size 1 means the response held no partners, only the appended placeholder.
        if(fragment.partnerMaps.size() == 1){
            if(!(fragment.getActivity() ==null || fragment.getActivity().isFinishing())){
                fragment.progressDialog.dismiss();
            }
            return;
        }
        if(!fragment.partnersEnabled){
            fragment.clearDynamicFields();
            // Position 0 is the first real partner, since the placeholder is last.
            fragment.buildDynamicFields(0);
            bankId = fragment.partnerMaps.get(0).get("BankId");
            partnerCode = fragment.partnerMaps.get(0).get("PartnerId");
            fragment.partnerLabel.setVisibility(View.GONE);
            fragment.partnerSpinner.setVisibility(View.GONE);
            fragment.progressDialog.dismiss();
            return;
        }
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing()){
            return;
        }
        fragment.partnerAdapter = new BankSpinnerAdapter(fragment.getActivity(), fragment.partnerMaps);
        fragment.partnerSpinner.setAdapter(fragment.partnerAdapter);
        fragment.partnerLabel.setVisibility(View.VISIBLE);
        fragment.partnerSpinner.setVisibility(View.VISIBLE);
        // The spinner is opened for the user before its listener is attached.
        fragment.partnerSpinner.performClick();
        fragment.partnerSpinner.setOnItemSelectedListener(fragment.new PartnerSpinnerListener());
        // Selecting the last item, the placeholder, lets PartnerSpinnerListener clear the fields
        // and build none until the user picks a partner.
        fragment.partnerSpinner.setSelection(fragment.partnerMaps.size() -1, true);


        // The relationship spinner is filled from typeList, whose last entry is the null-id
        // placeholder when relations exist; the selection set below lands on it.
        fragment.typeSpinner.setAdapter(new SpinnerItemAdapter(fragment.getActivity(), fragment.typeList));
        fragment.typeSpinner.setOnItemSelectedListener(new com.normelix.HelloFinSurv.fragment.RelationshipSpinnerListener(fragment));
        //change the default selected value from 0
        fragment.typeSpinner.setSelection(fragment.typeList.size() -1, true);


    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }


    /**
     * Only obtains the analytics singleton; no event is sent from here.
     */
    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }

    /**
     * Mirrors onStart: fetches the analytics singleton and reports nothing.
     */
    @Override
    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
    }

}
