package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.adapters.AccountTypeAdapter;
import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.AccountType;
import za.co.normelix.bank.model.GetAccountTypesResponse;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.FetchAccountTypeView;
import za.co.normelix.bank.payment.onceoffpayment.presenter.FetchAccountTypePresenter;

/**
 * Lists the bank account types (FetchAccountTypePresenter) for the recipient being built; a pick
 * goes back to the edited recipient in the edit flow, else on to the recipient's name and number.
 */
public class BankAccountTypeFragment extends BaseFragment
        implements FetchAccountTypeView, AccountTypeAdapter.AccountTypeSelectionListener {
    public static final String TAG = BankAccountTypeFragment.class.getName();
    private FetchAccountTypePresenter presenter;
    private RecyclerView recyclerView;
    private RecipientInformationContract recipientInfo;

    public static BankAccountTypeFragment newInstance(String isFrom, RecipientInformationContract recipientInfo) {
        BankAccountTypeFragment fragment = new BankAccountTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putParcelable("info", recipientInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new FetchAccountTypePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_account_type, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewAccountType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recipientInfo = getArguments().getParcelable("info");
        presenter.fetchAccountTypes();
        return view;
    }

    public void showAccountTypes(GetAccountTypesResponse response) {
        recyclerView.setAdapter(new AccountTypeAdapter(getActivity(), response.getData().getAccountTypeCodes(), this));
    }

    public void onAccountTypeSelected(AccountType accountType, int position) {
        recipientInfo.setAccountType(Integer.valueOf(accountType.getAccountTypeCode()));
        recipientInfo.setAccountTypeName(accountType.getAccountTypeDescription());
        if ("Edit recipient".equalsIgnoreCase(AnalyticsTracker.getInstance().getCurrentFlow())) {
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        }
        Fragment fragment = new RecipientInformationFragment_.FragmentBuilder_().build();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", getArguments().getString("is_from"));
        bundle.putParcelable("info", recipientInfo);
        fragment.setArguments(bundle);
        ((BaseActivity) getActivity()).showFragment(fragment, "RecipientInformationFragment");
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
