/*
 * Shows the details of a recipient about to be added or edited, taken from the
 * RecipientInformationContract parcelled under info, and sends them to AddRecipientPresenter once
 * the user confirms. The subclass binds the views and then calls populateFields. That method fills
 * the text views, hides the phone and email rows when those values are null, and keeps the confirm
 * button disabled during a four-second countdown. submitRecipient builds a NonRecurringBeneficiary
 * and picks the edit or add call from the action stored in AnalyticsTracker. The presenter reports
 * back through the AddRecipientView callbacks, which move to a success or unsuccessful screen or
 * hide the details; is_from decides where closing returns to.
 */
package za.co.normelix.bank.recipient.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.concurrent.TimeUnit;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.NonRecurringBeneficiary;
import za.co.normelix.bank.model.NonRecurringBeneficiaryResponse;
import za.co.normelix.bank.payment.fragments.PaymentSuccessFragment;
import za.co.normelix.bank.payment.fragments.PaymentUnsuccessfulFragment;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.recipient.interfaces.AddRecipientView;
import za.co.normelix.bank.recipient.presenter.AddRecipientPresenter;
import za.co.normelix.bank.utils.PreferenceHelper;
import za.co.normelix.bank.utils.StringUtil;

public class ConfirmAddRecipientFragment extends BaseFragment implements AddRecipientView {

  Button confirmButton;

  Button editButton;

  TextView recipientStatementView;

  TextView myStatementView;

  TextView recipientPhoneView;

  TextView bankNameView;

  TextView accountTypeView;

  TextView nameView;

  TextView accountNumberView;

  TextView emailView;

  TextView recipientPhoneLabel;

  TextView emailLabel;

  ConstraintLayout infoLayout;

  MenuItem closeMenuItem;

  /**
   * Copies of recipientInfo values taken in populateFields; submitRecipient reads accountHolder,
   * reference, ownReference and msisdn from here and the remaining values straight from
   * recipientInfo.
   */
  String bankName;
  String accountNumber;
  String accountType;
  String accountHolder;

  String reference;
  String ownReference;
  String msisdn;

  String email;

  private CountDownTimer countDownTimer;

  private AddRecipientPresenter presenter;

  RecipientInformationContract recipientInfo;

  @Override
  public void initPresenter() {
    this.presenter = new AddRecipientPresenter(this);
  }

  public void cancelRequest() {

  }

  @Override
  public void handleBackPress() {

  }

  @Override
  public void onOkClickErrorProccedDialog(String message) {

  }

  @Override
  public void onBackPressedOnErrorProcessedDialog(String message) {

  }

  @Override
  public void onAddRecipientSuccess(NonRecurringBeneficiaryResponse response) {

    // The beneficiary id arrives as a string and is parsed to a long, so a non-numeric value
    // throws NumberFormatException. The updated recipientInfo and is_from are then handed to
    // PaymentSuccessFragment.
    recipientInfo.setBeneficiaryId(Long.parseLong(response.getData().getBeneficiaryId()));
    ((BaseActivity) getActivity()).addFragment(PaymentSuccessFragment.newInstance(getArguments().getString("is_from"), recipientInfo), PaymentSuccessFragment.FRAGMENT_TAG);
  }

  @Override
  public void showAddRecipientError(Object error) {

    // An error only hides the details block, and the user stays on this screen.
    infoLayout.setVisibility(View.GONE);
  }

  /**
   * A failure, unlike an error, moves on to PaymentUnsuccessfulFragment, passing the error object,
   * is_from and recipientInfo.
   */
  @Override
  public void showAddRecipientFailure(Object error) {

    ((BaseActivity) getActivity()).addFragment(PaymentUnsuccessfulFragment.newInstance(error, getArguments().getString("is_from"), recipientInfo), "PaymentUnsuccessfulFragment");
  }

  public void populateFields() {
    // Disabled first so the user cannot submit until the countdown below finishes.
    confirmButton.setEnabled(false);

    // recipientInfo is assigned only here, so submitRecipient and the success and failure
    // callbacks depend on populateFields having run.
    recipientInfo = getArguments().getParcelable("info");

    bankName = recipientInfo.getBankName();
    accountType = recipientInfo.getAccountTypeName();
    accountHolder = recipientInfo.getAccountHolder();
    accountNumber = recipientInfo.getAccountNumber();
    reference = recipientInfo.getReference();
    ownReference = recipientInfo.getOwnReference();
    msisdn = recipientInfo.getMsisdn();
    email = recipientInfo.getEmail();

    if (bankName != null) {
      // Bank names are lower-cased before capitalizeWord; when there is no name, the bank code is
      // shown instead.
      bankNameView.setText(StringUtil.capitalizeWord(bankName.toLowerCase()));
    } else {
      bankNameView.setText(recipientInfo.getBankCode());
    }

    if (accountType != null) {
      accountTypeView.setText(accountType);
    }

    if (accountHolder != null) {
      nameView.setText(StringUtil.capitalizeWord(accountHolder.toLowerCase()));
    }

    if (accountNumber != null) {
      accountNumberView.setText(accountNumber);
    }

    if (reference != null) {
      recipientStatementView.setText(reference);
    }

    if (ownReference != null) {
      myStatementView.setText(ownReference);
    }

    // The phone and email rows are hidden, label and value together, only when the value is null;
    // an empty string still shows the row.
    if (msisdn != null) {
      recipientPhoneView.setText(msisdn);
    } else {
      recipientPhoneLabel.setVisibility(View.GONE);
      recipientPhoneView.setVisibility(View.GONE);
    }

    if (email != null) {
      emailView.setText(email);
    } else {
      emailLabel.setVisibility(View.GONE);
      emailView.setVisibility(View.GONE);
    }

    // Counts down 4000 ms in 1000 ms steps and shows the whole seconds left on the button; for
    // example, 2500 ms left shows 2, and % 60 leaves values this small unchanged. onFinish
    // restores the label, enables the button and swaps its background.
    countDownTimer = new CountDownTimer(4000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        String countdown = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
        confirmButton.setText(countdown);
      }

      @Override
      public void onFinish() {
        confirmButton.setText("Confirm");
        confirmButton.setEnabled(true);
        confirmButton.setBackgroundResource(R.drawable.btn_success_bank);
      }
    }.start();

    // Needed for onCreateOptionsMenu to be called, which inflates the close action handled in
    // onOptionsItemSelected.
    setHasOptionsMenu(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every menu item is handled the same way. is_from Payments pops back through
    // PaymentDashboardFragment, and My recipients pops back through SelectRecipientFragment's tag.
    // Flag 1 (POP_BACK_STACK_INCLUSIVE) also removes the named entry, and any other is_from value
    // pops nothing.
    if (getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
      getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
    } else if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
      getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.FRAGMENT_TAG, 1);
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.payment_toolbar_menu, menu);
    closeMenuItem = menu.findItem(R.id.action_close);
  }

  void submitRecipient() {

    NonRecurringBeneficiary beneficiary = new NonRecurringBeneficiary();

    beneficiary.setName(accountHolder);
    beneficiary.setAccountNumber(recipientInfo.getAccountNumber());
    beneficiary.setBankCode(recipientInfo.getBankCode());
    // The branch code is stored as text but sent as an int; a non-numeric value makes parseInt
    // throw NumberFormatException before anything is sent.
    beneficiary.setBranchCode(Integer.parseInt(recipientInfo.getBranchCode()));
    beneficiary.setAccountTypeCode(recipientInfo.getAccountTypeCode());
    beneficiary.setOwnReference(ownReference);
    beneficiary.setReference(reference);
    beneficiary.setMsisdn(msisdn);
    beneficiary.setEmail(recipientInfo.getEmail());

    // The action string is shared state set by the screen that started the flow. Edit recipient
    // passes the existing beneficiary id as a string. Any other action adds a new beneficiary,
    // with fromAccount parsed to a long from the account number held in PreferenceHelper.
    if (AnalyticsTracker.getInstance().getAction().equalsIgnoreCase("Edit recipient")) {
      presenter.addRecipientWithReference(beneficiary, Long.toString(recipientInfo.getBeneficiaryId()));
    } else {
      beneficiary.setFromAccount(Long.parseLong(PreferenceHelper.getInstance(getActivity()).getAccountNumber("")));
      presenter.addRecipient(beneficiary);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The timer is created in populateFields, so it is null if that never ran. Cancelling it stops
    // further ticks once the fragment is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  void onReject() {
    // Editing goes back one step; adding pops back through RecipientStatementDescriptionFragment,
    // removing that entry as well.
    if (AnalyticsTracker.getInstance().getAction().equalsIgnoreCase("Edit recipient")) {
      getActivity().onBackPressed();
    } else {
      getActivity().getSupportFragmentManager().popBackStack("RecipientStatementDescriptionFragment", 1);
    }
  }

  public static ConfirmAddRecipientFragment newInstance(String isFrom, RecipientInformationContract info) {

    // Pass arguments to the fragment
    Bundle args = new Bundle();
    args.putString("is_from", isFrom);
    args.putParcelable("info", info);

    // The builder creates the generated subclass, which binds the views; setArguments then
    // replaces whatever args the builder set with is_from and info.
    ConfirmAddRecipientFragment frag = new ConfirmAddRecipientFragment_.FragmentBuilder_().build();

    frag.setArguments(args);

    return frag;
  }
}
