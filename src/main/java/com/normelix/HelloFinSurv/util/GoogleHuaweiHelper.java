/*
 * Wraps Firebase Remote Config and a Google Play services check for the app.
 * addDefaultRemoteConfigValues registers in-app fallback values for the keys read here, and the
 * two static getters read whatever value is currently active for a key. fetchBankList and
 * fetchNSave each fetch fresh values with a 30-minute cache window and activate them.
 * fetchBankList then hands a parsed bank list to a caller's listener, while fetchNSave copies a
 * subset of flags and texts into Prefs. All methods share the one FirebaseRemoteConfig instance,
 * so defaults should be registered before values are read, and values activated by either fetch
 * method become visible to every other reader.
 */
package com.normelix.HelloFinSurv.util;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.normelix.HelloFinSurv.model.Banks;

import java.util.HashMap;
import java.util.Map;

/**
 * Instance methods need an object only for the request-code field; the remote-config getters are
 * static and work without one.
 */
public class GoogleHuaweiHelper {

    /**
     * Request code passed to the Play services error dialog, which starts the resolution activity
     * for result; its result comes back to the activity under this code.
     */
    private final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;



    /**
     * Returns the active value for key as a string: a fetched-and-activated value if one exists,
     * otherwise the default registered in addDefaultRemoteConfigValues, otherwise the library's
     * static fallback.
     */
    public static String getRemoteConfigValue(String key)
    {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    /**
     * Same lookup as getRemoteConfigValue but parsed as a boolean; the primitive result is boxed,
     * so callers never receive null from here.
     */
    public static Boolean getRemoteConfigValueBoolean(String key)
    {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    /**
     * Builds a key-to-default map and registers it with Remote Config. Numbers go in as Integer
     * objects and are served back through any typed getter; for example fetchNSave reads the
     * default 24 for APP_UPDATE_SKIP_TIME_INTERVAL_HOURS with getDouble and gets 24.0. Every key
     * named in the locals below receives a default.
     */
    public void addDefaultRemoteConfigValues() {
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // The same literals are repeated in fetchNSave and deliverBankList, so a key renamed here
        // must be renamed there too, or the reader falls back to the library's static value
        // instead of this default.
        String firebase_key_img_enabled = "capture_images_enabled";
        String firebase_key_sof_self_employed_tnc = "SOF_SELF_EMPLOYED_TNC";
        String firebase_key_sof_employed_tnc = "SOF_EMPLOYED_TNC";
        String firebase_key_app_update_skip_interval = "APP_UPDATE_SKIP_TIME_INTERVAL_HOURS";
        String firebase_key_buy_airtime_enabled = "BUY_AIRTIME_ENABLED";
        String firebase_key_local_airtime_enabled = "LOCAL_AIRTIME_ENABLED";
        String firebase_key_international_airtime_enabled = "INTERNATIONAL_AIRTIME_ENABLED";
        String firebase_key_icon_url_enabled = "ENABLE_WEB_REDIRECTION_FROM_MALAICHA_CARD";
        String firebase_key_malaichacard_img_url = "MALAICHA_CARD_IMAGE";
        String firebase_key_local_bill_payment_enabled = "LOCAL_BILL_PAYMENT_ENABLED";
        String firebase_key_international_bill_payment_enabled = "INTERNATIONAL_BILL_PAYMENT_ENABLED";
        String firebase_key_buy_voucher_enabled = "BILL_PAYMENT_ENABLED";
        String firebase_key_internal_payment_max_limit = "INTERNAL_PAYMENT_MAX_LIMIT";
        String firebase_key_request_card_fees = "REQUEST_CARD_FEES";
        String firebase_key_call_center_number = "CALL_CENTER_NUMBER";
        String firebase_key_pay_recipient_max_limit = "PAY_RECIPIENT_MAX_LIMIT";
        String firebase_key_once_off_payment_recipient_max_limit = "ONCE_OFF_PAYMENT_MAX_LIMIT";
        String firebase_key_p2p_max_payment = "P2P_MAX_LIMIT";
        String firebase_key_eft_banks_on = "EFT_BANKS_ON";
        String firebase_key_tnc = "KYC_TNC";
        String firebase_key_eft_banks = "EFT_DETAILS";

        // Every feature switch defaults to on except the web redirection flag, so those features
        // stay enabled on a device where no fetch has ever succeeded.
        remoteConfigDefaults.put(firebase_key_img_enabled,true);
        remoteConfigDefaults.put(firebase_key_app_update_skip_interval,24);
        remoteConfigDefaults.put(firebase_key_buy_airtime_enabled,true);
        remoteConfigDefaults.put(firebase_key_local_airtime_enabled,true);
        remoteConfigDefaults.put(firebase_key_international_airtime_enabled,true);
        remoteConfigDefaults.put(firebase_key_icon_url_enabled,false);
        remoteConfigDefaults.put(firebase_key_malaichacard_img_url,"https://remit.example/customer-app/images/cheapest-way-to-send-groceries-home.png");
        remoteConfigDefaults.put(firebase_key_local_bill_payment_enabled,true);
        remoteConfigDefaults.put(firebase_key_international_bill_payment_enabled,true);
        remoteConfigDefaults.put(firebase_key_buy_voucher_enabled,true);
        // Limits and the card fee are whole numbers; read through getDouble or getLong they come
        // back unchanged in value, e.g. 25000 for P2P_MAX_LIMIT becomes 25000.0 via getDouble.
        remoteConfigDefaults.put(firebase_key_internal_payment_max_limit,1000000);
        remoteConfigDefaults.put(firebase_key_request_card_fees,30);
        remoteConfigDefaults.put(firebase_key_call_center_number,"0123456789");
        remoteConfigDefaults.put(firebase_key_pay_recipient_max_limit,100000);
        remoteConfigDefaults.put(firebase_key_once_off_payment_recipient_max_limit,1000001);
        remoteConfigDefaults.put(firebase_key_p2p_max_payment, 25000);
        remoteConfigDefaults.put(firebase_key_eft_banks_on,true);

        // Default KYC terms kept as an HTML fragment in a plain string; the markup is not rendered
        // or checked here, and whoever reads KYC_TNC receives it verbatim.
        remoteConfigDefaults.put(firebase_key_tnc,"<p> I accept that I am entering into a business relationship with Example Remit (Pty) Ltd, hereinafter referred to as ER, and accept and agree that:   <p><b><font color=black>The Terms and Conditions hereunder form an agreement between myself and ER.</font></b> </p>  <br><br>&nbsp;&nbsp;1. The Terms and Conditions of this agreement will remain in force until the business relationship between myself and ER is cancelled by me in writing. </br>                                                          <br><br>&nbsp;&nbsp;2. ER reserves the right to terminate the business relationship and withdraw from these Terms and Conditions at any time, ER will inform me of such termination.</br>                                                          <br><br>&nbsp;&nbsp;3. All information provided by me to ER is true and correct to the best of my knowledge and belief.</br>                                                          <br><br>&nbsp;&nbsp;4. It is a legal requirement to be 18 years of age to transact and I confirm that I am 18 years of age or older.</br>                                                          <br><br>&nbsp;&nbsp;5. I will be unable to transact until ER has approved me as a customer.</br>                                                          <br><br>&nbsp;&nbsp;6. Upon approval, I will receive an SMS advising me that I may transact.</br>                                                          <br><br>&nbsp;&nbsp;7. A fee may be charged for each transaction.</br>                                                          <br><br>&nbsp;&nbsp;8. Depending on the information I am able to provide, my transaction amount will be restricted to a maximum of R3 000 per day and R10 000 per month or R5 000 per day and R25 000 per month in line with ER\u2019s requirements.</br>                                                          <br><br>&nbsp;&nbsp;9. My transactions are restricted to a maximum of five beneficiaries per month.</br>                                                          <br><br><b><font color=black> &nbsp;&nbsp;10. I may transact with a person or persons I know for the following reasons only:</font></b></br>                                                          <br><br>\u2022As a gift (South African Reserve Bank Category 401)                                                          <br><br>\u2022Migrant worker remittances excluding compensation ((South African Reserve Bank Category 416)</br>                                                          <br><br>&nbsp;&nbsp;11. <b><font color=black>I will only transact for the reasons set out in 10 above and I will not transact any other reason which includes, but not limited to, business activities, illegal and/or unlawful activities and/or terrorist financing</font></b></br>                                                          <br><br>&nbsp;&nbsp;12. I will not abuse ER\u2019s services by contravening these Terms and Conditions.</br>                                                          <br><br>&nbsp;&nbsp;13. I authorise ER to sign the balance of payments integrated form on my behalf.</br>                                                          <br><br>&nbsp;&nbsp;14. I authorise ER to accept my instructions via telephonic and electronic means including, but not limited to, fax, email, internet, and mobile text message, as well as Unstructured Supplementary Service Data (USSD) and applications on a mobile device.</br>                                                          <br><br>&nbsp;&nbsp;15. All telephonic and electronic communications that claim to come from me to ER will be deemed to have come from me. While ER takes reasonable steps to ensure that all communications are authentic and come from me, it is not possible for ER to establish the authenticity thereof.</br>                                                          <br><br>&nbsp;&nbsp;16. All telephonic and electronic instructions that claim to come from me gives ER an irrevocable and unconditional authority to act on the instructions as communicated, although ER is not obliged to act on any instructions that claim to come from me. I am bound by all telephonic and electronic instructions that claim to come from me.</br>                                                          <br><br>&nbsp;&nbsp;17. ER accepts no liability for losses incurred by me for any cause whatsoever as a result of ER allowing me to communicate instructions to ER by telephonic or electronic means. <b><font color=black>I waive any rights that I have or may obtain against ER arising directly or indirectly from any losses or damages which I may suffer because ER acts on any instruction which claims to come from me and/or any information that I have provided to ER and/or any other information available to ER.</font></b></br>                                                          <br><br>&nbsp;&nbsp;18. I authorise ER to validate and verify information provided by me with third party service providers.</br>                                                          <br><br>&nbsp;&nbsp;19. Validation and verification of information includes, but is not limited to, identification documentation validation and verification, sanctions screening and any other form of validation, screening and/or verification as deemed necessary by ER.</br>   <br><br>&nbsp;&nbsp;20. ER reserves the right to accept or reject me as its customer based on the information I have provided to ER and any other information available to ER.</br>                                                          <br><br>&nbsp;&nbsp;21. ER may change the Terms and Conditions contained in this Agreement from time to time by informing me of any changes hereto.</br>                                                          <br><br> I confirm and agree to the Example Remit Terms and Conditions.</p> ");

        // Employed source-of-funds declaration template; tokens wrapped in tildes, such as ~Name~,
        // ~EmployerName~ and ~MonthlyIncome~, are left in the default unreplaced.
        remoteConfigDefaults.put(firebase_key_sof_employed_tnc,"<p><span style=\"color: #808080;\"><strong>Employed</strong></span></p> <p><span style=\"color: #95989a;\"> I, ~Name~ declare that I am employed by <strong> ~EmployerName~ </strong> that can be   contacted at <strong> ~EmployerContactNumber~ </strong> with a monthly income of <strong> ~MonthlyIncome~ </strong> derived from <strong> ~SourceOfFunds~ </strong> </span></p> <p>My Employer address is <strong> ~EmployerAddress~ </strong> </p> <p><span style=\"color: #95989a;\"> In order for Example Remit to process transactions on my behalf, I understand that I   am required to declare to Example Remit the source of the funds that I will be using   to conclude such transactions.</span></p> <p><strong> <span style=\"color: #808080;\">Customer Declaration:</span></strong></p> <p> <span style=\"color: #95989a;\">I hereby declare that:</span></p> <p><span style=\"color: #95989a;\"> 1.The source of the funds to be used for transactions through Example Remit is as   stated above;</span></p> <p><span style=\"color: #95989a;\"> 2.These funds are derived from legitimate sources and that I will provide the   required evidence of the source of funds if required to do so by Example Remit in the   future;</span></p> <p><span style=\"color: #95989a;\"> 3.Should my source of funds as declared above change, I will inform Example Remit   of  such change within one month;</span></p> <p><span style=\"color: #95989a;\"> 4.I understand the content of this declaration and that all information provided by   me to Example Remit is true and correct at the time of this declaration</span></p>") ;

        // Self-employed variant with its own token set, for example ~Occupation~ and
        // ~BusinessAddress~ in place of the employer fields.
        remoteConfigDefaults.put(firebase_key_sof_self_employed_tnc,"<p><span style=\"color: #808080;\"><strong>Self Declaration:</strong><br /><br />I, <strong> ~Name~ </strong> declare that I am <strong> self employed </strong> as a <strong> ~Occupation~ </strong> with a monthly income of <strong> ~MonthlyIncome~ </strong> </span></p> <p>My business address is <strong> ~BusinessAddress~ </strong> </p> <p> ~ContactNumber~ </p> <p><span style=\"color: #95989a;\">In order for Example Remit to process transactions on my behalf, I understand that I am required to declare to Example Remit the source of the funds that I will be using to conclude such transactions.</span></p> <p><span style=\"color: #808080;\"><strong>Customer Declaration:</strong> </span></p> <p><span style=\"color: #95989a;\">I hereby declare that:</span></p> <p><span style=\"color: #95989a;\"> 1. The source of the funds to be used for transactions through Example Remit is as stated above;</span></p> <p><span style=\"color: #95989a;\"> 2. These funds are derived from legitimate sources and that I will provide the required evidence of the source of funds if required to do so by Example Remit in the future;</span></p> <p><span style=\"color: #95989a;\"> 3. Should my source of funds as declared above change, I will inform Example Remit of such change within one month;</span></p> <p><span style=\"color: #95989a;\"> 4. I understand the content of this declaration and that all information provided by me to Example Remit is true and correct at the time of this declaration</span></p>") ;

        // Default bank list as a JSON object with a title and a banks array whose entries carry
        // payin point, account, branch code, logo, icon and visible fields; deliverBankList parses
        // this with Gson into Banks whenever EFT_BANKS_ON is true and no fetched value replaces
        // it.
        remoteConfigDefaults.put(firebase_key_eft_banks,"{\"title\":\"EFT Deposit funds into any of our bank accounts\",\"banks\":[{\"payin_point\":\"First national bank\",\"bank_name\":\"Example Remit Pty Ltd \",\"account_number\":\"62508532141\",\"branch_code\":\"250655\",\"branch_logo\":\"FNB.png\",\"branch_icon\":\"FNB_icn.png\",\"visible\":1},{\"payin_point\":\"Standard bank\",\"bank_name\":\"Example Remit Pty Ltd\",\"account_number\":\"12250252\",\"branch_code\":\"051001\",\"branch_icon\":\"StandardBank_icn.png\",\"branch_logo\":\"StandardBank.png\",\"visible\":1},{\"payin_point\":\"Nedbank\",\"bank_name\":\"Example Remit Pty Ltd\",\"account_number\":\"1137266708\",\"branch_code\":\"198765\",\"branch_logo\":\"Nedbank.png\",\"branch_icon\":\"Nedbank_icn.png\",\"visible\":1}]}");
        // Registration runs asynchronously and its Task is not kept, so this call belongs early in
        // startup, before the getters above or deliverBankList read any of these keys.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults);

    }

    /**
     * Asks Play services for its status on this device. Returns true only when services are
     * missing, outdated or disabled in a way the user can fix, after showing the library's
     * resolution dialog; returns false both when services are available and when the problem
     * cannot be resolved, the latter after a short toast.
     */
    public boolean checkForPlayService(Activity mActivity) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity);
        if (resultCode != ConnectionResult.SUCCESS) {

            // Resolvable errors get the library's dialog, which leads the user to install, update
            // or enable Play services; the dialog is shown on mActivity, so it must be a live
            // activity.
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
               GoogleApiAvailability.getInstance().getErrorDialog(mActivity, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
                return true;
            } else {
                Toast.makeText(mActivity,
                        "This app won’t run unless you download Google Play service." +
                                "Please download the google play service",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            return false;
        }

    }



    /**
     * Fetches with a 1800-second (30-minute) minimum interval, so a call within 30 minutes of the
     * last successful fetch is answered from cache without a network request. Both outcomes end in
     * deliverBankList, so the listener is called once per call: with the newly activated list
     * after a successful fetch, or with the values already active (or the defaults) after a
     * failure.
     */
    public void fetchBankList(final FirebaseOnCompleteListener firebaseOnCompleteListener) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetch(1800L).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Only the success branch calls b. On failure the values read are those
                // already in place.
                if (task.isSuccessful()) {
                    // activate promotes the fetched values to active; an OnCompleteListener fires
                    // whether activation succeeds or fails, so delivery does not depend on its
                    // outcome.
                    FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> activateTask) {
                            // Runs on the thread Tasks uses for listeners, the main thread by
                            // default, so the caller's listener is invoked there too.
                            deliverBankList(firebaseOnCompleteListener);
                        }
                    });
                } else {
                    // Failure is only logged; no error reaches the listener, which cannot tell a
                    // stale list from a fresh one.
                    Logger.d("Anaytics Service", "Fetch Failed");
                    deliverBankList(firebaseOnCompleteListener);
                }
            }
        });


    }

    /**
     * Reads the active EFT_BANKS_ON switch and, when it is on, parses the active EFT_DETAILS
     * string into a Banks object; when it is off the listener receives null, which callers must
     * handle. The string must be JSON that Gson can map to Banks, since Gson throws
     * JsonSyntaxException on malformed input and nothing here catches it.
     */
    private void deliverBankList(FirebaseOnCompleteListener firebaseOnCompleteListener) {
        if(FirebaseRemoteConfig.getInstance().getBoolean("EFT_BANKS_ON")){
            String json = FirebaseRemoteConfig.getInstance().getString("EFT_DETAILS");
            Gson g = new Gson();
            Banks bank = g.fromJson(json,Banks.class);
            firebaseOnCompleteListener.onComplete(bank);

        }else{
            // With the default switch value of true this branch is reached only when a fetched
            // value turns EFT_BANKS_ON off.
            firebaseOnCompleteListener.onComplete(null);
        }
    }


    /**
     * Fetches with the same 30-minute window as fetchBankList, activates, and on activation
     * success copies eleven of the active values into Prefs. Unlike fetchBankList, nothing is
     * written when the fetch or the activation fails, so Prefs keeps whatever it held before.
     */
    public void fetchNSave() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetch(1800L).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    final FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
                    // onSuccess also runs when activate reports false because nothing new was
                    // activated; the Boolean is ignored, so Prefs is rewritten with the same
                    // values in that case.
                    rc.activate().addOnSuccessListener(new OnSuccessListener<Boolean>() {

                        @Override
                        public void onSuccess(Boolean result) {
                            Prefs prefs = new Prefs();
                            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                            // These literals duplicate the keys in addDefaultRemoteConfigValues;
                            // for any key the server does not supply, the value copied to Prefs is
                            // that default.
                            String firebase_key_img_enabled = "capture_images_enabled";
                            String firebase_key_sof_self_employed_tnc = "SOF_SELF_EMPLOYED_TNC";
                            String firebase_key_sof_employed_tnc = "SOF_EMPLOYED_TNC";
                            String firebase_key_app_update_skip_interval = "APP_UPDATE_SKIP_TIME_INTERVAL_HOURS";
                            String firebase_key_buy_airtime_enabled = "BUY_AIRTIME_ENABLED";
                            String firebase_key_local_airtime_enabled = "LOCAL_AIRTIME_ENABLED";
                            String firebase_key_international_airtime_enabled = "INTERNATIONAL_AIRTIME_ENABLED";
                            String firebase_key_icon_url_enabled = "ENABLE_WEB_REDIRECTION_FROM_MALAICHA_CARD";
                            String firebase_key_malaichacard_img_url = "MALAICHA_CARD_IMAGE";
                            String firebase_key_local_bill_payment_enabled = "LOCAL_BILL_PAYMENT_ENABLED";
                            String firebase_key_international_bill_payment_enabled = "INTERNATIONAL_BILL_PAYMENT_ENABLED";


                            boolean imgEnabled = firebaseRemoteConfig.getBoolean(firebase_key_img_enabled);
                            String sofun_tnc = firebaseRemoteConfig.getString(firebase_key_sof_self_employed_tnc);
                            String sof_tnc = firebaseRemoteConfig.getString(firebase_key_sof_employed_tnc);
                            // getDouble parses the stored value, so the default 24 becomes 24.0
                            // and is narrowed to 24.0f for Prefs.
                            float intervalHour = (float) firebaseRemoteConfig.getDouble(firebase_key_app_update_skip_interval);
                            prefs.setCaptureImagesEnabled(imgEnabled);
                            prefs.setSofSelfEmployedTnc(sofun_tnc);
                            prefs.setSofEmployedTnc(sof_tnc);
                            prefs.setAppUpdateSkipTimeInterval(intervalHour);

                            boolean isAirtimeEnable = firebaseRemoteConfig.getBoolean(firebase_key_buy_airtime_enabled);
                            boolean isLocalAirTimeEnable  = firebaseRemoteConfig.getBoolean(firebase_key_local_airtime_enabled);
                            boolean isInternationAirTimeEnable  = firebaseRemoteConfig.getBoolean(firebase_key_international_airtime_enabled);




                            boolean isIconUrlEnabled = firebaseRemoteConfig.getBoolean(firebase_key_icon_url_enabled);
                            String malaicha_card_img_url = firebaseRemoteConfig.getString(firebase_key_malaichacard_img_url);

                            boolean isLocalBillPymentEnable  = firebaseRemoteConfig.getBoolean(firebase_key_local_bill_payment_enabled);
                            boolean isInternationBillPymentEnable  = firebaseRemoteConfig.getBoolean(firebase_key_international_bill_payment_enabled);


                            // Each read above is written to its own Prefs setter; keys that have
                            // defaults but are not read here, such as the payment limits, the call
                            // centre number, KYC_TNC and the EFT details, are not copied and stay
                            // reachable only through the getters.
                            prefs.setIsAirtimeEnable(isAirtimeEnable);
                            prefs.setIsLocalAirtimeEnable(isLocalAirTimeEnable);
                            prefs.setIsInternationalAirtimeEnable(isInternationAirTimeEnable);
                            prefs.setWebRedirectionMalaicha(isIconUrlEnabled);
                            prefs.setMalaichaCardImg(malaicha_card_img_url);
                            prefs.setIsLocalBillPaymentEnable(isLocalBillPymentEnable);
                            prefs.setIsInternationalBillPaymentEnable(isInternationBillPymentEnable);


                        }
                    });
                } else {
                    // A failed fetch leaves both the active values and Prefs untouched.
                    Logger.d("Anaytics Service", "Fetch Failed");
                }
            }
        });


    }

//===============================================================================
// Defining Interface callBacks
//===============================================================================

    public interface FirebaseOnCompleteListener {
        /**
         * Called once per fetchBankList call, with null when EFT_BANKS_ON is false.
         */
        void onComplete(Banks bank);
    }

}
