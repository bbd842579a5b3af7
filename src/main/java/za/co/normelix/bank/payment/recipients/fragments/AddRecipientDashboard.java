/*
 * Lets the user start adding a recipient by one of two routes. Each route tags the shared
 * recipientInfo with a type number, records an analytics action and pushes the next fragment onto
 * the hosting BaseActivity. View binding, click wiring and the creation of recipientInfo happen in
 * the AddRecipientDashboard_ subclass, so these click handlers rely on recipientInfo having been
 * set there first. The analytics action set here is read later by ConfirmAddRecipientFragment to
 * choose between adding and editing.
 */
package za.co.normelix.bank.payment.recipients.fragments;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.onceoffpayment.fragments.SelectBankFragment;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.FetchThirdPartyStoreFragment_;

public class AddRecipientDashboard extends BaseFragment{

  ConstraintLayout constraintLayout;

  RecipientInformationContract recipientInfo;

  @Override
  public void initPresenter() {

  }

  public void cancelRequest() {

  }

  @Override
  public void handleBackPress() {

  }

  /**
   * Passes the caller's is_from argument and recipientInfo, now marked type 1, into
   * SelectBankFragment.newInstance.
   */
  void onAddRecipientClick() {
    recipientInfo.setRecipientType(1);
    AnalyticsTracker.getInstance().setAction("Add recipient");
    ((BaseActivity) getActivity()).addFragment(SelectBankFragment.newInstance(getArguments().getString("is_from"), recipientInfo), SelectBankFragment.TAG);
  }

  void onAddPublicRecipientClick() {

    // Both the arguments bundle and its is_from entry must be present; otherwise the
    // RuntimeException below is thrown and no navigation happens.
    if(getArguments() != null && getArguments().getString("is_from") != null) {

      AnalyticsTracker.getInstance().setAction("Add third party beneficiary");

      recipientInfo.setRecipientType(2);
      // The third-party store fragment receives is_from and recipientInfo under the keys is_from
      // and info, and is added under SelectBankFragment's tag.
      Fragment fragment = new FetchThirdPartyStoreFragment_.FragmentBuilder_().build();
      Bundle bundle = new Bundle();
      bundle.putString("is_from", getArguments().getString("is_from"));
      bundle.putParcelable("info", recipientInfo);
      fragment.setArguments(bundle);
      ((BaseActivity) getActivity()).addFragment(fragment, SelectBankFragment.TAG);
    } else {
      throw new RuntimeException("Arguments need to pass");
    }

  }

  @Override
  public void onOkClickErrorProccedDialog(String message) {

  }

  @Override
  public void onBackPressedOnErrorProcessedDialog(String message) {

  }
}
