/*
 * Lists the bill categories for one country and lets the user pick one to continue to provider
 * selection. onCreate reads the country from the arguments. onActivityCreated creates the progress
 * dialog and the presenter, starts the load, and sets up the list. The presenter then reports back
 * through onCategoriesLoaded, onError or onSuccess, which fill the list or show the empty-state
 * layout and dialogs. Picking a row passes the country and category to ChooseBillProviderFragment.
 * The host must be BillPaymentsActivity, because every cast to it is unchecked.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.adapter.CategoryAdapter
import com.normelix.HelloFinSurv.billpayment.data.BillCountryData
import com.normelix.HelloFinSurv.billpayment.data.CategoryData
import com.normelix.HelloFinSurv.billpayment.presenter.CategoriesPresenter
import com.normelix.HelloFinSurv.billpayment.view.CategoryView
import com.normelix.HelloFinSurv.dialog.MessageDialog
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.NoNetworkError
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.TimeOutError
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs
import java.net.HttpURLConnection

class ChooseBillCategoryFragment : Fragment(), CategoryAdapter.CategorySelectListener, CategoryView {

    private var adapter: CategoryAdapter? = null
    /**
     * Stays null when no arguments were given; category selection then does nothing, and the load
     * is requested with the string "null".
     */
    private var countryData: BillCountryData? = null
    private var categoryPresenter: CategoriesPresenter? = null
    private var progressDialog: HPProgressDialog? = null


    /**
     * An empty result hides the list and shows the no-category layout. Any other result builds a
     * new adapter that replaces the previous one. Every lookup uses view?, so nothing happens once
     * the view is gone.
     */
    override fun onCategoriesLoaded(response: List<CategoryData>) {
        if (response.isEmpty())
        {
            view?.findViewById<ConstraintLayout?>(R.id.layout_no_category)?.visibility =
                View.VISIBLE
            view?.findViewById<RecyclerView?>(R.id.recyclerViewBillCategory)?.visibility =
                View.GONE
        }
        else
        {
            view?.findViewById<ConstraintLayout?>(R.id.layout_no_category)?.visibility =
                View.GONE
            view?.findViewById<RecyclerView?>(R.id.recyclerViewBillCategory)?.visibility =
                View.VISIBLE
            adapter =
                CategoryAdapter(this, response)
            view?.findViewById<RecyclerView?>(R.id.recyclerViewBillCategory)?.setAdapter(
                adapter
            )
        }
    }

    override fun showLoader() {
        // Does nothing while detached (no context) or before onActivityCreated has created the
        // progress dialog.
        context?.let { progressDialog?.showProgress(it) }
    }

    /**
     * Despite its name, this only hides the progress dialog. onSuccess calls it before showing any
     * message.
     */
    override fun showError() {
        if (progressDialog != null) {
            // Skips hiding when the fragment is detached or its activity is finishing, so the
            // dialog is never touched on an activity that is going away.
            if (activity != null && isAdded && !requireActivity().isFinishing) {
                progressDialog!!.hideProgress()
            }
        }
    }

    override fun onCategorySelected(data: CategoryData) {
        // Navigation needs the country, so a fragment created without it ignores taps.
        countryData?.let {
            val chooseBillProviderFragment = ChooseBillProviderFragment()
            val bundle = Bundle()
            // Uses the same "countryData" key that onCreate here reads, so the next screen gets
            // the country the same way.
            bundle.putParcelable("countryData", it)
            bundle.putParcelable("categoryData", data)
            chooseBillProviderFragment.arguments=bundle
            (activity as BillPaymentsActivity).replaceFragment(chooseBillProviderFragment, ChooseBillProviderFragment::class.java.name
            )
        }

    }

    override fun onSuccess(response: Any?) {
        // Hides the loader first, then picks the message by type. NoNetworkError gives the
        // no-network text, TimeOutError the timeout text, and anything else, including null, the
        // server-error text.
        showError()
        when (response)
        {
            is NoNetworkError ->
            {
                (activity as BillPaymentsActivity).showErrorDialog(
                    resources.getString(R.string.hp_no_network_error)
                )
            }
            is TimeOutError ->
            {
                (activity  as BillPaymentsActivity).showErrorDialog(
                    resources.getString(R.string.hp_timeout_error)
                )
            }
            else ->
            {
                (activity as BillPaymentsActivity).showErrorDialog(
                    resources.getString(R.string.hp_server_error)
                )
            }
        }
    }

    override fun onError(error: ErrorResponse) {
        if (activity == null || !isAdded) return
        // A 403 or 401 goes to the activity's presenter to refresh, and no dialog is shown. Any
        // other code shows the empty state plus a dialog with resolvedDetail.
        if (error.responseCodeTypeTwo==HttpURLConnection.HTTP_FORBIDDEN
            || error.responseCodeTypeTwo==HttpURLConnection.HTTP_UNAUTHORIZED) {
            (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
        } else {
            view?.findViewById<ConstraintLayout?>(R.id.layout_no_category)?.visibility =
                View.VISIBLE
            view?.findViewById<RecyclerView?>(R.id.recyclerViewBillCategory)?.visibility =
                View.GONE
            // Both button listeners are empty, so either button only closes the dialog through its
            // own handling.
            NewCustomDialog(requireContext(),
                object : MessageDialog.ButtonClickListener {
                    override fun onButtonClick() {
                    }
                },
                object : MessageDialog.ButtonClickListener {
                    override fun onButtonClick() {
                    }
                },
                "Error",error.resolvedDetail,"Ok",
            "Cancel",true).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is read once here, before any view exists, so the later callbacks and the
        // load can use it.
        if (arguments!=null)
        {
            countryData = arguments?.getParcelable("countryData")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_choose_bill_category, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        progressDialog= HPProgressDialog()
        // Loading starts as soon as the presenter exists, with the country id turned into a
        // string.
        categoryPresenter=
            Prefs(activity)?.let { CategoriesPresenter(this, it) }
        categoryPresenter?.loadCategories(countryData?.id.toString())
        setHasOptionsMenu(true)
        ((activity as BillPaymentsActivity)).setActionBarTitle(getString(R.string.add_a_bill_recipient))

        // requireView is valid here because onActivityCreated runs after onCreateView has returned
        // the inflated layout. Each row is laid out vertically, with a divider between rows.
        requireView().findViewById<RecyclerView?>(R.id.recyclerViewBillCategory)!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView?>(R.id.recyclerViewBillCategory)!!.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
