package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.billpayments.contract.DeleteLocalBillView
import za.co.normelix.bank.billpayments.presenter.DeleteLocalBillPresenter
import za.co.normelix.bank.model.DeleteLocalBillResponse

/**
 * Asks before deleting a saved bill (the module's delete layout); Delete removes it at the server
 * and shows the deleted screen, Cancel goes back.
 */
class DeleteLocalBillFragment : BaseFragment(), DeleteLocalBillView {

    internal var presenter: DeleteLocalBillPresenter? = null
    internal var billId: Long? = null
    private var billName: String? = null

    override fun initPresenter() {
        presenter = DeleteLocalBillPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billId = requireArguments().getLong("billId")
        billName = requireArguments().getString("billName")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_delete_recipient, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(R.string.txt_delete_bill)
        requireView().findViewById<TextView>(R.id.textViewConfirmDelete).text =
            getString(R.string.txt_delete_bill_confirmation, billName)
        requireView().findViewById<View>(R.id.btnDelete).setOnClickListener(DeleteLocalBillClickListener(this))
        requireView().findViewById<View>(R.id.btnCancel).setOnClickListener(DeleteLocalBillBackClickListener(this))
    }

    override fun showDeleteLocalBillResult(deleteLocalBillResponse: DeleteLocalBillResponse) {
        (activity as BaseActivity?)?.showFragment(DeleteLocalBillSuccessFragment(),
            DeleteLocalBillSuccessFragment::class.java.name)
    }

    override fun refresh() {
        presenter!!.observeLifecycle()
    }

    override fun showError(obj: Any?) {}

    override fun showFailure(obj: Any?) {}

    override fun handleBackPress() {}

    override fun onOkClickErrorProccedDialog(tag: String?) {}

    override fun onBackPressedOnErrorProcessedDialog(tag: String?) {}

    companion object {
        fun newInstance(billId: Long, billName: String) = DeleteLocalBillFragment().apply {
            arguments = Bundle().apply {
                putLong("billId", billId)
                putString("billName", billName)
            }
        }
    }
}
