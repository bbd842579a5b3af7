/*
 * Handles the bank balance reply for the remittance screen, and acts only while the fragment is
 * still attached. On success it picks a staff account and an individual account from the returned
 * list and stores both balances in prefs as strings. It shows the staff-index balance prefixed
 * with "R " and, when the server sent a Last-Modified header, a last-updated line. A null
 * response, an unsuccessful response and a transport failure each open the error dialog with code
 * 5247: the first with the server_error text, the others with an empty message. A successful reply
 * also starts PostBalanceTask unless the stored access token is "0".
 */
package com.normelix.HelloFinSurv.fragment;

import android.text.TextUtils;
import android.view.View;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.BankBalanceResponse;
import com.normelix.HelloFinSurv.util.Helper;

class BankBalanceCallback implements retrofit2.Callback<BankBalanceResponse> {
    final RemittanceFragment fragment;

    BankBalanceCallback(RemittanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<BankBalanceResponse> call, retrofit2.Response<BankBalanceResponse> response) {
        // Replies can arrive after the user has left the screen, so nothing touches views or
        // resources unless the activity is alive and the fragment is added.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
            return;
        }
        if (response == null) {
            RemittanceFragment target = fragment;
            RemittanceFragment.showErrorDialog(target, 5247, target.getResources().getString(R.string.server_error));
        } else if (response.isSuccessful()) {
            // The index stays 0 unless there is more than one account. The loop keeps the last
            // account whose sub product code matches, so with accounts [A, B(match), C] the staff
            // index is 1.
            int accountIndexStaff = 0;
            if (response.body().getData().getAccounts().size() > 1) {
                for (int i = 0; i < response.body().getData().getAccounts().size(); i++) {
                    if (response.body().getData().getAccounts().get(i).getSubProductCode().equals("PT99173")) {
                        accountIndexStaff = i;
                    }
                }
            }
            // Both stored balances are blanked first, so a single-account reply leaves the staff
            // balance as an empty string rather than a value from an earlier call.
            fragment.prefs.setStaffAccountBalance("");
            fragment.prefs.setIndividualBankAccountBalance("");
            if (response.body().getData().getAccounts().size() > 1) {
                fragment.prefs.setStaffAccountBalance("" + response.body().getData().getAccounts().get(accountIndexStaff).getBalance());
                // With several accounts, the individual balance always comes from the last entry,
                // even when that entry is also the matched staff account. For example, three
                // accounts give index 2.
                int accountIndexIndividual = response.body().getData().getAccounts().size() - 1;
                fragment.prefs.setIndividualBankAccountBalance("" + response.body().getData().getAccounts().get(accountIndexIndividual).getBalance());
            } else {
                // With one account, the staff index is still 0, so that single balance is stored
                // as the individual balance only.
                fragment.prefs.setIndividualBankAccountBalance("" + response.body().getData().getAccounts().get(accountIndexStaff).getBalance());
            }
            // The on-screen figure always uses the staff index, which is 0 for a one-account
            // reply.
            String samount = Helper.getFormattedPrice(response.body().getData().getAccounts().get(accountIndexStaff).getBalance());
            fragment.balanceText.setText("R " + samount);
            String lastUpdated = response.headers().get("Last-Modified");
            // The date is only formatted while a context exists, and title text stays hidden when
            // the header is missing or empty.
            if (!TextUtils.isEmpty(lastUpdated) && fragment.getContext() != null) {
                String formattedDate = Helper.getFormattedDate(lastUpdated, fragment.getContext());
                fragment.titleText.setVisibility(View.VISIBLE);
                fragment.titleText.setText(fragment.getString(R.string.last_updated_on) + " " + formattedDate);
            }
            if (!fragment.prefs.getAccessToken().equals("0")) {
                fragment.new PostBalanceTask(null).start();
            }
        } else {
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
                return;
            }
            RemittanceFragment.showErrorDialog(fragment, 5247, "");
        }
    }

    /**
     * A network or conversion failure gets the same attachment guard and the same empty-message
     * dialog as an unsuccessful HTTP status.
     */
    @Override
    public void onFailure(retrofit2.Call<BankBalanceResponse> call, Throwable t) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
            return;
        }
        RemittanceFragment.showErrorDialog(fragment, 5247, "");
    }
}
