/*
 * Click handler on the edit-recipient screen that moves on to the remittance screen for the same
 * recipient. It reads the customer status from Prefs. For most statuses it copies the recipient
 * fields from the fragment's arguments into a remittance bundle and asks the hosting
 * BaseTabActivity to swap in an AddRemittanceFragment. For statuses 8, 11 and 12 it shows a
 * one-button dialog instead.
 */
package com.normelix.HelloFinSurv.fragment;

import android.os.Bundle;
import android.view.View;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.BaseTabActivity;
import com.normelix.HelloFinSurv.model.AddRemittanceFragmentBundel;
import com.normelix.HelloFinSurv.model.EditRecipientFragmentBundel;
import com.normelix.HelloFinSurv.util.Prefs;

class EditRecipientNextClick implements View.OnClickListener{

    final EditRecipientFragment fragment;

    EditRecipientNextClick(EditRecipientFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Prefs is built on each click, so the status check uses the value stored at click time.
        Prefs prefs = new Prefs(fragment.getActivity());
        // Statuses 8, 11 and 12 get a dialog instead of the remittance screen
        if (prefs.getCustomerStatus() != 8 && prefs.getCustomerStatus() != 11 && prefs.getCustomerStatus() != 12) {
            // Only a BaseTabActivity host can replace fragments here; under any other host the
            // click has no effect.
            if (fragment.getActivity() instanceof BaseTabActivity) {
                Bundle bundle = fragment.getArguments();
                // Without arguments the click is ignored; once they exist, the parcelable under
                // key EditRecipientFragment must be present, since its getters are called
                // directly.
                if (bundle != null) {
                    EditRecipientFragmentBundel editRecipientFragmentBundel = bundle.getParcelable("EditRecipientFragment");
                    // Fields are copied one by one in the order getInstance takes them; the two
                    // trailing values are always an empty string and false.
                    AddRemittanceFragmentBundel addRemittanceFragmentBundel = AddRemittanceFragmentBundel.getInstance(editRecipientFragmentBundel.getMessage(),
                            editRecipientFragmentBundel.getBeneficairyId(), editRecipientFragmentBundel.getCurrencyCode(), editRecipientFragmentBundel.getName(),
                            editRecipientFragmentBundel.getBankDetails(), editRecipientFragmentBundel.getPartnerId(), editRecipientFragmentBundel.getBankId(),
                            editRecipientFragmentBundel.getCountryCode(), editRecipientFragmentBundel.getMultipleCurrencyCode(), editRecipientFragmentBundel.getCountryId(),
                            editRecipientFragmentBundel.getCurrencyInfo(), editRecipientFragmentBundel.getBankType(), editRecipientFragmentBundel.getRateZar(), "", false);
                    BaseTabActivity baseTabActivity = (BaseTabActivity) fragment.getActivity();
                    AddRemittanceFragment frag = new AddRemittanceFragment();
                    Bundle args = new Bundle();
                    // The recipient data reaches the new fragment as its arguments under key
                    // recipientDetails.
                    args.putParcelable("recipientDetails", addRemittanceFragmentBundel);
                    frag.setArguments(args);
                    baseTabActivity.replaceFragment(frag, "AddRemittanceFragment");
                }
            }
        } else {
            // Both listeners are empty, so pressing either button runs no extra code.
            MessageDialog.ButtonClickListener callback = new MessageDialog.ButtonClickListener() {
                @Override
                public void onButtonClick() {

                }
            };

            MessageDialog.ButtonClickListener secondCallback = new MessageDialog.ButtonClickListener() {
                @Override
                public void onButtonClick() {

                }
            };
            // The second button label is an empty string, which leaves dismiss as the only
            // labelled choice.
            MessageDialog dialog = new MessageDialog(fragment.getActivity(), callback, secondCallback, fragment.getString(R.string.perf), fragment.getString(R.string.updatefica), fragment.getString(R.string.dismiss), "", false);
            dialog.show();
        }
    }
}
