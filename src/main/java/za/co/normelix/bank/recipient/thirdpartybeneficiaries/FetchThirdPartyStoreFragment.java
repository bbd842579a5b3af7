/*
 * Lists the third-party store beneficiaries and lets the user narrow them with a search term
 * before picking one. initView runs once the views are bound. It creates the presenter, sets up
 * the list and search field, and asks the presenter to load the store. onBeneficiariesLoaded keeps
 * the full result, and filterBeneficiaries gives the adapter either that list or the entries whose
 * description matches the term, ignoring case. Picking an entry opens the recipient details screen
 * with the chosen code and description, plus the shared recipientInfo and is_from.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.ThirdPartyStoreBeneficiaryData;
import za.co.normelix.bank.model.ThirdPartyStoreBeneficiaryResponce;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.adapter.BankAdapter;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.FetchThirdPartyStoreView;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.presenter.FetchThirdPartyStorePresenter;

public class FetchThirdPartyStoreFragment extends BaseFragment implements FetchThirdPartyStoreView {

    /**
     * recyclerView and searchEditText are bound by the subclass and are null outside the view's
     * lifetime.
     */
    RecyclerView recyclerView;

    EditText searchEditText;

    /**
     * Created in initView; onBeneficiariesLoaded and filterBeneficiaries assume it exists.
     */
    private BankAdapter adapter;
    private FetchThirdPartyStorePresenter presenter;
    /**
     * The full, unfiltered result of the last load; null until onBeneficiariesLoaded runs.
     */
    private List<ThirdPartyStoreBeneficiaryData> beneficiaries;
    /**
     * Taken from the "info" argument and handed to the details screen with its city and country
     * cleared.
     */
    RecipientInformationContract recipientInfo;

    @Override
    public void initPresenter() {

    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if ((id == R.id.action_close)) {
            // Flag 1 also pops the named entry; any other is_from value leaves the stack as it is.
            if (getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
                getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
            } else if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
                getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.FRAGMENT_TAG, 1);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setting the text fires afterTextChanged with empty text, which restores the full list
        // and hides the clear icon. This happens only when something was typed.
        if (!TextUtils.isEmpty(searchEditText.getText().toString().trim()))
            searchEditText.setText(null);
    }

    public void onBeneficiariesLoaded(ThirdPartyStoreBeneficiaryResponce storeBeneficiaryResponce) {

        // A copy is kept as the unfiltered source for filterBeneficiaries, and the adapter gets
        // that list filtered by the current search term.
        beneficiaries = new ArrayList<>(storeBeneficiaryResponce.getData().getThirdPartyBeneficiaries());
        // Applying the current term keeps a search typed before the load finished.
        filterBeneficiaries(searchEditText.getText().toString().toLowerCase().trim());
        adapter.notifyDataSetChanged();
        setProgressVisible(false);
    }

    public void initView() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.select_third_party_recipient_title));
        setHasOptionsMenu(true);

        // Created here so that it exists before loadStore is called below.
        presenter = new FetchThirdPartyStorePresenter(this);

        recipientInfo = getArguments().getParcelable("info");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transaction));
        recyclerView.addItemDecoration(itemDecoration);

        BankAdapter.ItemClickCallback itemClickCallback = (position, beneficiary) -> {
            // Clears the city and country fields, which the confirm screen fills with the two
            // references, so the next screen starts without them.
            recipientInfo.setCity(null);
            recipientInfo.setCountry(null);
            Fragment fragment = new ThirdPartyRecipientInformationFragment_.FragmentBuilder_().build();
            Bundle args = new Bundle();
            args.putString("beneficiaryCode", beneficiary.getBeneficiaryCode());
            // The description serves as the beneficiary name on the later screens.
            args.putString("beneficiaryName", beneficiary.getBeneficiaryDescription());
            args.putString("is_from", getArguments().getString("is_from"));
            args.putParcelable("info", recipientInfo);
            fragment.setArguments(args);
            ((BaseActivity) getActivity()).showFragment(fragment, "ThirdPartyRecipientInformationFragment");

        };
        adapter = new BankAdapter(itemClickCallback);
        recyclerView.setAdapter(adapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Drawable clearIcon = getResources().getDrawable(R.drawable.ic_search_clear);

                Drawable searchIcon = getResources().getDrawable(R.drawable.ic_search);

                // The clear icon appears at the right end only while there is text, and the touch
                // listener below treats that area as the clear button.
                if (!TextUtils.isEmpty(s))
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, clearIcon, null);
                else
                    searchEditText.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);

                // Lowercased and trimmed to match how filterBeneficiaries compares descriptions.
                filterBeneficiaries(s.toString().toLowerCase().trim());
            }
        });

        // Results arrive in onBeneficiariesLoaded, which also hides the progress indicator.
        presenter.loadStore();

        // A tap on the clear icon at the right edge empties the search field
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {

                    switch (motionEvent.getAction()) {

                        case MotionEvent.ACTION_UP:

                            // getTotalPaddingRight includes the right drawable, so a release at or
                            // past getRight minus that padding counts as a tap on the clear icon.
                            // Returning true consumes the event; any other touch returns false and
                            // is handled normally by the field.
                            if (motionEvent.getRawX() >= (searchEditText.getRight() - searchEditText.getTotalPaddingRight())) {

                                // Empty text fires afterTextChanged, which shows the full list
                                // again.
                                searchEditText.setText("");

                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                }

                return false;
            }
        });
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String message) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String type) {

    }

    /**
     * Expects a lowercased, trimmed query. An empty query hands over the full list, which is null
     * before the first load. Otherwise each description is lowercased and kept when it contains
     * the query: "sho" keeps "North Shop". If nothing has loaded yet, a non-empty query gives an
     * empty list.
     */
    private void filterBeneficiaries(String query) {

        if (TextUtils.isEmpty(query)) {
            adapter.setBeneficiaries(beneficiaries);
        } else {
            ArrayList<ThirdPartyStoreBeneficiaryData> filteredBeneficiaries = new ArrayList<>();
            if (beneficiaries != null) {
                for (ThirdPartyStoreBeneficiaryData beneficiary : beneficiaries) {
                    if (beneficiary.getBeneficiaryDescription().toLowerCase().contains(query)) {
                        filteredBeneficiaries.add(beneficiary);
                    }
                }
            }
            adapter.setBeneficiaries(filteredBeneficiaries);
        }
    }
}
