/*
 * Shows the list of stop-card reasons fetched by StopCardCodesPresenter. The presenter is created
 * in loadData, a BaseFragment hook, while init only sets up the list layout and the options menu.
 * The presenter calls back showStopCardCodes, showError or showFailure, which switch between the
 * content layout and the error layout. The retry button reloads through the same presenter, and
 * the close item pops the back stack through CardDashboardFragment.
 */
package za.co.normelix.bank.stopcard;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.StopCardCode;
import za.co.normelix.bank.stopcard.adapter.StopCardCodeAdapter;
import za.co.normelix.bank.stopcard.interfaces.FetchStopCardCodesView;
import za.co.normelix.bank.stopcard.presenter.StopCardCodesPresenter;

public class SelectCardReasonFragment extends BaseFragment implements FetchStopCardCodesView, StopCardCodeAdapter.StopCardCodeSelectionListener {

    RecyclerView reasonList;
    ConstraintLayout errorLayout;
    ConstraintLayout contentLayout;
    Button retryButton;

    MenuItem closeMenuItem;

    LinearLayoutManager layoutManager;
    StopCardCodeAdapter adapter;
    StopCardCodesPresenter presenter;

    public static final String TAG = SelectCardReasonFragment.class.getName();

    @Override
    public void loadData() {
        // Each call builds a new presenter. onRetry and onRetryButtonClick both depend on loadData
        // having run first.
        presenter = new StopCardCodesPresenter(this);
        presenter.loadStopCardCodes();
    }

    @Override
    public void onRetry() {
        // The BaseFragment retry hook uses the presenter's own retry, while the on-screen button
        // calls loadStopCardCodes directly.
        presenter.retry();
    }

    void onRetryButtonClick() {
        presenter.loadStopCardCodes();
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_close) {
            // Flag 1 is the inclusive pop, so the CardDashboardFragment entry goes too.
            getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after reasonList is bound. It does not load data; loading is left to loadData.
     */
    void init() {
        layoutManager = new LinearLayoutManager(getActivity());
        reasonList.setLayoutManager(layoutManager);
        setHasOptionsMenu(true);
    }


    @Override
    public void showStopCardCodes(List<StopCardCode> stopCardCodes) {
        // Each result gets a new adapter, with this fragment registered as the selection listener.
        adapter = new StopCardCodeAdapter(getActivity(), stopCardCodes, this);
        reasonList.setAdapter(adapter);
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Error and failure look the same on screen; the argument is not used.
     */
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
}
