/*
 * Lets the user pick a province for an agent card request. After the views are bound, init
 * attaches the search watcher, sets a vertical list layout and asks FetchProvincesPresenter for
 * provinces. The presenter answers through showProvinces, showError or showFailure, which switch
 * between the content layout and the error layout. The fetched list is kept in provinces, so every
 * search filters the full set and pushes the matches into the adapter. Selecting a province writes
 * its description into the CardRequestInformation handed over by the previous screen and opens
 * ConfirmCardRequestFragment with that same object.
 */
package za.co.normelix.bank.stopcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.CardRequestInformation;
import za.co.normelix.bank.model.Province;
import za.co.normelix.bank.stopcard.adapter.ProvinceAdapter;
import za.co.normelix.bank.stopcard.interfaces.FetchProvincesView;
import za.co.normelix.bank.stopcard.presenter.FetchProvincesPresenter;

public class RequestCardProvinceFragment extends BaseFragment implements FetchProvincesView, ProvinceAdapter.ProvinceSelectionListener {
    public static final int DEFAULT_CODE = 0;
    RecyclerView provinceList;
    ConstraintLayout errorLayout;
    ConstraintLayout contentLayout;
    Button retryButton;
    EditText searchField;

    MenuItem closeMenuItem;

    LinearLayoutManager layoutManager;
    ProvinceAdapter adapter;
    /**
     * Starts empty and is replaced only by showProvinces. It holds the unfiltered list that each
     * search works from.
     */
    List<Province> provinces = new ArrayList<>();
    FetchProvincesPresenter presenter;
    /**
     * Must be set by the screen that shows this fragment, because onProvinceSelected calls it
     * directly.
     */
    CardRequestInformation cardRequestInfo;

    @Override
    public void loadData() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Reuses the presenter built in init, so it depends on the view having been bound first.
     */
    void onRetryButtonClick() {
        presenter.loadProvinces();
    }

    void init() {
        // The watcher keeps a reference to this field so it can check the view id before
        // filtering.
        searchField.addTextChangedListener(new ProvinceSearchWatcher(searchField));

        layoutManager = new LinearLayoutManager(getActivity());
        provinceList.setLayoutManager(layoutManager);

        // A new presenter is built each time init runs, which is every time the view is created,
        // so the provinces are fetched again then.
        presenter = new FetchProvincesPresenter(this);
        presenter.loadProvinces();
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_close) {
            getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String action) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String action) {

    }

    @Override
    public void showProvinces(List<Province> provinceList) {
        // Stores the unfiltered list for later searches. The new adapter shows the full list, so
        // any earlier filter stops applying to the display even though the search text may remain.
        provinces = provinceList;
        adapter = new ProvinceAdapter(getActivity(), provinceList, this);
        this.provinceList.setAdapter(adapter);
        // The content and error layouts are toggled as a pair, so only one of them is visible at a
        // time.
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Object any) {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFailure(Object any) {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProvinceSelected(Province province, int position) {

        // Only the description is carried forward. For example, choosing a province whose
        // description is "North West" makes that text the pick-up location.
        cardRequestInfo.setCardPickUpLocation(province.getProvinceDescription());
        BaseActivity activity = (BaseActivity) getActivity();
        ConfirmCardRequestFragment fragment = new ConfirmCardRequestFragment_.FragmentBuilder_().build();
        fragment.cardRequest = cardRequestInfo;
        activity.showFragment(fragment, "ConfirmCardRequestFragment");
    }

    public class ProvinceSearchWatcher implements TextWatcher {
        private View searchView;

        ProvinceSearchWatcher(View view) {
            this.searchView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Filters only when the watched view is the province search field.
            if (searchView.getId() == R.id.editTextSearchProvince) {
                handleProvinceSearch(s.toString());
            }
        }
    }

    /**
     * Matches by case-insensitive containment: both the query and each description are lowercased,
     * so typing "WEST" matches "North West". Until provinces arrive the adapter is null and
     * nothing on screen changes. The stored full list itself is never altered.
     */
    private void handleProvinceSearch(String text) {
        ArrayList<Province> matchingProvinces = new ArrayList<>();
        for (Province province : provinces) {
            String upperText = text.toLowerCase();
            String upperProvinceDescriptionText = province.getProvinceDescription().toLowerCase();

            if (upperProvinceDescriptionText.contains(upperText))
                matchingProvinces.add(province);
        }
        if (adapter != null) {
            adapter.setProvinces(matchingProvinces);
        }
    }

}
