/*
 * Fills the history screen with reward records from a Retrofit call and totals the rewards still
 * available. On a 200 response with a non-empty list, it binds the adapter, adds up the discounts
 * of unredeemed entries that still have days left, and shows the total in the header. On a 404
 * response it shows the server message as the empty state. Every outcome, including failures and
 * exceptions, dismisses the progress dialog when one exists.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import com.normelix.HelloFinSurv.model.ApiResponse;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.model.RewardResponseDetail;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.List;

class RewardsCallback implements RetrofitCallBack {

    final HistroyFragment fragment;
    RewardsCallback(HistroyFragment f) {
        this.fragment = f;
    }

    @Override
    public void onExceptionThrow(Throwable error) {
        if (fragment.progressDialog != null)
        {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(ErrorResult response) {
        if (fragment.progressDialog != null)
        {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse listResponse = (ApiResponse) response;
        long totalReward = 0;
        // A 200 response with an empty list matches neither branch, so the list and header keep
        // their previous state.
        if(listResponse.getResponseCode() == 200 && ((List<RewardResponseDetail>) listResponse.getResponseDetail()).size() > 0) {
            fragment.historyAdapter.setData((List<RewardResponseDetail>) listResponse.getResponseDetail(), fragment.getResources());
            fragment.historyList.setAdapter(fragment.historyAdapter);
            for (int i = 0; i < ((List<RewardResponseDetail>) listResponse.getResponseDetail()).size(); i++) {
                // The total counts only entries with isRedeemed 0 and more than zero days left.
                // For example, 50 with 2 days left plus 30 already redeemed totals 50. A day count
                // that fails to parse skips only that entry.
                try {
                    if (((List<RewardResponseDetail>) listResponse.getResponseDetail()).get(i).getIsRedeemed() == 0 &&
                            Integer.parseInt(((List<RewardResponseDetail>) listResponse.getResponseDetail()).get(i).getNoOfDaysLeft()) > 0) {
                        totalReward += ((List<RewardResponseDetail>) listResponse.getResponseDetail()).get(i).getDiscountAmount();
                    }
                } catch (Exception e) {
                    Logger.d("RewardsFragment", "Eror parsing in total rewards");
                }
            }

            // The total is a long, so it is shown without decimals, for example "R 50".
            fragment.totalText.setText("R " + totalReward);
            fragment.headerText.setVisibility(View.VISIBLE);
        }
        else if(listResponse.getResponseCode() == 404){
            fragment.emptyText.setVisibility(View.VISIBLE);
            fragment.emptyText.setText(listResponse.getResponseMsg());
            fragment.headerText.setVisibility(View.GONE);
        }
        if (fragment.progressDialog != null)
        {
            fragment.progressDialog.dismiss();
        }
    }
}
