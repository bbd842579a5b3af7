/*
 * Lists the saved bill-payment recipients and lets the user pick one or start adding a bill. Once
 * the view exists, it builds a BeneficiaryPresenter and asks it to load beneficiaries. The
 * presenter answers through onBeneficiariesLoaded, onError or onSuccess, and the fragment switches
 * between the recipient list and an empty-state layout. Picking a recipient hands a
 * ViewBillRecipientFragment to the host, and every cast here assumes that host is a
 * BillPaymentsActivity. A 401 or 403 is passed on to the host's LogoutPresenter.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.billpayment.adapter.BillPaymentRecipientAdapter
import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficaries
import com.normelix.HelloFinSurv.billpayment.presenter.BeneficiaryPresenter
import com.normelix.HelloFinSurv.billpayment.view.BeneficiaryView
import com.normelix.HelloFinSurv.dialog.MessageDialog
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs

class BillPaymentsFragment : Fragment(), BillPaymentRecipientAdapter.RecipientSelectListener,
    BeneficiaryView {
    /**
     * Set in onViewCreated just before loadBeneficiaries is called.
     */
    private lateinit var beneficiariesPresenter: BeneficiaryPresenter
    private var progressDialog: HPProgressDialog? = null
    /**
     * Pushes the recipient detail screen onto the back stack; a null beneficairyId makes the !!
     * throw.
     */
    override fun onRecipientSelected(data: BillPaymentBeneficaries) {
        (activity as BillPaymentsActivity).replaceFragment(ViewBillRecipientFragment.newInstance(
            data,
            data.beneficairyId!!),
            ViewBillRecipientFragment::class.java.name)
    }

    override fun showLoader() {
        if (context != null) {
            progressDialog?.showProgress(context)
        }
    }

    /**
     * Hides the progress dialog, but only while the fragment is attached and its activity is not
     * finishing.
     */
    override fun showError() {
        if (progressDialog != null && activity != null && isAdded) {
            if (!activity!!.isFinishing()) {
                progressDialog!!.hideProgress()
            }
        }
    }

    /**
     * Hides the loader, then picks a message: no-network and timeout errors each get their own
     * string, and anything else gets the generic one. The host's dialog returns the user home on
     * Ok.
     */
    override fun onSuccess(`object`: Any?) {
        showError()
        if (`object` is ApiErrors.NoNetworkError) {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.error_no_internet_connection))
        } else if (`object` is ApiErrors.TimeOutError) {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.error_connection_timeout))
        } else {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.error_generic_to_user))
        }
    }

    /**
     * Switches to the empty-state layout before deciding what to report, so any error hides the
     * list and its title.
     */
    override fun onError(errorResponse: ErrorResponse) {
        if (activity != null && isAdded) {
            val noBillLayout = view?.findViewById<ConstraintLayout>(R.id.layout_no_bills_view)
            noBillLayout?.visibility = View.VISIBLE
            val myBillLable = view?.findViewById<TextView>(R.id.txt_my_bills)
            myBillLable?.visibility = View.GONE
            val recipentAmountRecycler = view?.findViewById<RecyclerView>(R.id.rv_bills)
            recipentAmountRecycler?.visibility = View.GONE
            val code = errorResponse.responseCodeTypeTwo
            // A 401 or 403 goes to the host presenter's refreshView. Any other code shows
            // resolvedDetail only when it is non-empty. For example, a 500 with empty detail
            // leaves just the empty-state layout.
            if (code != null && code == 403 || code == 401) {
                if (activity != null) (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
            } else {
                if (!errorResponse.resolvedDetail.isNullOrEmpty()) {
                    NewCustomDialog(
                        requireContext(),
                        DialogCodeListener.ZERO_CODE,
                        DialogCodeListener.ONE_CODE,
                        "Error",
                        errorResponse.resolvedDetail,
                        "Ok",
                        "Cancel",
                        true
                    ).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.bill_payments_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Analytics start and stop follow this fragment's onStart and onStop, but they report the host
     * activity.
     */
    override fun onStart() {
        super.onStart()
        AnalyticsManager.getInstance().activityStart(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        AnalyticsManager.getInstance().activityStop(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog and presenter are created before loadBeneficiaries, because the loader and
        // result callbacks use both.
        progressDialog = HPProgressDialog()
        val prefs = Prefs(activity)
        beneficiariesPresenter = BeneficiaryPresenter(this, prefs)
        beneficiariesPresenter.loadBeneficiaries()
        setHasOptionsMenu(true)
        (activity as BillPaymentsActivity).setActionBarTitle(getString(R.string.bill_payments))
        // rv_bills gets its vertical layout and divider here; its adapter is set only when
        // beneficiaries arrive.
        val rvBills = requireView().findViewById<RecyclerView>(R.id.rv_bills)
        rvBills?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val rvBillPayment = requireView().findViewById<RecyclerView>(R.id.rv_bills)
        rvBillPayment?.addItemDecoration(
            DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL))
        val linearLayoutAddBill = requireView().findViewById<ConstraintLayout>(R.id.layout_add_a_bill)
        // A tap on the add-a-bill row is handled by BillPaymentsOpenCountryListener, which is
        // given this fragment.
        linearLayoutAddBill?.setOnClickListener(BillPaymentsOpenCountryListener(this))
    }

    /**
     * Reverses onError's layout switch and installs a new adapter on each load; an empty list
     * still shows the list and its title.
     */
    override fun onBeneficiariesLoaded(beneficaries: List<BillPaymentBeneficaries>) {
        val noBillLayout = view?.findViewById<ConstraintLayout>(R.id.layout_no_bills_view)
        noBillLayout?.visibility = View.GONE
        val myBillLable = view?.findViewById<TextView>(R.id.txt_my_bills)
        myBillLable?.visibility = View.VISIBLE
        val recipentAmountRecycler = view?.findViewById<RecyclerView>(R.id.rv_bills)
        recipentAmountRecycler?.visibility = View.VISIBLE
        val billRecipientAdapter = BillPaymentRecipientAdapter(this, beneficaries)
        recipentAmountRecycler?.adapter = billRecipientAdapter
    }

    /**
     * Button listener chosen by code; the private constructor leaves only the two shared
     * instances, for 0 and 1, and both do nothing when clicked.
     */
    private class DialogCodeListener private constructor(private val code: Int) :
        MessageDialog.ButtonClickListener {
        override fun onButtonClick() {
            when (code) {
                0 -> {}
                1 -> {}
                else -> {
                    throw NullPointerException()
                }
            }
        }

        companion object {
            val ZERO_CODE: DialogCodeListener = com.normelix.HelloFinSurv.billpayment.BillPaymentsFragment.DialogCodeListener(0)
            val ONE_CODE: DialogCodeListener = com.normelix.HelloFinSurv.billpayment.BillPaymentsFragment.DialogCodeListener(1)
        }
    }
}
