/*
 * Shows the details of one bank picked for an ATM deposit. It reads a Bank from its arguments
 * under "EXTRA_DATA" and chooses a bank icon by comparing the bank's branchIcon with two file
 * names. It then fills in the account number, bank name, branch code and pay-in text. It also
 * shows the account number saved in Prefs as a reference and opens a DepositMoneyDialog. The Bank
 * argument has to be set before the fragment is added, which DepositAtAtmListFragment does.
 */
package com.normelix.HelloFinSurv.depositmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.dialog.DepositMoneyDialog
import com.normelix.HelloFinSurv.model.Bank
import com.normelix.HelloFinSurv.util.Prefs

class DepositAtAtmDetailsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title goes on the host's support action bar before the layout is inflated, so the
        // host has to be an AppCompatActivity that has an action bar.
        val bar = (activity as AppCompatActivity).supportActionBar
        bar!!.setTitle(resources.getString(R.string.deposit_atm))
        return inflater.inflate(R.layout.deposit_at_atm_details_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bank = arguments?.getParcelable<Bank>("EXTRA_DATA")
        // The names are compared ignoring case, so "fnb_icn.png" still gets ic_fnb; any branchIcon
        // that matches neither name gets ic_default_bank.
        if(bank!!.branchIcon.equals(fnbIconName,ignoreCase = true))
            requireView().findViewById<ImageView>(R.id.img_bank_icon).setBackgroundResource(R.drawable.ic_fnb)
        else if (bank.branchIcon.equals(nedbankIconName,ignoreCase = true))
            requireView().findViewById<ImageView>(R.id.img_bank_icon).setBackgroundResource(R.drawable.ic_nedbank)
        else requireView().findViewById<ImageView>(R.id.img_bank_icon).setBackgroundResource(R.drawable.ic_default_bank)

        val prefs = Prefs(context)
        // The reference line is filled only when an account number is stored; otherwise the
        // TextView keeps its layout text. For example, a stored "123" is added straight after the
        // message text, with no separator.
        if(prefs.accountNumber != null){
            val accountNumberValue : String =   getString(R.string.universal_reference_number_msg)+prefs.accountNumber
            val textViewUniversalReferenceNumber =  requireView().findViewById<TextView>(R.id.textViewUniversalReferenceNumber)
           textViewUniversalReferenceNumber.text = accountNumberValue
        }

        val txtAccNo = requireView().findViewById<TextView>(R.id.txt_acc_number)
        txtAccNo.text = bank.accountNumber

        val txtAccHolder = requireView().findViewById<TextView>(R.id.txt_acc_holder)
        // The account-holder field is filled from bankName.
        txtAccHolder.text = bank.bankName

        val txtBranchCode = requireView().findViewById<TextView>(R.id.txt_branch_code)
        txtBranchCode.text = bank.branchCode

        val txtAtmCashDesc = requireView().findViewById<TextView>(R.id.txt_atm_cash_desc)
        // The format string is looked up by a numeric resource id, and its placeholder is filled
        // with payinPoint.
        val selectMessage = String.format(getString(2131952583),bank.payinPoint)
        txtAtmCashDesc.text = selectMessage

        // A new dialog tagged "information" is shown under childFragmentManager every time this
        // view is created.
        val dialog = DepositMoneyDialog()
        dialog.show(childFragmentManager, "information")
    }
    companion object {
        val TAG = DepositAtAtmDetailsFragment::class.java.name
    }
    private val fnbIconName = "FNB_icn.png"
    private val nedbankIconName = "Nedbank_icn.png"

}
