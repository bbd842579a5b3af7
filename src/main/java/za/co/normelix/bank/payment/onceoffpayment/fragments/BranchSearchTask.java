/*
 * Filters the branch list held by a BankBranchCodesFragment against a search query, then hands the
 * matches to that fragment's adapter on the UI thread. A branch matches when its description
 * contains the query ignoring case, or its code contains the upper-cased query. When nothing
 * matches, the adapter keeps the list it already shows.
 */
package za.co.normelix.bank.payment.onceoffpayment.fragments;

import java.util.ArrayList;

import za.co.normelix.bank.model.BranchCode;

class BranchSearchTask implements Runnable {

    final String query;
    final BankBranchCodesFragment fragment;

    BranchSearchTask(BankBranchCodesFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    public void run() {
        ArrayList<BranchCode> tempBranchList = new ArrayList<>();

        if (fragment.branchCodes != null) {
            for (BranchCode bankCode : fragment.branchCodes) {
                if (bankCode.getBranchDescription().toLowerCase().contains(query.toLowerCase())
                        || bankCode.getBranchCode().contains(query.toUpperCase())) {
                    tempBranchList.add(bankCode);
                }
            }
        }

        fragment.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (tempBranchList.size() > 0) {
                    fragment.adapter.setBranchCodes(tempBranchList);
                }
            }
        });
    }
}
