/*
 * Static helpers that build explicit Intents to move between screens and to start background
 * upload services. Many screens are reached through DetailsActivity, where an integer FRAGMENT_ID
 * extra, and sometimes TAB_POSITION, travels with the intent. Extra keys are plain strings, so the
 * receiving activity must read them with exactly the spelling used here. Several methods that jump
 * to a root screen, such as tabs, home, login, sign-up or the bank screen, finish the caller when
 * it is an Activity. Upload services are started as foreground services from Android O on and as
 * plain services before that. No state is shared between calls.
 */
package com.normelix.HelloFinSurv.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.billpayment.BillPaymentsActivity;
import com.normelix.HelloFinSurv.chat.LiveChatActivity;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.SOFActivity;
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.kyc.PreCreateCustomerActivity;
import com.normelix.HelloFinSurv.login.NewLoginActivity;
import com.normelix.HelloFinSurv.login.activity.NewPinActivity;
import com.normelix.HelloFinSurv.login.activity.ResetPinActivity;
import com.normelix.HelloFinSurv.main.TabHelloActivity;
import com.normelix.HelloFinSurv.model.AddRemittanceFragmentBundel;
import com.normelix.HelloFinSurv.model.AddRemittancePerCountryBundel;
import com.normelix.HelloFinSurv.model.EditRecipientFragmentBundel;
import com.normelix.HelloFinSurv.model.ReceiptActivityReversalFragmentBundle;
import com.normelix.HelloFinSurv.model.UploadDocModel;
import com.normelix.HelloFinSurv.picker.PickerActivity;
import com.normelix.HelloFinSurv.services.KycImageUploadService;
import com.normelix.HelloFinSurv.services.ReUploadCustomerService;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.services.SignUpRewardReadService;

import java.util.List;

public class Navigate {

    /**
     * Opens TabHelloActivity with an onLogout extra and finishes the caller only when it is an
     * Activity; a non-Activity context just starts the screen.
     */
    public static void backTOHelloActivityOnLogOut(Context context) {
        Intent logOut = new Intent(context, TabHelloActivity.class);
        logOut.putExtra("onLogout", "");
        context.startActivity(logOut);
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * The tab id travels under the key TabHelloActivity. CLEAR_TOP removes any activities stacked
     * above an existing TabHelloActivity in the task instead of adding a second copy on top.
     */
    public static void backToTabHelloActivity(Context context, int tabId) {
        Intent backToTab = new Intent(context, TabHelloActivity.class);
        backToTab.putExtra("TabHelloActivity", tabId);
        backToTab.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(backToTab);
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * Thin wrapper around Activity.finish, used by the bank launchers after they start the bank
     * screen.
     */
    public static void finshActivity(Activity activity) {
        activity.finish();
    }

    /**
     * When CommonMethods reports no network, nothing starts and the void return gives the caller
     * no sign of it. From Android O on, a service started this way must be a foreground service,
     * hence the version branch.
     */
    public static void startKycImageUploadService(Context context,Boolean isGeneralService) {
        if (CommonMethods.isNetworkAvailable(context)) {
            Intent intent = new Intent(context, KycImageUploadService.class);
            // A boxed Boolean matches the Serializable overload of putExtra, so a null argument is
            // stored as is rather than unboxed.
            intent.putExtra("isGeneralService", isGeneralService);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * Same network check and version branch as the KYC upload, but with no extras.
     */
    public static void startStatuslElevenUploadService(Context context) {
        if (CommonMethods.isNetworkAvailable(context)) {
            Intent intent = new Intent(context, ReUploadCustomerService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * The context must be an Activity, because it is cast without a check to apply the transition
     * animation; FRAGMENT_ID 104 is sent with TAB_POSITION 0.
     */
    public static void toAddRecipient(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 104);
        intent.putExtra("TAB_POSITION", 0);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.h_fragment_close_enter, R.anim.h_fragment_open_exit);
    }

    /**
     * The bank screen class is resolved by name at run time through Class.forName. NEW_TASK with
     * CLEAR_TASK makes it the root of a fresh task and removes every activity the task held.
     */
    public static void toBankAccountConfirmation(Context context, String AppVersionTag, String appPriorityTag, Uri uri) {
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("za.co.normelix.bank.MainActivity_"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("AppVersion", AppVersionTag);
        intent.putExtra("Priority", appPriorityTag);
        intent.putExtra("AccountConfirmation", "Account \nconfirmation");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The uri is sent as a string and only when present, so for a null argument the receiver
        // finds no uri key.
        if (uri != null)
            intent.putExtra("uri", uri.toString());
        context.startActivity(intent);
        if (context instanceof Activity)
            Navigate.finshActivity((Activity) context);
    }

    /**
     * No task flags are set here, so the bank screen is pushed onto the current task, carrying a
     * navigateToAirtime extra.
     */
    public static void toBankAirtime(Context context, String AppVersionTag, String appPriorityTag) {
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("za.co.normelix.bank.MainActivity_"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("AppVersion", AppVersionTag);
        intent.putExtra("Priority", appPriorityTag);
        intent.putExtra("navigateToAirtime", "Buy airtime");
        context.startActivity(intent);
        if (context instanceof Activity)
            Navigate.finshActivity((Activity) context);
    }

    /**
     * Plain entry into the bank screen: only the two tags and an optional uri, with no task flags
     * and no navigation extra.
     */
    public static void toBankApp(Context context, String AppVersionTag, String appPriorityTag, Uri uri) {
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("za.co.normelix.bank.MainActivity_"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("AppVersion", AppVersionTag);
        intent.putExtra("Priority", appPriorityTag);
        if (uri != null)
            intent.putExtra("uri", uri.toString());
        context.startActivity(intent);
        if (context instanceof Activity)
            Navigate.finshActivity((Activity) context);
    }

    /**
     * Same as the airtime launcher but with a navigateToBillPayment extra.
     */
    public static void toBankBillPayments(Context context, String AppVersionTag, String appPriorityTag) {
        Intent intent = null;
        try {
            intent = new Intent(context, Class.forName("za.co.normelix.bank.MainActivity_"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("AppVersion", AppVersionTag);
        intent.putExtra("Priority", appPriorityTag);
        intent.putExtra("navigateToBillPayment", "Bill payment");
        context.startActivity(intent);
        if (context instanceof Activity)
            Navigate.finshActivity((Activity) context);
    }

    /**
     * The caller is not finished, so going back returns to it.
     */
    public static void toChangePin(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 102);
        context.startActivity(intent);
    }

    /**
     * The context must be an AppCompatActivity because of the cast; the result comes back to its
     * onActivityResult with request code 1001.
     */
    public static void toChooseLanguage(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 109);
        ((AppCompatActivity) context).startActivityForResult(intent, 1001);
    }

    /**
     * With CLEAR_TOP, an existing DetailsActivity in the task is reused and everything above it is
     * dropped; the document type travels as DOC_TYPE.
     */
    public static void toConfirmDocUploadFragment(Context context, String value) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("DOC_TYPE", value);
        intent.putExtra("FRAGMENT_ID", 113);
        context.startActivity(intent);
    }

    public static void toDocTypeSelectionFragment(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 112);
        context.startActivity(intent);
    }

    /**
     * The bundle object travels under the key EditRecipientFragment with FRAGMENT_ID 105.
     */
    public static void toEditRecipientFragment(Context context, EditRecipientFragmentBundel bundel) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 105);
        intent.putExtra("EditRecipientFragment", bundel);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP plus finishing the caller leaves HomePageActivity on screen with nothing of the
     * caller's stack above it.
     */
    public static void toHomePageActivity(Context context) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if (context instanceof Activity) ((Activity) context).finish();
    }


    public static void toInfo(Context context) {
        // The test is strictly greater than O. On API 26 and below the in-app screen FRAGMENT_ID
        // 101 opens; from API 27 the page opens in whichever app handles ACTION_VIEW for it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://support.example/frequently-asked-questions/")));

        } else {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("FRAGMENT_ID", 101);
            context.startActivity(intent);
        }
    }

    /**
     * The feedback form is the call-me-back enquiry screen, which HomePageActivity opens when its
     * push-callback extra is non-empty.
     */
    public static void toFeedbackActivity(Context context) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(context.getString(R.string.push_callback), "feedback");
        context.startActivity(intent);
        if (context instanceof Activity) ((Activity) context).finish();
    }

    public static void toLiveChatActivity(Context context) {
        context.startActivity(new Intent(context, LiveChatActivity.class));
    }

    /**
     * With isValidated true nothing is launched: the caller only finishes, returning to whatever
     * lies beneath it. Otherwise the login screen becomes the root of a fresh task, because
     * NEW_TASK with CLEAR_TASK empties the current one.
     */
    public static void toLoginActivity(Context activityContext, Uri uri, boolean isFromForgotPin, boolean isValidated, String number) {
        if (isValidated) {
            if (activityContext instanceof Activity)
                ((Activity) activityContext).finish();
            return;
        }
        Intent intent = new Intent(activityContext, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_RESET_PIN", isFromForgotPin);
        intent.putExtra("EXTRA_CELLPHONE_NUMBER", number);
        // activityUri is added only for a non-null uri.
        if (uri != null)
            intent.putExtra("activityUri", uri.toString());
        activityContext.startActivity(intent);
        if (activityContext instanceof Activity)
            ((Activity) activityContext).finish();
    }

    /**
     * Same as toLoginActivity without the isValidated early return, so the login screen always
     * opens.
     */
    public static void toLoginActivityWithClearTop(Context activityContext, Uri uri, boolean isFromForgotPin, boolean isValidated, String number) {
        Intent intent = new Intent(activityContext, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXTRA_RESET_PIN", isFromForgotPin);
        intent.putExtra("EXTRA_CELLPHONE_NUMBER", number);
        if (uri != null)
            intent.putExtra("activityUri", uri.toString());
        activityContext.startActivity(intent);
        if (activityContext instanceof Activity)
            ((Activity) activityContext).finish();
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so naviagationkey is present only
     * for a non-empty value.
     */
    public static void toNewLoginActivity(Context context, String value) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        if(!TextUtils.isEmpty(value)){
            intent.putExtra("naviagationkey",value);
        }
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * The context must be an Activity, since it is finished through a cast without a check; number
     * and password travel as EXTRA_CELLPHONE_NUMBER and EXTRA_PASSWORD.
     */
    public static void toNewPinActivity(Context redirectContext, String msidsnn, String pass) {
        Intent intent = new Intent(redirectContext, NewPinActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_CELLPHONE_NUMBER", msidsnn);
        intent.putExtra("EXTRA_PASSWORD", pass);
        redirectContext.startActivity(intent);
        ((Activity) redirectContext).finish();
    }

    public static void toNotifications(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 103);
        context.startActivity(intent);
    }


    /**
     * FRAGMENT_ID 225, with the reference code and the tab position both chosen by the caller.
     */
    public static void toPayInPointsActivity(Context context, String refCode, int position) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 225);
        intent.putExtra("REFERENCE_NUMBER", refCode);
        intent.putExtra("TAB_POSITION", position);
        context.startActivity(intent);
    }

    /**
     * Each argument becomes its own extra; the attachment count uses the key numberOfAttachemnt,
     * which the picker must read with that exact spelling.
     */
    public static void toPickerActivity(Context context, int fragmentTag, String docCode, String subDocCode, int attachmentNumber, boolean isImage, int documentType) {
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra("fragmentTag", fragmentTag);
        intent.putExtra("numberOfAttachemnt", attachmentNumber);
        intent.putExtra("subDocCode", subDocCode);
        intent.putExtra("docCode", docCode);
        intent.putExtra("is_image_doc", isImage);
        intent.putExtra("upload_doc_type", documentType);
        context.startActivity(intent);
    }

    public static void toReceiptActivityReversalFragment(Context context, ReceiptActivityReversalFragmentBundle bundle) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 110);
        intent.putExtra("ReceiptActivityReversalDetails", bundle);
        context.startActivity(intent);
    }

    /**
     * Starts BillPaymentsActivity on the current task and finishes the caller, so going back does
     * not return to it.
     */
    public static void toRemitBillPayments(Context context) {
        context.startActivity(new Intent(context, BillPaymentsActivity.class));
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * Like backToTabHelloActivity, but no tab id is sent.
     */
    public static void toRemitDashboard(Context context) {
        Intent remitDashboardIntent = new Intent(context, TabHelloActivity.class);
        remitDashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(remitDashboardIntent);
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * The caller is not finished here; the username travels as Username.
     */
    public static void toResetPinActivity(Context context, String username) {
        Intent intent = new Intent(context, ResetPinActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Username", username);
        context.startActivity(intent);
    }

    /**
     * FRAGMENT_ID 107 is sent with TAB_POSITION 3.
     */
    public static void toRewardsHistroy(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("TAB_POSITION", 3);
        intent.putExtra("FRAGMENT_ID", 107);
        context.startActivity(intent);
    }

    /**
     * Collects the stored SOF images for the current hgId: those fetched with 0 every time, plus
     * those fetched with 3 when isAddonUpload is true. If the combined list is empty, no service
     * starts. This starter makes no network check.
     */
    public static void toSOFService(Context context, boolean isAdditional, boolean isAddonUpload) {
        Prefs prefs = new Prefs(context);
        ConsumerDatabaseHelper consumerDatabaseHelper = ConsumerDatabaseHelper.getInstance(context);
        List<UploadDocModel> sofImages = consumerDatabaseHelper.getSofDocImages(0, prefs.getHgId());
        if (isAddonUpload)
            sofImages.addAll(consumerDatabaseHelper.getSofDocImages(3, prefs.getHgId()));
        if (sofImages.isEmpty())
            return;
        // The two Logger calls only record which branch ran and do not change the intent.
        if (isAdditional) {
            Logger.d("test", "<<<<<<<<<<<<<<<<");
        } else
            Logger.d("test", ">>>>>>>>>>>>>>>>>>>>>>false");
        Intent service = new Intent(context, SOFUploadService.class);
        // The extra is set only when true, so otherwise the service finds it absent rather than
        // false.
        if (isAdditional)
            service.putExtra("AddAditionalDocToUpload", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * FRAGMENT_ID 106 with the recipient bundle; the context must be an Activity for the animation
     * cast.
     */
    public static void toSendCashByRecipient(Context context, AddRemittanceFragmentBundel remittanceFragmentBundel) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 106);
        intent.putExtra("TAB_POSITION", 0);
        intent.putExtra("recipientDetails", remittanceFragmentBundel);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.h_fragment_close_enter, R.anim.h_fragment_open_exit);
    }

    /**
     * Goes straight to SendCashByCountryActivity rather than through DetailsActivity, with
     * TAB_POSITION 1 and the bundle under the key SendCashByCountryActivity.
     */
    public static void toSendCashCountryActivity(Context context, AddRemittancePerCountryBundel bundel) {
        Intent intent = new Intent(context, SendCashByCountryActivity.class);
        intent.putExtra("TAB_POSITION", 1);
        intent.putExtra("SendCashByCountryActivity", bundel);
        context.startActivity(intent);
    }

    public static void toSignUpActivity(Context context) {

        context.startActivity(new Intent(context, PreCreateCustomerActivity.class));
        if (context instanceof Activity)
            ((Activity) context).finish();

    }

    public static void toSignUpRewardReadService(Context context) {
        context.startService(new Intent(context, SignUpRewardReadService.class));
    }

    public static void toSof(Context context) {
        context.startActivity(new Intent(context, SOFActivity.class));
    }

    /**
     * FRAGMENT_ID 226, and the caller stays on the stack.
     */
    public static void toTransSucessfull(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("FRAGMENT_ID", 226);
        context.startActivity(intent);
    }

    /**
     * Same as the one-argument toHomePageActivity, but also passes the caller's name under the key
     * AcitivtyName.
     */
    public static void toHomePageActivity(Context context, String activityName) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AcitivtyName",activityName);
        context.startActivity(intent);
        if (context instanceof Activity)
            ((Activity) context).finish();
    }

    /**
     * With isFromResetPin true the caller only finishes. Otherwise the login screen starts a fresh
     * task and on this path always receives isFromResetPinFragment set to true.
     */
    public static void toLoginActivity(Context context, boolean isFromResetPin) {
        if(isFromResetPin){
            if(context instanceof Activity)
                ((Activity)context).finish();
            return;
        }
        Intent loginActivity = new Intent(context, NewLoginActivity.class);
        loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginActivity.putExtra("isFromResetPinFragment",true);
        context.startActivity(loginActivity);
        if (context instanceof Activity)
            ((Activity) context).finish();
    }


}
