/*
 * Shows the user's saved local bills in a vertical list and opens a details screen for the bill
 * that is tapped. initPresenter creates the presenter. onActivityCreated sets up the action bar,
 * the RecyclerView layout and divider, and the add-a-bill click handler, and then asks the
 * presenter to load bills. The list arrives through showLocalBills, which either shows the
 * empty-state layout or builds a LocalBillsAdapter with this fragment as its click listener. Views
 * are found through findCachedView, whose cache is emptied in onDestroyView so that a recreated
 * view hierarchy is searched afresh.
 */
package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.R.id
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.billpayments.adapter.LocalBillsAdapter
import za.co.normelix.bank.billpayments.contract.LocalBillListView
import za.co.normelix.bank.billpayments.presenter.LocalBillListPresenter
import za.co.normelix.bank.model.LocalBillResponse

/**
 * One instance serves as both the presenter's view and the adapter's click listener, so both hold
 * a reference to this fragment.
 */
class LocalBillPaymentFragment : BaseFragment(), LocalBillListView,
    LocalBillsAdapter.BillClickListener {

    companion object {
        private val TAG = LocalBillPaymentFragment::class.java.name
    }

    /**
     * Set in initPresenter and dereferenced with !! in refresh and onActivityCreated, so
     * initPresenter must have run before either of them.
     */
    private var presenter: LocalBillListPresenter? = null
    /**
     * Holds the last non-empty list given to showLocalBills, and the adapter is built over this
     * same list object.
     */
    private var bills: ArrayList<LocalBillResponse> = ArrayList()
    private var adapter: LocalBillsAdapter? = null

    override fun initPresenter() {
        presenter = LocalBillListPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the payment toolbar menu would
        // not be added.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.payment_toolbar_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_local_bill_payment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to views of the destroyed hierarchy; otherwise findCachedView would
        // keep returning them after the view is recreated.
        viewCache?.clear()
    }

    fun getScreenName(): String {
        return LocalBillPaymentFragment::class.java.name
    }

    override fun refresh() {
        presenter!!.observeLifecycle()
    }

    override fun handleBackPress() {
    }

    override fun showError(error: Any?) {
    }

    override fun showFailure(error: Any?) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(R.string.txt_local_bill_payment_bills)

        // This runs after onCreateView, so this.view exists and the lookup succeeds; earlier,
        // findCachedView would return null.
        val recyclerViewBills : RecyclerView = findCachedView(R.id.recyclerLocalBills)

        val mLayoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        recyclerViewBills.layoutManager = mLayoutManager

        val dividerItemDecoration = DividerItemDecoration(
            context,
            RecyclerView.VERTICAL
        )
        // Both the context and the drawable are forced non-null here, so this throws if the
        // fragment is not attached when it runs.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.divider_transaction
            )!!
        )
        recyclerViewBills.addItemDecoration(dividerItemDecoration)

        findCachedView<ConstraintLayout>(R.id.layout_add_a_bill).setOnClickListener(
            AddBillProviderClickListener(this))

        // Loading starts only after the layout manager, divider and click handler are in place, so
        // showLocalBills attaches its adapter to a fully configured RecyclerView.
        presenter!!.loadLocalBills()
    }

    override fun onBillClick(localBillResponse: LocalBillResponse) {
        // A null activity, for example after detaching, makes the tap do nothing.
        val baseActivity = activity as BaseActivity?
        if (baseActivity != null) {
            val fragment: Fragment = ViewLocalBillDetailsFragment()
            val args = Bundle()
            // The details fragment has to read its bill under this same key, and putParcelable
            // needs LocalBillResponse to be Parcelable.
            args.putParcelable("localBillResponse", localBillResponse)
            fragment.arguments = args
            baseActivity.showFragment(
                fragment,
                ViewLocalBillDetailsFragment::class.java.name
            )
        }


    }


    override fun showLocalBills(list: MutableList<LocalBillResponse>) {
        // With an empty list, myBillsLayout becomes GONE and layoutNoBills becomes VISIBLE, and
        // any adapter set earlier stays attached.
        if(list.isEmpty()){
            val myBillsLayout: ConstraintLayout = findCachedView(R.id.myBillsLayout)
            myBillsLayout.visibility = View.GONE
            val noBillsLayout: ConstraintLayout = findCachedView(R.id.layoutNoBills)
            noBillsLayout.visibility = View.VISIBLE
        } else {
            val myBillsLayout: ConstraintLayout = findCachedView(R.id.myBillsLayout)
            myBillsLayout.visibility = View.VISIBLE
            // The cast needs the caller to pass an ArrayList, and bills and the new adapter then
            // share that one list instance.
            bills = list as ArrayList
            adapter = LocalBillsAdapter(bills, this)
            val recyclerViewBillProvider : RecyclerView = findCachedView(R.id.recyclerLocalBills)
            recyclerViewBillProvider.adapter = adapter
        }


    }

    override fun onBackPressedOnErrorProcessedDialog(model: String?) {

    }

    override fun onOkClickErrorProccedDialog(model: String?) {

    }

    // Views looked up by id, kept until the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Creates the map lazily and then returns the cached view or looks it up under the root view.
     * A lookup that finds nothing stores null, and because null counts as a miss it is looked up
     * again on the next call. T is whatever type the caller declares, so a mismatched type fails
     * at the caller's assignment.
     */
    fun <T : View?> findCachedView(id: Int): T {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var view = viewCache[id]
        if (view == null) {
            // Returns null when there is no view yet or the view has been destroyed.
            val rootView = this.view ?: return null as T
            view = rootView.findViewById<View>(id)
            viewCache[id] = view
        }
        return view as T
    }


}
