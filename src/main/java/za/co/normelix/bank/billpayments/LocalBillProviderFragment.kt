/*
 * Lists local bill providers and, when one is tapped, opens the account-number screen for it.
 * onCreate reads the addBillFlow flag from the arguments. onActivityCreated sets the title and the
 * RecyclerView layout and divider and then asks the presenter for providers.
 * showLocalBillProviders installs a LocalBillProviderAdapter that reports taps to onProviderClick,
 * which builds the next fragment's arguments from the provider's typeReference and the stored
 * flag. Views come from findCachedView, whose map is cleared when the view is destroyed.
 */
package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.R.id
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.billpayments.adapter.LocalBillProviderAdapter
import za.co.normelix.bank.billpayments.contract.LocalBillProviderView
import za.co.normelix.bank.billpayments.presenter.LocalBillProviderPresenter
import za.co.normelix.bank.model.LocalBillProvider

class LocalBillProviderFragment : BaseFragment() , LocalBillProviderView, LocalBillProviderAdapter.ProviderClickListener {

    /**
     * Created in initPresenter and dereferenced with !!, so initPresenter must run before refresh
     * or onActivityCreated.
     */
    private var presenter : LocalBillProviderPresenter? = null
    private var providers : ArrayList<LocalBillProvider> = ArrayList()
    private var adapter : LocalBillProviderAdapter? = null
    /**
     * Remains false when there are no arguments or the key is missing, because getBoolean returns
     * false by default.
     */
    private var addBillFlow = false

    override fun initPresenter() {
        presenter = LocalBillProviderPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            addBillFlow = args.getBoolean("addBillFlow")
        }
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
        return inflater.inflate(R.layout.fragment_local_bill_provider, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears cached views so that a recreated view hierarchy is searched again instead of
        // returning views from the old one.
        viewCache?.clear()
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
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(
            getString(R.string.add_a_bill_payment_title)
        )

        // Called here rather than in onCreate; without it onCreateOptionsMenu is not invoked and
        // the toolbar menu is not added.
        setHasOptionsMenu(true)

        val recyclerViewBillProvider : RecyclerView = findCachedView(R.id.recyclerViewBillProvider)
        val mLayoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        recyclerViewBillProvider.layoutManager = mLayoutManager

        // For vertical divider
        val dividerItemDecoration = DividerItemDecoration(
            context,
            RecyclerView.VERTICAL
        )
        // Forces both the context and the drawable non-null, so this throws if the fragment is
        // detached when it runs.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.divider_transaction
            )!!
        )
        recyclerViewBillProvider.addItemDecoration(dividerItemDecoration)

        // Called last, so the RecyclerView already has its layout manager and divider when the
        // list arrives.
        presenter!!.loadProviders()
    }

    override fun onBackPressedOnErrorProcessedDialog(model: String?) {

    }

    override fun onOkClickErrorProccedDialog(model: String?) {

    }

    override fun showLocalBillProviders(list: MutableList<LocalBillProvider>) {

        // The cast needs an ArrayList from the caller. Each call replaces both the list and the
        // adapter instead of updating the existing adapter.
        providers = list as ArrayList
        adapter = LocalBillProviderAdapter(providers, this)
        val recyclerViewBillProvider : RecyclerView = findCachedView(R.id.recyclerViewBillProvider)
        recyclerViewBillProvider.adapter = adapter

    }

    override fun onProviderClick(localBillProvider: LocalBillProvider) {
        // A null activity, for example after detaching, makes the tap do nothing.
        val baseActivity = activity as BaseActivity?
        if (baseActivity != null) {

            // The provider's typeReference is passed on unchanged as the "paymentType" argument.
            val paymentType: String = localBillProvider.typeReference
            val addFlow = addBillFlow

            val fragment: Fragment = LocalBillAccountNumberFragment()
            val args = Bundle()
            // The category name is the same fixed text for every provider.
            args.putString("categoryName", "TV Payments")
            args.putString("paymentType", paymentType)
            // Passes on the flag this fragment received unchanged, so it is false when none was
            // given.
            args.putBoolean("addBillFlow", addFlow)
            fragment.arguments = args
            baseActivity.showFragment(
                fragment,
                LocalBillAccountNumberFragment::class.java.name
            )
        }
    }

    companion object {
        /** addBillFlow is handed on to the account-number screen (onCreate reads it back). */
        fun newInstance(addBillFlow: Boolean) = LocalBillProviderFragment().apply {
            arguments = Bundle().apply { putBoolean("addBillFlow", addBillFlow) }
        }
    }

    // Views looked up by id, kept until the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Builds the map on first use and then serves views from it, looking up only ids whose entry
     * is missing or null. A result of null for an unknown id is therefore looked up again on every
     * call. The unchecked cast to T moves any type mismatch to the caller's assignment.
     */
    fun <T : View?> findCachedView(id: Int): T {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var view = viewCache[id]
        if (view == null) {
            // Returns null when the fragment has no view yet or the view has been destroyed.
            val rootView = this.view ?: return null as T
            view = rootView.findViewById<View>(id)
            viewCache[id] = view
        }
        return view as T
    }
}
