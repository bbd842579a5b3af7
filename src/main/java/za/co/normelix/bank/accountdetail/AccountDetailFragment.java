/*
 * Shows the selected account's banking details from the cached customer profile and lets the user
 * share them as plain text. The view fields are filled in by the AndroidAnnotations subclass,
 * which then calls updateViews. shareAccountDetails runs from the share button and builds its text
 * from the same cached data. customerAccount is set by updateViews and read by
 * shareAccountDetails, so sharing relies on updateViews having run first.
 */
package za.co.normelix.bank.accountdetail;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import logging.util.Logger;

import za.co.normelix.bank.model.Accounts;
import za.co.normelix.bank.model.GetCustomerDetail;
import za.co.normelix.bank.model.GetCustomerResponse;
import za.co.normelix.bank.utils.PreferenceHelper;

public class AccountDetailFragment extends Fragment {

  private String accountDetailsText;
  TextView accNumberView;
  TextView bankNameView;
  TextView branchCodeView;
  TextView accountTypeView;

  TextView accountHolderView;
  /**
   * Reloaded from PreferenceHelper on each share.
   */
  GetCustomerResponse customerResponse;

  public static final String TAG = AccountDetailFragment.class.getName();

  Button doneButton;
  Button shareButton;
  /**
   * Account selected in preferences; it is set in updateViews and supplies the shared account
   * number.
   */
  private Accounts customerAccount;

  /**
   * Assumes the host is an AppCompatActivity with an action bar and that a customer response is
   * cached.
   */
  public void updateViews() {
    ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
        getResources().getString(R.string.account_detail_title));
    List<Accounts> accList =
        PreferenceHelper.getInstance(getContext()).getCustomerResponce().getData().getAccounts();
    customerAccount = PreferenceHelper.getInstance(getContext()).getCustomerAccount();
    // With more than one account, sub-product PT99173 gets the own-account label and any other
    // gets the work-account label. With one account or none, the own-account label is used.
    if (accList.size() > 1) {
      if (customerAccount != null && customerAccount.getSubProduct().equals("PT99173")) {
        accountHolderView.setText(getResources().getString(R.string.hp_my_account));
      } else {
        accountHolderView.setText(getResources().getString(R.string.hp_work_account));
      }
    } else {
      accountHolderView.setText(getResources().getString(R.string.hp_my_account));
    }
    // Without a selected account number, the field keeps its layout text.
    if (customerAccount != null && customerAccount.getAccountNumber() != null) {
      accNumberView.setText(customerAccount.getAccountNumber().toString());
    }

    bankNameView.setText(getString(R.string.txt_sasfin_bank));
    branchCodeView.setText(getString(R.string.txt_sasfin_bank_branch_code));
    accountTypeView.setText(getResources().getString(R.string.hp_current_account));

    GetCustomerDetail response =
        PreferenceHelper.getInstance(getContext()).getCustomerResponce().getData();
    // The share button is INVISIBLE rather than GONE, so it still takes its space unless the
    // customer detail says to show it.
    if (response != null && response.showShareButton()) {
      shareButton.setVisibility(View.VISIBLE);
    } else {
      shareButton.setVisibility(View.INVISIBLE);
    }
  }

  void shareAccountDetails() {
    customerResponse =
        PreferenceHelper.getInstance(getContext()).getCustomerResponce();
    // An exception while building the text, such as a null selected account, is logged and
    // nothing is shared.
    try {
      // Without customer data or personal details, the shared text is empty.
      if (customerResponse.getData() != null && customerResponse.getData().getPersonalDetail() !=
          null) {
        accountDetailsText =
            "Account details\n" + "Bank name:" + "\t" + "Sasfin Bank" + "\n" + "Branch code:" +
                "\t" + "683000" + "\n" + "Account holder:" + "\t" +
                customerResponse.getData().getPersonalDetail()
                    .getTitle() + " " + customerResponse.getData()
                .getPersonalDetail().getFirstName() + " " + customerResponse.getData()
                .getPersonalDetail().getLastName() + "\n" + "Account number:" + "\t" +
                customerAccount.getAccountNumber().toString() + "\n" + "Account type:" +
                "\t" + "CURRENT";
      } else {
        accountDetailsText = "";
      }
    } catch (Exception exc) {
      Logger.error("error %s", exc.getMessage());
      return;
    }
    String shareText = accountDetailsText != null ? accountDetailsText : "";
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    // The subject names the customer, for example "Account Details of <first> <last>".
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Account Details of " +
            customerResponse.getData().getPersonalDetail()
                    .getFirstName() + " " + customerResponse.getData()
            .getPersonalDetail().getLastName());
    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    // Wraps the send intent in a chooser, so the user picks the sharing app each time.
    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
  }
}
