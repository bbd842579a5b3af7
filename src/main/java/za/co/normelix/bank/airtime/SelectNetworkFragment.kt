/*
 * Shows the network operators for the recipient's country and reports the one the user picks back
 * to the hosting activity. onCreate reads the recipient from the arguments. onActivityCreated sets
 * up the list and asks the presenter for either local denominations or international products. The
 * presenter answers through showOperators, which either shows the no-network panel or binds a
 * NetworkAdapter. A tap then arrives in onNetworkSelected.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.R as BankR
import za.co.normelix.bank.airtime.adapter.NetworkAdapter
import za.co.normelix.bank.airtime.contract.AirtimeOperatorsView
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.airtime.presenter.AirtimeOperatorsPresenter
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.model.OperatorsResponse

class SelectNetworkFragment : BaseFragment(), NetworkAdapter.NetworkListener,
    AirtimeOperatorsView {

    /**
     * Assigned in onActivityCreated by casting the host to AirtimeDetailsActivity.
     * onNetworkSelected relies on it being set.
     */
    private var detailsActivity: RecipientSelectionListener? = null
    private var networkAdapter: NetworkAdapter? = null
    private var operators: ArrayList<OperatorsResponse> = ArrayList()
    private var airtimeRecipient: AirtimeRecipient? = null
    /**
     * Created in initPresenter, which must run before onActivityCreated, because that method
     * dereferences it with !!.
     */
    private var presenter: AirtimeOperatorsPresenter? = null
    /**
     * Writes the chosen operator's name, its id converted to Int, and the given url into the
     * recipient. It then passes the recipient to the activity, which decides the next step.
     */
    override fun onNetworkSelected(network: OperatorsResponse, url: String) {
        airtimeRecipient?.operatorName = network.operatorName
        airtimeRecipient?.operatorId = network.operatorId.toInt()
        airtimeRecipient?.operatorUrl = url
        detailsActivity!!.onRecipientChosen(airtimeRecipient!!)

    }

    /**
     * An empty result swaps the network container for the no-network one. Otherwise it keeps the
     * list and binds a new adapter each time it is called.
     */
    override fun showOperators(operators: List<OperatorsResponse>) {
        if (operators.isEmpty()) {
            view?.findViewById<ConstraintLayout>(BankR.id.container_no_network)?.visibility =
                View.VISIBLE
            view?.findViewById<ConstraintLayout>(BankR.id.container_network)?.visibility =
                View.GONE
        } else {
            this.operators = operators as ArrayList<OperatorsResponse>
            networkAdapter = NetworkAdapter(this.operators, this)
            requireView().findViewById<RecyclerView>(BankR.id.networkRecycler).adapter = networkAdapter
        }

    }

    override fun initPresenter() {
        presenter = AirtimeOperatorsPresenter(this)
    }

    override fun showLoading(loading: Any?) {

    }

    override fun showError(error: Any?) {

    }

    /**
     * Asks the presenter to observe the lifecycle again.
     */
    override fun refresh() {
        presenter!!.observeLifecycle()
    }

    override fun handleBackPress() {
        return
    }

    override fun onOkClickErrorProccedDialog(currentFailedProtocol: String) {

    }

    override fun onBackPressedOnErrorProcessedDialog(currentFailedProtocol: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            airtimeRecipient = bundle.getParcelable("localAirtimeRecipient")
        }
    }

    /**
     * Runs after the view exists, so requireView is available. The fetch is started only after the
     * recycler has its layout manager and divider.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        detailsActivity =
            activity as AirtimeDetailsActivity
        val toolbar = (activity as AppCompatActivity).supportActionBar
        toolbar!!.title = getString(R.string.text_network)

        requireView().findViewById<RecyclerView>(BankR.id.networkRecycler).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val divider = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_transaction)!!)
        requireView().findViewById<RecyclerView>(BankR.id.networkRecycler).addItemDecoration(divider)

        // Local recipients always query denominations for "ZAF". Every other airtime type,
        // including null, queries products for the recipient's country code, which requires a
        // recipient.
        if (airtimeRecipient?.airtimeType == AirtimeType.LOCAL.name)
            presenter!!.fetchOperatorDenominations("ZAF")
        else
            presenter!!.fetchOperatorProducts(airtimeRecipient!!.countryCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_network, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
