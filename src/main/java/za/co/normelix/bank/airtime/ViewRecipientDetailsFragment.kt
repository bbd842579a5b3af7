/*
 * Shows one saved airtime recipient with its network logo, its number and up to three earlier
 * purchases. From here the user can open AddPrepaidRecipientFragment prefilled for a new purchase,
 * or delete the recipient. onCreate reads the recipient and flowType from the arguments, and
 * onViewCreated fills the views and builds airtimeRecipient. onViewCreated also asks the presenter
 * for the history, which comes back through showHistory. navigateToEditRecipient and
 * onHistoryClicked both change that same airtimeRecipient before passing it on, so they only work
 * once onViewCreated has run.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.util.RoundedCornersTransformation
import za.co.normelix.bank.R
import za.co.normelix.bank.airtime.adapter.TransactionHistoryAdapter
import za.co.normelix.bank.airtime.contract.ViewRecipientView
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.airtime.presenter.ViewRecipientPresenter
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.dialog.DialogDeleteRecipient
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.BaseResponse
import za.co.normelix.bank.model.GetRecipientResponse
import za.co.normelix.bank.model.RecipientHistoryResponse
import za.co.normelix.bank.utils.Utils

class ViewRecipientDetailsFragment : BaseFragment(), TransactionHistoryAdapter.TransactionHistoryListener, ViewRecipientView {
    lateinit var presenter: ViewRecipientPresenter
    lateinit var recipient: GetRecipientResponse
    /**
     * Built in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var airtimeRecipient: AirtimeRecipient
    /**
     * Stays empty only if the fragment has no arguments; otherwise onCreate sets it to the passed
     * value or to the LOCAL name.
     */
    var flowType: String = ""

    fun navigateToEditRecipient() {
        // The country fields are filled in only here, just before navigating, because
        // onViewCreated leaves them unset.
        airtimeRecipient.country = recipient.countryName ?:""
        airtimeRecipient.countryFlagUrl = Utils.createFlagUrl(recipient.countryCode)

        presenter.trackBuyPrepaidClick(flowType)
        (activity as BaseActivity?)?.showFragment(
            AddPrepaidRecipientFragment()
                .apply {
                    arguments = Bundle().apply {
                        // The key is the same for local and international flows; flowType is
                        // passed alongside so the next screen can tell them apart.
                        putParcelable("localAirtimeRecipient", this@ViewRecipientDetailsFragment.airtimeRecipient)
                        putString("flowType", this@ViewRecipientDetailsFragment.flowType)
                        putBoolean("isFromViewRecipient",true)
                    }
                },
            AddPrepaidRecipientFragment().fragmentTag
        )
    }

    override fun showLoading(isLoading: Any?) {

    }

    override fun showError(error: Any?) {

    }

    override fun showDeleteResult(response: BaseResponse) {
        // Only the exact LOCAL name is tracked as local; any other value, including an empty
        // string, falls to the international event.
        if (flowType == AirtimeType.LOCAL.name) {
            AnalyticsManager.getInstance().trackEventWithDefaults("LOCAL_AIRTIME__RECIPIENT_DELETED")
        } else {
            AnalyticsManager.getInstance().trackEventWithDefaults("INTERNATIONAL_AIRTIME_RECIPIENT_DELETED")
        }
        // Once the presenter reports the deletion, the screen goes back to the previous entry on
        // the back stack.
        parentFragmentManager.popBackStack()
    }

    override fun showHistory(response: List<RecipientHistoryResponse>) {
        // With no history, both the heading and the list are hidden instead of showing an empty
        // list.
        if (response.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_history)
                .apply {
                    layoutManager = LinearLayoutManager(this@ViewRecipientDetailsFragment.context, RecyclerView.VERTICAL, false)
                    addItemDecoration(
                        DividerItemDecoration(
                            this@ViewRecipientDetailsFragment.context,
                            DividerItemDecoration.VERTICAL
                        )
                    )
                    // Only the three latest purchases are listed
                    var result =
                        if (response.size > 3) response.subList(0, 3)
                        else response
                    // Example: 5 entries give subList(0, 3), a view of the first three in the
                    // order the presenter returned them; 2 entries are shown as they are.
                    adapter = TransactionHistoryAdapter(this@ViewRecipientDetailsFragment, result, flowType)
                }
        } else {
            val txtHistory = requireView().findViewById<TextView>(R.id.txt_history)
            txtHistory.visibility = View.GONE
            val rvHistory = requireView().findViewById<RecyclerView>(R.id.rv_history)
            rvHistory.visibility = View.GONE
        }
    }

    /**
     * Copies the tapped purchase into airtimeRecipient so the next screen opens with that product,
     * network and amount already chosen.
     */
    override fun onHistoryClicked(clickCount: Int, s: RecipientHistoryResponse) {
        airtimeRecipient.apply {
            value = s.value
            productId = s.productId.toInt()
            operatorUrl = s.networkBaseUrl
            operatorName = s.networkName
            operatorId = s.networkId.toInt()
            country = recipient.countryName ?:""
            countryFlagUrl = Utils.createFlagUrl(recipient.countryCode)
            // A null or empty prepaidType is stored as an empty string.
            prepaidType = if (s.prepaidType.isNullOrEmpty()) "" else s.prepaidType
            airtimeType = flowType
            cost = s.value.toFloat()
            // For prepaidType "airtime" in any case, the label is just displayName. For anything
            // else, including null, the label is displayName followed by " | R" and the formatted
            // value.
            prepaidDisplayAmt = if (s.prepaidType.equals(
                    "Airtime",
                    true
                )
            ) s.displayName else s.displayName + " | R" +
                    AppUtils.formatAmount(s.value.toFloat())
        }
        presenter.trackBuyPrepaidClick(flowType)
        (activity as BaseActivity?)?.showFragment(
            AddPrepaidRecipientFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("localAirtimeRecipient", this@ViewRecipientDetailsFragment.airtimeRecipient)
                        putString("flowType", this@ViewRecipientDetailsFragment.flowType)
                        putBoolean("isFromViewRecipient",true)
                    }
                },
            AddPrepaidRecipientFragment().fragmentTag
        )
    }

    override fun initPresenter() {
        // Views and callbacks below use presenter, so this must run before onViewCreated.
        presenter = ViewRecipientPresenter(this)
    }

    override fun handleBackPress() {

    }

    override fun onBackPressedOnErrorProcessedDialog(s: String?) {

    }

    override fun onOkClickErrorProccedDialog(s: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "recipientData" argument makes the double-bang throw.
            recipient  = it.getParcelable("recipientData")!!
            // A missing flowType defaults to the LOCAL name.
            flowType  = it.getString("flowType")?:AirtimeType.LOCAL.name!!
        }
        // Without this the toolbar menu in onCreateOptionsMenu would not be inflated.
        setHasOptionsMenu(true)
        // A delete dialog that the system restored gets its listener back.
        (childFragmentManager.findFragmentByTag(DialogDeleteRecipient::class.java.simpleName) as DialogDeleteRecipient?)
            ?.let { it.setListener(DeleteRecipientListener(this, it)) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(com.normelix.HelloFinSurv.bankmodule.R.menu.payment_toolbar_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.normelix.HelloFinSurv.bankmodule.R.layout.fragment_view_recipient, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners get this fragment, so the edit and delete actions can reach its state and
        // presenter.
        view.findViewById<ImageView>(R.id.img_buy_prepaid).setOnClickListener(ViewRecipientEditClickListener(this))
        view.findViewById<ImageView>(R.id.img_del_recp).setOnClickListener(ViewRecipientDeleteClickListener(this))
        // Needs the host to be an AppCompatActivity with a support action bar, or the cast or the
        // double-bang throws.
        with((activity as AppCompatActivity).supportActionBar!!) {
            show()
            setTitle("My prepaid")
        }

        // The history source is chosen by flowType; the result arrives later in showHistory.
        if (flowType == AirtimeType.LOCAL.name) {
            presenter.loadLocalRecipientHistory(recipient.id)
        } else {
            presenter.loadInternationalRecipientHistory(recipient.id)
        }

        view.findViewById<TextView>(R.id.txt_recp_name_value).text = recipient.name
        view.findViewById<TextView>(R.id.txt_name).text = recipient.name
        val textViewRecipientNo = view.findViewById<TextView>(R.id.txt_recp_no_value)
        val msisdn = recipient.msisdn
        // Show the number with a leading 0 instead of the 27 country code
        textViewRecipientNo.text = if (msisdn.startsWith("27")) {
            // Only the first "27" is replaced, and the check is done on the start of the string.
            // Example: "2712345" becomes "012345", while a number not starting with 27 is shown
            // unchanged.
            msisdn.replaceFirst("27", "0")
        } else {
            msisdn
        }


        view.findViewById<TextView>(R.id.txt_network).text = recipient.network
        // Example: with baseUrl "B" and networkId 7 the URL is "B/7/7-1x.png".
        val imgUrl = recipient.baseUrl + "/" + recipient.networkId + "/" + recipient.networkId + "-1x.png"
        Glide.with(requireContext())
            .load(imgUrl)
            .apply(
                RequestOptions()
                .placeholder(com.normelix.HelloFinSurv.bankmodule.R.drawable.ic_airtime_placeholder)
            )
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(requireContext(), 0, 0)))
            .into(view.findViewById<ImageView>(R.id.icNetwork))

        // The raw msisdn, still with its 27 prefix, is kept here; only the displayed text was
        // changed above.
        airtimeRecipient = AirtimeRecipient().apply {
            name = recipient.name
            this.msisdn = recipient.msisdn
            operatorName = recipient.network ?: ""
            // The same logo URL shown here is passed on as the operator image for the next screen.
            operatorUrl = imgUrl
            operatorId = recipient.networkId
            // The dialing code is turned into its string form for the recipient model.
            countryDialingCode=java.lang.String.valueOf(recipient.countryDialingCode)
        }
    }

    override fun refresh() {
        // A refresh only asks the presenter to observe the lifecycle again; views are not refilled
        // here.
        presenter.observeLifecycle()
    }

    override fun onDestroyView() {
        // Nothing extra is released here; only the base behaviour runs.
        super.onDestroyView()
    }
}
