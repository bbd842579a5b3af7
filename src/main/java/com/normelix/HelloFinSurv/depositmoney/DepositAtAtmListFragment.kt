/*
 * Lists banks for an ATM deposit and hands the chosen one to the details screen. onViewCreated
 * creates the progress dialog, asks BankListPresenter to load banks and shows a
 * DepositMoneyDialog. The presenter answers through the BankListView methods on this fragment:
 * showLoader, showBanks, showBankError and showError. A tapped row comes back through
 * onPayInPointClicked. That method closes the dialog and swaps in DepositAtAtmDetailsFragment with
 * the Bank, on the back stack, so pressing back returns to this list. The error dialog's action
 * sends the user back.
 */
package com.normelix.HelloFinSurv.depositmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.depositmoney.adapter.PayInPointAdapter
import com.normelix.HelloFinSurv.depositmoney.contract.BankListView
import com.normelix.HelloFinSurv.depositmoney.presenter.BankListPresenter
import com.normelix.HelloFinSurv.dialog.DepositMoneyDialog
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError
import com.normelix.HelloFinSurv.model.Bank
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.NetworkErrorType

class DepositAtAtmListFragment : Fragment(),
    BankListView, PayInPointAdapter.OnPayInPointClickListener,
    DialogClassForHpError.ErrorDialogListener {
    /**
     * This is set in onViewCreated before loadBanks is called, so showLoader and showError can use
     * it when the presenter calls back.
     */
    private lateinit var dialog: HPProgressDialog
    /**
     * This is kept so that onPayInPointClicked dismisses the same instance that onViewCreated
     * showed.
     */
    private lateinit var depositMoneyDialog: DepositMoneyDialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bar = (activity as AppCompatActivity).supportActionBar
        bar!!.setTitle(resources.getString(R.string.deposit_via_atm))
        return inflater.inflate(R.layout.deposit_at_atm_list_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = HPProgressDialog()
        // The presenter is only a local variable; results come back through the BankListView
        // methods implemented here.
        val presenter = BankListPresenter(this)
        presenter.loadBanks()
        depositMoneyDialog = DepositMoneyDialog()
        depositMoneyDialog.show(childFragmentManager, "information")
    }

    override fun showLoader() {
        // Without a context there is nothing to show the progress on, so the call is skipped.
        if (context != null)
            dialog.showProgress(context)
    }

    override fun showBanks(banks: List<Bank>?) {

        // A result that arrives after the view is gone, the fragment is detached or the activity
        // is finishing is dropped, so no views are touched.
        if (null != activity && null != view && isAdded && !activity!!.isFinishing()) {
            val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.recyclerViewBankList).layoutManager = linearLayoutManager
            requireView().findViewById<RecyclerView>(R.id.recyclerViewBankList).addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            // Passing this as the listener sends row taps to onPayInPointClicked.
            val adapter = PayInPointAdapter(activity, banks, this)
            requireView().findViewById<RecyclerView>(R.id.recyclerViewBankList).adapter = adapter
        }

    }

    override fun showBankError() {
        // The error dialog is shown on the activity's fragment manager, not the child manager.
        if (null == activity || !isAdded || activity!!.isFinishing()) return
        val dialogClassForHpError = DialogClassForHpError.newInstance(
            NetworkErrorType.CALLBACK_FAILED, true)
        dialogClassForHpError.setListener(this)
        dialogClassForHpError.show(requireActivity().getSupportFragmentManager(), "DialogClassForHpError")
    }

    override fun showError() {
        // This only hides the progress; no message is shown here.
        if (dialog != null && null != activity && isAdded && !activity!!.isFinishing()) {
            dialog.hideProgress()
        }
    }

    override fun onDialogAction(networkErrorType: NetworkErrorType) {
        // Every error type leads back out of this screen.
        activity?.onBackPressed()
    }

    override fun onPayInPointClicked(bank: Bank?, position: Int) {
        // The information dialog is dismissed before navigating so it does not stay over the
        // details screen.
        depositMoneyDialog.dismiss()
        val eachPackageDetailsFragment = DepositAtAtmDetailsFragment()
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_DATA", bank)
        eachPackageDetailsFragment.setArguments(bundle)
        // fragmentManager is the manager that holds this list, so the details fragment replaces it
        // in the same frame_container. If it is null, the safe calls skip the whole transaction.
        val fManager = fragmentManager
        val ft2: FragmentTransaction? = fManager?.beginTransaction()
        ft2?.replace(R.id.frame_container, eachPackageDetailsFragment, null)
        ft2?.addToBackStack(DepositAtAtmDetailsFragment.TAG)
        ft2?.commit()
    }

    companion object {
        val TAG = DepositAtAtmListFragment::class.java.name
    }
}
