/*
 * Shows the user's account number for deposits from another bank, fetching account data through
 * AccountPresenter only when no holder name is stored yet, and lets the user share the details as
 * plain text. onCreateView must run first because it creates the preferences, progress dialog and
 * presenter that every later callback uses. The presenter then reports back through the
 * AccountView callbacks, and failures open error dialogs whose result comes back in
 * onDialogAction.
 */
package com.normelix.HelloFinSurv.depositmoney

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.depositmoney.contract.AccountView
import com.normelix.HelloFinSurv.depositmoney.presenter.AccountPresenter
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.Navigate
import com.normelix.HelloFinSurv.util.NetworkErrorType
import com.normelix.HelloFinSurv.util.Prefs

class DepositFromOtherBankFragment : Fragment(), AccountView,
    DialogClassForHpError.ErrorDialogListener {

    companion object {
        /**
         * Fully qualified JVM class name, which MenuItemClickListener passes to
         * DepositCashMenuActivity to pick this screen.
         */
        val className = DepositFromOtherBankFragment::class.java.name!!

        /**
         * Builds a text/plain send intent and shows it in a chooser. With a holder name of "A",
         * for example, the subject is "Account Details of A" and the body is the presenter's
         * account details text.
         */
        fun shareAccountDetails(fragment: DepositFromOtherBankFragment) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT, "Account Details of " +
                        fragment.presenter.getAccountHolderName()
            )
            shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.presenter.getAccountDetails())
            fragment.startActivity(
                Intent.createChooser(
                    shareIntent,
                    fragment.resources.getString(R.string.title_share)
                )
            )
        }

    }

    /**
     * The three lateinit fields are set in onCreateView, and any callback reached before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: AccountPresenter
    private lateinit var progressDialog: HPProgressDialog
    private lateinit var preferences: Prefs

    override fun showLoader() {
        context?.run {
            progressDialog.showProgress(this)
        }
    }

    /**
     * Only hides the loader, and skips it when the fragment is detached or its activity is
     * finishing.
     */
    override fun showError() {
        if (progressDialog != null && activity != null && isAdded) {
            if (!activity!!.isFinishing) progressDialog.hideProgress()
        }
    }

    /**
     * Sets the number from preferences, and shows the share icon only when the presenter has a
     * non-empty holder name.
     */
    override fun showAccountDetails() {
        requireView().findViewById<TextView>(R.id.txt_acc_number).text =
            preferences.accountNumber
        if (presenter.getAccountHolderName().isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.img_share).visibility =
                View.INVISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.img_share).visibility =
                View.VISIBLE
        }
    }

    /**
     * On a session timeout it clears stored preferences before going to login. Any other action,
     * including null and CALLBACK_FAILED, makes the host activity go back.
     */
    override fun onDialogAction(mAction: NetworkErrorType?) {
        if (mAction == NetworkErrorType.SESSION_TIME_OUT) {
            preferences.clear(context)
            Navigate.toLoginActivity(context, false)
        } else if (mAction == NetworkErrorType.NO_NETWORK) {
            // Retry only when no account details are stored yet
            if (preferences.getAccountHolderName().isNullOrEmpty())
                presenter.reloadAccounts()
        } else {
            activity?.run {
                onBackPressed()
            }
        }
    }

    override fun showNoNetwork() {
        // The no-network dialog is shown on the parent fragment manager, while the other two error
        // dialogs use the activity's manager.
        val mDialog = DialogClassForHpError.newInstance(NetworkErrorType.NO_NETWORK, false)
        mDialog.setListener(this)
        mDialog.show(parentFragmentManager, "DialogClassForHpError")
    }

    override fun showSessionTimeout() {
        val mDialog = DialogClassForHpError.newInstance(NetworkErrorType.SESSION_TIME_OUT, false)
        mDialog.setListener(this)
        mDialog.show(requireActivity().supportFragmentManager, "DialogClassForHpError")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar!!.setTitle(
            resources.getString(
                R.string.title_deposit_money_other_bank
            )
        )
        preferences = Prefs(context)
        progressDialog = HPProgressDialog()
        presenter = AccountPresenter(this)
        return inflater.inflate(R.layout.fragment_deposit_other_bank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored holder name counts as cached data, so the number comes straight from
        // preferences without a fetch.
        if (preferences.getAccountHolderName().isNullOrEmpty()) {
            presenter.reloadAccounts()
        } else {
            requireView().findViewById<TextView>(R.id.txt_acc_number).text =
                preferences.accountNumber
        }
        requireView().findViewById<ImageView>(R.id.img_share).setOnClickListener {
            shareAccountDetails(this)
        }
    }

    override fun showAccountError() {
        // Only this dialog is created with true as the second argument, unlike the no-network and
        // timeout dialogs.
        val mDialog = DialogClassForHpError.newInstance(NetworkErrorType.CALLBACK_FAILED, true)
        mDialog.setListener(this)
        mDialog.show(requireActivity().supportFragmentManager, "DialogClassForHpError")
    }
}
