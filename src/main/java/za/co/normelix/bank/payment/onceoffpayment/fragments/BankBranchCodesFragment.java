package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.codelist.BranchAdapter;
import za.co.normelix.bank.model.BranchCode;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

/**
 * Lists the chosen bank's branches (searchable through BranchSearchTask); a pick sets the
 * recipient's branch and goes on as SelectBankFragment does with a single branch.
 */
public class BankBranchCodesFragment extends BaseFragment implements BranchAdapter.BranchSelectListener {
    public static final String TAG = BankBranchCodesFragment.class.getName();
    ArrayList<BranchCode> branchCodes;
    BranchAdapter adapter;
    private RecipientInformationContract recipientInfo;

    public static BankBranchCodesFragment newInstance(String isFrom, RecipientInformationContract recipientInfo,
                                                      ArrayList<BranchCode> branchCodes) {
        BankBranchCodesFragment fragment = new BankBranchCodesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putParcelable("info", recipientInfo);
        bundle.putSerializable("branchCodes", branchCodes);
        fragment.setArguments(bundle);
        fragment.branchCodes = branchCodes;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch_code, container, false);
        recipientInfo = getArguments().getParcelable("info");
        if (savedInstanceState != null) {
            branchCodes = (ArrayList<BranchCode>) getArguments().getSerializable("branchCodes");
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewBranchCode);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BranchAdapter(branchCodes, this);
        recyclerView.setAdapter(adapter);
        EditText searchEditText = view.findViewById(R.id.editTextSearchBranchCode);
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                new BranchSearchTask(BankBranchCodesFragment.this, s.toString().trim()).run();
            }
        });
        return view;
    }

    public void onBranchSelected(BranchCode branchCode, int position) {
        recipientInfo.setBranchCode(branchCode.getBranchCode());
        if ("Edit recipient".equalsIgnoreCase(AnalyticsTracker.getInstance().getCurrentFlow())) {
            getActivity().getSupportFragmentManager().popBackStack(SelectBankFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            ((BaseActivity) getActivity()).showFragment(
                    BankAccountTypeFragment.newInstance(getArguments().getString("is_from"), recipientInfo),
                    BankAccountTypeFragment.TAG);
        }
    }

    @Override
    public void handleBackPress() {
    }

    @Override
    public void onOkClickErrorProccedDialog(String errorcode) {
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String errorCode) {
    }
}
