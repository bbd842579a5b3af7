/*
 * Shows a bank list under a Pay In title, together with a reference passed as an argument, which
 * the user can copy. A BankListPresenter created in onCreateView loads the banks and reports back
 * through the BankListView methods; BankAdapter sends bank clicks to this fragment. onCreate reads
 * the reference. onViewCreated then either hides the detail views when the reference is empty or
 * derives a reformatted reference, fills the text views and wires the copy action.
 */
package com.normelix.HelloFinSurv.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.depositmoney.adapter.BankAdapter;
import com.normelix.HelloFinSurv.depositmoney.contract.BankListView;
import com.normelix.HelloFinSurv.depositmoney.presenter.BankListPresenter;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity;
import com.normelix.HelloFinSurv.model.Bank;
import com.normelix.HelloFinSurv.util.HPProgressDialog;

import java.util.HashMap;
import java.util.List;

public class PayInPointsFragment extends Fragment implements BankListView , BankAdapter.OnBankClickListener {
    /**
     * Argument key: newInstance stores the reference under it and onCreate reads it back.
     */
    public static final String REF_NUMBER = "refNumber";
    private BankListPresenter presenter;
    private RecyclerView recyclerView;
    private HPProgressDialog progressDialog;
    /**
     * Stays empty unless onCreate finds a non-empty argument; while empty, the details, label and
     * amount views are hidden.
     */
    private String refNumber = "";
    /**
     * Stays empty unless the reference splits into exactly three space-separated parts.
     */
    private String formattedRefNumber = "";
    private FrameLayout copyLayout;
    private TextView refNumberText;
    private TextView refNumberLabel;
    private TextView amountText;
    private LinearLayout detailsLayout;

    public static PayInPointsFragment newInstance(String refNumber) {
        Bundle args = new Bundle();
        args.putString(REF_NUMBER, refNumber);
        PayInPointsFragment fragment = new PayInPointsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoader() {
        // Skipped while detached, or before onCreate has created the dialog.
        if (getContext() != null && progressDialog != null) {
            progressDialog.showProgress(getContext());
        }
    }

    @Override
    public void showBanks(List<Bank> banks) {
        // A new adapter is built on each call, replacing any earlier list; this fragment is passed
        // as the click listener.
        BankAdapter adapter = new BankAdapter(getActivity(), banks,this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError() {
        // Hiding is skipped once the fragment is detached or the activity is finishing, so no
        // dialog is touched for a window that is going away; no error message is shown here.
        if (progressDialog != null && getActivity() != null && isAdded() && !getActivity().isFinishing()) {
            progressDialog.hideProgress();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new HPProgressDialog();
        if (getArguments() != null && getArguments().containsKey(REF_NUMBER)) {
            String temp = getArguments().getString(REF_NUMBER);
            // Only a non-empty argument replaces the default empty reference.
            if (!temp.isEmpty()) {
                refNumber = temp;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_in_points, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_item_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        presenter = new BankListPresenter(this);
        // Loading is requested on each view creation, and results come back through showBanks or
        // showError.
        presenter.loadBanks();
        // The title is set only for these two host activities; any other host keeps its own title.
        if (getActivity() instanceof DetailsActivity) {
            DetailsActivity action = (DetailsActivity) getActivity();
            action.getSupportActionBar().setTitle(getString(R.string.pay_in));
        } else if (getActivity() instanceof SendCashByCountryActivity) {
            SendCashByCountryActivity sendCashByCountryActivity = (SendCashByCountryActivity) getActivity();
            sendCashByCountryActivity.getSupportActionBar().setTitle(getString(R.string.pay_in));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        detailsLayout = view.findViewById(R.id.detailsLayout);
        copyLayout = view.findViewById(R.id.copyLayout);
        refNumberText = view.findViewById(R.id.refNumber);
        refNumberLabel = view.findViewById(R.id.label);
        amountText = view.findViewById(R.id.amount);
        if (TextUtils.isEmpty(refNumber)) {
            detailsLayout.setVisibility(View.GONE);
            refNumberLabel.setVisibility(View.GONE);
            amountText.setVisibility(View.GONE);
        } else {
            String[] tempArray = refNumber.split(" ");
            // Only a three-part reference is reformatted, keeping parts two and three after a
            // fixed prefix; e.g. "A B C" gives "11786 B C". Other shapes leave formattedRefNumber
            // empty.
            if (tempArray.length == 3) {
                formattedRefNumber = "11786 " + tempArray[1] + " " + tempArray[2];
            }
        }
        copyLayout.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label holds the reference as shown, while the copied text has every space
            // removed; e.g. "A B C" copies as "ABC".
            ClipData clip = ClipData.newPlainText(refNumber, refNumber.replace(" ", ""));
            clipboard.setPrimaryClip(clip);
            String CopyDataValue=refNumber;
            HashMap<String,Object> props = new HashMap<>();
            // The analytics event records the reference with its spaces kept, not the copied form.
            props.put("COPIED_DATA",CopyDataValue);
            AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
            analyticsManager.trackEvent("COPIED_TO_CLIPBOARD",props);
            Toast.makeText(v.getContext(), v.getContext().getString(R.string.referenceCopied), Toast.LENGTH_SHORT).show();
        });
        // These run even when the reference is empty, so hidden views still get text. amountText
        // shows the reformatted reference, which is empty unless three parts were found.
        refNumberText.setText(refNumber);
        refNumberLabel.setText(getString(R.string.reference_number, refNumber));
        amountText.setText(getString(R.string.reference_number, formattedRefNumber));
    }

    @Override
    public void showBankError() {

    }
}
