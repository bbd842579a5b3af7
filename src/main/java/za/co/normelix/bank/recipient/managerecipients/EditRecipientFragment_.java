/*
 * Extends EditRecipientFragment to inflate the edit-recipient layout, look up its views and
 * prefill the form from the "info" argument. onCreate registers this fragment on its own
 * OnViewChangedNotifier, onCreateView keeps the root view, and onViewCreated fires the notifier so
 * onViewChanged runs with lookups resolved against that root through internalFindViewById.
 * onViewChanged then wires click listeners, sets up the action bar, copies the recipient's values
 * into superclass fields and fills the inputs. It also records four starting values and attaches a
 * FormTextWatcher to six inputs. onDestroyView clears the root and every view field that
 * onViewChanged assigns.
 */
package za.co.normelix.bank.recipient.managerecipients;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.utils.StringUtil;

public final class EditRecipientFragment_ extends EditRecipientFragment implements HasViews, OnViewChangedListener {
    /**
     * Holds the listeners registered during onCreate; it is fired once per view creation from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; it is null before the view exists and after onDestroyView, and
     * internalFindViewById depends on it.
     */
    private View contentView_;

    /**
     * build creates this subclass rather than the base fragment, so the view binding below runs.
     * The args it passes must hold an "info" parcelable, because onViewChanged reads it and calls
     * methods on it with no null check.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EditRecipientFragment> {
        @Override
        public EditRecipientFragment build() {
            EditRecipientFragment_ editRecipientFragment = new EditRecipientFragment_();
            editRecipientFragment.setArguments(this.args);
            return editRecipientFragment;
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Any lookup made while no view exists returns null instead of throwing.
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier makes this fragment's notifier the current one and returns the previous
        // one. The register call and anything done in super.onCreate therefore attach to this
        // notifier, and the previous one is restored once super.onCreate returns.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A view returned by the superclass takes priority. Otherwise the layout is inflated with
        // attachToRoot false, because the fragment's container adds the returned view itself.
        this.contentView_ = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.contentView_ == null) {
            this.contentView_ = layoutInflater.inflate(R.layout.fragment_edit_bank_recipient, viewGroup, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so that views from a destroyed hierarchy are not held.
        // The same nineteen fields are rebound by the next onViewChanged.
        this.contentView_ = null;
        this.titleText = null;
        this.bankNameText = null;
        this.recipientDescription = null;
        this.emailErrorText = null;
        this.infoText = null;
        this.cellphoneErrorText = null;
        this.headerText = null;
        this.accountNumberField = null;
        this.recipientNameField = null;
        this.emailField = null;
        this.cellphoneField = null;
        this.statementDescriptionField = null;
        this.myStatementDescriptionField = null;
        this.nextButton = null;
        this.bankAccountLayout = null;
        this.selectedRecipientLayout = null;
        this.recipientBankLayout = null;
        this.accountTypeLayout = null;
        this.detailsLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Passes this fragment as the HasViews, so every lookup in onViewChanged goes through
        // contentView_ set in onCreateView.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // titleText later shows the bank name or bank code, and bankNameText shows the account
        // type name, matching the ids they are bound to.
        this.titleText = (TextView) hasViews.internalFindViewById(R.id.textViewRecipientBankName);
        this.bankNameText = (TextView) hasViews.internalFindViewById(R.id.textViewAccountTypeDetail);
        this.recipientDescription = (TextView) hasViews.internalFindViewById(R.id.textViewPublicName);
        this.emailErrorText = (TextView) hasViews.internalFindViewById(R.id.textViewEmailErrorMessage);
        this.infoText = (TextView) hasViews.internalFindViewById(R.id.textViewNoticeInformationHeader);
        this.cellphoneErrorText = (TextView) hasViews.internalFindViewById(R.id.textViewCellphoneErrorMessage);
        this.headerText = (TextView) hasViews.internalFindViewById(R.id.textViewPublicRef);
        this.accountNumberField = (EditText) hasViews.internalFindViewById(R.id.editTextAccountNumber);
        this.recipientNameField = (EditText) hasViews.internalFindViewById(R.id.editTextRecipientName);
        this.emailField = (EditText) hasViews.internalFindViewById(R.id.editTextRecipientEmail);
        this.cellphoneField = (EditText) hasViews.internalFindViewById(R.id.editTextRecipientCellphoneNumber);
        this.statementDescriptionField = (EditText) hasViews.internalFindViewById(R.id.editTextRecipientStatementDescription);
        this.myStatementDescriptionField = (EditText) hasViews.internalFindViewById(R.id.editTextMyStatementDescription);
        this.nextButton = (Button) hasViews.internalFindViewById(R.id.buttonContinue);
        this.bankAccountLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.constraintLayoutRecipientBankAccount);
        this.selectedRecipientLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.constraintLayoutSelectedRecipient);
        this.recipientBankLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.constraintLayoutRecipientBank);
        this.accountTypeLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.constraintLayoutRecipientAccountType);
        this.detailsLayout = (ConstraintLayout) hasViews.internalFindViewById(R.id.constraintLayoutNotificationInformation);
        TextView statementDescriptionLabel = (TextView) hasViews.internalFindViewById(R.id.textViewLabelRecipientStatementDescription);
        // A listener is attached only if the view is present in the layout; each listener just
        // delegates to a superclass method.
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditRecipientFragment_.this.onNextClicked();
                }
            });
        }
        if (this.recipientBankLayout != null) {
            this.recipientBankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditRecipientFragment_.this.navigateToSelectBank();
                }
            });
        }
        if (this.accountTypeLayout != null) {
            this.accountTypeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditRecipientFragment_.this.navigateToAccountType();
                }
            });
        }
        // The host activity must be an AppCompatActivity with a support action bar. This title
        // applies to type-1 recipients and is replaced in the other branch.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        supportActionBar.setTitle(R.string.manage_recipient_edit_recipient);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.show();
        // Every value below comes from this parcelable, so the form shows the recipient as it was
        // when the fragment was built.
        this.recipientInfo = (RecipientInformationContract) getArguments().getParcelable("info");
        this.accountNumber = this.recipientInfo.getAccountNumber();
        this.bankName = this.recipientInfo.getBankName();
        this.bankCode = this.recipientInfo.getBankCode();
        this.recipientInfo.getBranchCode();
        this.recipientStatementDescription = this.recipientInfo.getRecipientStatementDescription();
        this.myStatementDescription = this.recipientInfo.getMyStatementDescription();
        this.recipientName = this.recipientInfo.getRecipientName();
        this.accountType = this.recipientInfo.getAccountType();
        this.email = this.recipientInfo.getEmail();
        this.cellphoneNumber = this.recipientInfo.getCellphoneNumber();
        // Type 1 fills name, account number, bank and account type. Any other type hides the info,
        // details and bank-account layouts, shows the selected-recipient layout and takes its name
        // and descriptions from the public-recipient getters.
        if (this.recipientInfo.getRecipientType() == 1) {
            if (!TextUtils.isEmpty(this.recipientName)) {
                this.recipientNameField.setText(StringUtil.capitalizeWord(this.recipientName.toLowerCase()));
            }
            if (!TextUtils.isEmpty(this.accountNumber)) {
                this.accountNumberField.setText(this.accountNumber);
            }
            // The bank name takes priority, with the bank code as fallback. If both are empty,
            // titleText keeps its layout text.
            if (!TextUtils.isEmpty(this.bankName)) {
                this.titleText.setText(StringUtil.capitalizeWord(this.bankName.toLowerCase()));
            } else if (!TextUtils.isEmpty(this.bankCode)) {
                this.titleText.setText(this.bankCode);
            }
            // Map the numeric account type to its display name
            String accountTypeName;
            // For example, accountType 2 gives "Savings". A value outside 1–4 gives "", which
            // leaves bankNameText unchanged.
            switch (this.accountType) {
                case 1:
                    accountTypeName = "Current";
                    break;
                case 2:
                    accountTypeName = "Savings";
                    break;
                case 3:
                    accountTypeName = "Transmission";
                    break;
                case 4:
                    accountTypeName = "Bonds";
                    break;
                default:
                    accountTypeName = "";
                    break;
            }
            if (!accountTypeName.isEmpty()) {
                this.bankNameText.setText(accountTypeName);
            }
            // Written back even when empty, so recipientInfo always carries the name that matches
            // accountType.
            this.recipientInfo.setAccountTypeName(accountTypeName);
        } else {
            // Public recipients show their public name and reference instead of bank details
            supportActionBar.setTitle(R.string.manage_public_recipient_edit_recipient);
            this.infoText.setVisibility(View.GONE);
            this.detailsLayout.setVisibility(View.GONE);
            this.bankAccountLayout.setVisibility(View.GONE);
            this.selectedRecipientLayout.setVisibility(View.VISIBLE);
            // These overwrite the values read above, so the shared code after this branch fills
            // the description fields with the public values.
            this.recipientName = this.recipientInfo.getPublicRecipientName();
            this.recipientStatementDescription = this.recipientInfo.getPublicRecipientStatementDescription();
            this.myStatementDescription = this.recipientInfo.getPublicRecipientDescription();
            if (!TextUtils.isEmpty(this.recipientName)) {
                this.recipientDescription.setText(StringUtil.capitalizeWord(this.recipientName.toLowerCase()));
            }
            if (!TextUtils.isEmpty(this.recipientStatementDescription)) {
                // Shown as the txt_recipient_ref string, one space, then the reference, lowercased
                // before being passed to capitalizeWord.
                this.headerText.setText(getString(R.string.txt_recipient_ref) + " "
                        + StringUtil.capitalizeWord(this.recipientStatementDescription.toLowerCase()));
            }
        }
        // Runs for both recipient types, using whichever descriptions the branch above left in
        // place.
        if (!TextUtils.isEmpty(this.recipientStatementDescription)) {
            this.statementDescriptionField.setText(StringUtil.capitalizeWord(this.recipientStatementDescription.toLowerCase()));
        }
        if (!TextUtils.isEmpty(this.myStatementDescription)) {
            this.myStatementDescriptionField.setText(StringUtil.capitalizeWord(this.myStatementDescription.toLowerCase()));
        }
        // Holds the public statement description for non-type-1 recipients, since
        // recipientStatementDescription was replaced above.
        this.statementDescription = this.recipientStatementDescription;
        if (!TextUtils.isEmpty(this.email)) {
            this.emailField.setText(this.email);
        }
        if (!TextUtils.isEmpty(this.cellphoneNumber)) {
            this.cellphoneField.setText(this.cellphoneNumber);
        }
        // Captured after the prefill and before any watcher is attached, so the baseline is the
        // prefilled text and the setText calls above reach no watcher. For example, a name "JOHN"
        // prefilled as capitalized text is stored here trimmed. Email and cellphone get no
        // baseline here.
        this.initialRecipientName = this.recipientNameField.getText().toString().trim();
        this.initialAccountNumber = this.accountNumberField.getText().toString().trim();
        this.initialRecipientStatementDescription = this.statementDescriptionField.getText().toString().trim();
        this.initialMyStatementDescription = this.myStatementDescriptionField.getText().toString().trim();
        // Attached last so that only the user's edits, not the prefill, reach FormTextWatcher.
        this.recipientNameField.addTextChangedListener(new EditRecipientFragment.FormTextWatcher(this.recipientNameField));
        this.accountNumberField.addTextChangedListener(new EditRecipientFragment.FormTextWatcher(this.accountNumberField));
        this.statementDescriptionField.addTextChangedListener(new EditRecipientFragment.FormTextWatcher(this.statementDescriptionField));
        this.myStatementDescriptionField.addTextChangedListener(new EditRecipientFragment.FormTextWatcher(this.myStatementDescriptionField));
        this.emailField.addTextChangedListener(new EditRecipientFragment.FormTextWatcher(this.emailField));
        this.cellphoneField.addTextChangedListener(new EditRecipientFragment.FormTextWatcher(this.cellphoneField));
        // Enables options-menu callbacks for this fragment, which the up button shown above relies
        // on.
        setHasOptionsMenu(true);
        // Logged on every view creation, so returning to this screen counts again.
        AnalyticsManager.getInstance().trackEventWithDefaults("BANK_RECIPIENTS_EDIT");
    }
}
