/*
 * Shows one payment recipient's details and lets the user pay, edit or delete that recipient, or
 * leave the screen. The recipient arrives as a parcelable under the "info" argument, and the
 * caller's origin arrives under "is_from". bindRecipientDetails copies the recipient's fields out
 * and picks either a reduced public-recipient layout or a full bank-details layout. That choice
 * depends on the recipient type and on the current action held by the AnalyticsTracker singleton.
 * When the bank name is missing, the bank code is shown first and FetchBankCodesPresenter is asked
 * for the code list; its reply in displayBankCodes swaps in the matching description. The view
 * fields and the presenter must both exist before bindRecipientDetails runs.
 */
package za.co.normelix.bank.payment.recipients;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.BankCode;
import za.co.normelix.bank.payment.fragments.PaymentDetailsFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.interfaces.BankCodesView;
import za.co.normelix.bank.payment.presenter.FetchBankCodesPresenter;
import za.co.normelix.bank.recipient.managerecipients.DeleteRecipientFragment;
import za.co.normelix.bank.recipient.managerecipients.DeleteRecipientFragment_;
import za.co.normelix.bank.recipient.managerecipients.EditRecipientFragment;
import za.co.normelix.bank.recipient.managerecipients.EditRecipientFragment_;
import za.co.normelix.bank.utils.StringUtil;

public class RecipientDetailsFragment extends BaseFragment implements BankCodesView {
    /**
     * Copied from recipientInfo in bindRecipientDetails. The public branch reads
     * statementDescription and myStatement, while the private branch reads statementText and
     * myStatementText instead.
     */
    String myStatement, accountNumber, bankName, branchCode, statementText, myStatementText, cellphoneNumber;
    String accountHolderName, recipientName, emailAddress, statementDescription;
    /**
     * Read from the "info" argument. displayBankCodes changes its bank name in place, and the same
     * object is handed to the edit, delete and pay screens.
     */
    RecipientInformationContract recipientInfo;

    /**
     * Null until the subclass's onViewChanged looks them up, and set back to null in its
     * onDestroyView, so they are only usable while the view exists.
     */
    TextView textViewRecipientDetails, textViewStatementDescription,
            textViewMyStatement, textViewAccNumber, textViewBank,
            textViewBranchCode, textViewBuyAirtime, textViewName,
            textViewEditRecipient, textViewDeleteRecipient, notificationInformationHeader,
            textViewCellphoneNumber, textViewEmailAddress, labelCellphoneNumber,
            labelEmailAddress, labelStatement;

    Button buttonDone;

    ImageButton bnBuyAirtime, bnPayRecipient, bnEditRecipient, bnDeleteRecipient;

    ImageView imageViewProfilePic;

    ConstraintLayout bankDetailsLayout, btnDoneLayout, notificationDetailsLayout;

    private FetchBankCodesPresenter bankCodesPresenter;

    /**
     * When true, onResume shows the action bar without the up arrow and installs BackKeyListener,
     * which consumes the back key.
     */
    public boolean handlesBackKey = false;

    @Override
    public void initPresenter() {
        // Must run before bindRecipientDetails, which calls fetchBankCodes whenever the recipient
        // has no bank name.
        bankCodesPresenter = new FetchBankCodesPresenter(this);
    }

    @Override
    public void displayBankCodes(ArrayList<BankCode> bankCodes) {
        // Every entry is checked, so each matching code rewrites the bank label. The comparison is
        // an exact, case-sensitive equals. If no code matches, the label keeps the raw bank code
        // placed there by bindRecipientDetails.
        for (BankCode b : bankCodes) {
            if (b.getBankCode().equals(recipientInfo.getBankCode())) {
                recipientInfo.setBankName(b.getBankDescription());
                textViewBank.setText(StringUtil.capitalizeWord(b.getBankDescription().toLowerCase()));
            }
        }
    }

    public void onRequestDone() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item exits through the same routing as the Done button, minus the argument
        // check.
        if (item.getItemId() == R.id.action_close) {
            finishOrGoBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar supportActionBar = activity.getSupportActionBar();
        // Without an action bar, the back-key setup below is skipped as well.
        if (supportActionBar == null) {
            return;
        }

        if (handlesBackKey) {
            supportActionBar.show();
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            // The view must be focusable and focused, because a View's key listener only receives
            // key events while that view holds focus.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new BackKeyListener(this));
        }

    }

    // Fills the screen for either a public (third party) or a private recipient
    public void bindRecipientDetails() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar supportActionBar = activity.getSupportActionBar();
        // Requires non-null arguments carrying a RecipientInformationContract under "info";
        // otherwise this line throws.
        recipientInfo = (RecipientInformationContract) getArguments().getParcelable("info");
        // Enables the options menu so that onOptionsItemSelected receives the close action.
        setHasOptionsMenu(true);
        statementDescription = recipientInfo.getStatementDescription();
        myStatement = recipientInfo.getMyStatement();
        accountNumber = recipientInfo.getAccountNumber();
        bankName = recipientInfo.getBankName();
        branchCode = recipientInfo.getBranchCode();
        statementText = recipientInfo.getStatementText();
        myStatementText = recipientInfo.getMyStatementText();
        accountHolderName = recipientInfo.getAccountHolderName();
        recipientName = recipientInfo.getRecipientName();
        cellphoneNumber = recipientInfo.getCellphoneNumber();
        emailAddress = recipientInfo.getEmailAddress();

        // This check runs first, so a recipient of type 2 always gets the public layout, even when
        // the current action is "Edit recipient". The action comparison ignores case.
        if (AnalyticsTracker.getInstance().getCurrentAction().equalsIgnoreCase("Add third party beneficiary") || recipientInfo.getRecipientType() == 2) {
            //This is public/3rd party recipient
            supportActionBar.setTitle(getString(R.string.payment_label_my_public_recipients));
            imageViewProfilePic.setImageResource(R.drawable.ic_public_recipient);
            textViewRecipientDetails.setVisibility(View.GONE);
            bankDetailsLayout.setVisibility(View.GONE);
            bnBuyAirtime.setVisibility(View.GONE);
            notificationInformationHeader.setVisibility(View.GONE);
            notificationDetailsLayout.setVisibility(View.GONE);
            textViewBuyAirtime.setVisibility(View.GONE);

            // The Done button is the only way out offered in this layout, besides the menu close
            // item.
            btnDoneLayout.setVisibility(View.VISIBLE);

            if (recipientName != null) {
                textViewName.setText(StringUtil.capitalizeWord(recipientName.toLowerCase()));
            }
            if (statementDescription != null) {
                textViewStatementDescription.setText(StringUtil.capitalizeWord(statementDescription.toLowerCase()));
            }
            if (myStatement != null) {
                textViewMyStatement.setText(StringUtil.capitalizeWord(myStatement.toLowerCase()));
            }
            // Public recipients reuse the statement row, with a label specific to public
            // recipients.
            labelStatement.setText(getString(R.string.recipients_txt_public_recipient_statement_description));
        } else if (AnalyticsTracker.getInstance().getCurrentAction().equalsIgnoreCase("Add recipient") || AnalyticsTracker.getInstance().getCurrentAction().equalsIgnoreCase("Save recipient") || AnalyticsTracker.getInstance().getCurrentAction().equalsIgnoreCase("Pay recipient") || AnalyticsTracker.getInstance().getCurrentAction().equalsIgnoreCase("Edit recipient")) {

            // Reached only for the four listed actions. With any other action and a type other
            // than 2, nothing is bound and the layout stays as inflated.
            supportActionBar.setTitle(getString(R.string.payment_label_my_recipients));

            textViewRecipientDetails.setVisibility(View.VISIBLE);
            bankDetailsLayout.setVisibility(View.VISIBLE);
            btnDoneLayout.setVisibility(View.VISIBLE);

            // The private layout shows the account holder's name rather than the recipient name
            // used by the public branch.
            if (accountHolderName != null) {
                textViewName.setText(StringUtil.capitalizeWord(accountHolderName.toLowerCase()));
            }

            if (accountNumber != null) {
                textViewAccNumber.setText(accountNumber);
            }
            if (bankName != null) {
                textViewBank.setText(StringUtil.capitalizeWord(bankName.toLowerCase()));
            } else {
                // Shows the raw code as a placeholder. The fetch below replaces it through
                // displayBankCodes when a matching code comes back.
                textViewBank.setText(recipientInfo.getBankCode());
                bankCodesPresenter.fetchBankCodes();
            }
            if (branchCode != null) {
                textViewBranchCode.setText(branchCode);
            }
            if (statementText != null) {
                textViewStatementDescription.setText(StringUtil.capitalizeWord(statementText.toLowerCase()));
            }
            if (myStatementText != null) {
                textViewMyStatement.setText(StringUtil.capitalizeWord(myStatementText.toLowerCase()));
            }
            // TextUtils.isEmpty treats null and "" alike. With neither contact present, the whole
            // notification section is hidden; with only one present, just the missing row is
            // hidden below.
            if (TextUtils.isEmpty(cellphoneNumber) && TextUtils.isEmpty(emailAddress)) {
                notificationInformationHeader.setVisibility(View.GONE);
                notificationDetailsLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cellphoneNumber)) {
                textViewCellphoneNumber.setText(cellphoneNumber);
            } else {
                labelCellphoneNumber.setVisibility(View.GONE);
                textViewCellphoneNumber.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(emailAddress)) {
                textViewEmailAddress.setText(emailAddress);
            } else {
                labelEmailAddress.setVisibility(View.GONE);
                textViewEmailAddress.setVisibility(View.GONE);
            }
        }

    }

    void checkArgumentsAndExit() {
        // finishOrGoBack reads "is_from" without a null check, so the check happens here, before
        // exiting from the Done button.
        if (getArguments() == null || getArguments().getString("is_from") == null) {
            throw new RuntimeException("Need to pass arguments");
        }

        finishOrGoBack();
    }

    private void finishOrGoBack() {
        // The origin is checked before the current action. For example, is_from "Payments" with
        // action "Edit recipient" still finishes the activity, while is_from "Add" with action
        // "Edit recipient" pops the back stack instead.
        if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
            getActivity().finish();
        } else if (getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
            getActivity().finish();
        } else if (AnalyticsTracker.getInstance().getCurrentAction().equalsIgnoreCase("Add recipient") || AnalyticsTracker.getInstance()
                .getCurrentAction()
                .equalsIgnoreCase("Add third party beneficiary")) {
            // A flag of 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is
            // removed along with everything above it.
            getActivity().getSupportFragmentManager().popBackStack("AddRecipientDashboard", 1);
        } else if (AnalyticsTracker.getInstance().getCurrentAction().equalsIgnoreCase("Edit recipient")) {
            getActivity().getSupportFragmentManager().popBackStack("RecipientDetailsFragment", 1);
        } else {
            getActivity().finish();
        }

    }

    /**
     * Forwards the original "is_from" and the current recipientInfo, which may carry a bank name
     * filled in by displayBankCodes, to the edit screen.
     */
    public void showEditRecipient() {
        BaseActivity activity = (BaseActivity) getActivity();
        String isFrom = getArguments().getString("is_from");
        RecipientInformationContract contract = recipientInfo;
        String tag = EditRecipientFragment.TAG;
        Fragment fragment = new EditRecipientFragment_.FragmentBuilder_().build();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putParcelable("info", contract);
        fragment.setArguments(bundle);
        activity.showFragment(fragment, EditRecipientFragment.TAG);
    }

    /**
     * Same hand-off as showEditRecipient, but opens the delete screen under its own tag.
     */
    public void showDeleteRecipient() {
        BaseActivity activity = (BaseActivity) getActivity();
        String isFrom = getArguments().getString("is_from");
        RecipientInformationContract contract = recipientInfo;
        String tag = DeleteRecipientFragment.TAG;
        Fragment fragment = new DeleteRecipientFragment_.FragmentBuilder_().build();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putParcelable("info", contract);
        fragment.setArguments(bundle);
        activity.showFragment(fragment, DeleteRecipientFragment.TAG);
    }

    void showPayRecipient() {
        // The action is global state. Setting it here changes later layout choices in
        // bindRecipientDetails and the exit routing in finishOrGoBack.
        AnalyticsTracker.getInstance().setCurrentAction("Pay recipient");

        ((BaseActivity) getActivity()).showFragment(PaymentDetailsFragment.newInstance(getArguments().getString(
                "is_from"), recipientInfo), PaymentDetailsFragment.TAG);
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String s) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String s) {

    }

    /**
     * Does nothing here; while handlesBackKey is set, the back key is instead consumed by
     * BackKeyListener.
     */
    @Override
    public void handleBackPress() {

    }
}
