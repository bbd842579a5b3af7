/*
 * Lets the user pick a prepaid amount from a list built from the argument products or, when
 * allowed, by typing a whole-number amount. onCreate unpacks the arguments, onActivityCreated
 * builds the list and decides whether the typed field appears, and both paths write onto the
 * shared airtimeRecipient. A list tap clears the typed text, and typing clears the list selection,
 * so only one choice is pending. buttonNext is enabled only once a path holds a usable amount.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.normelix.HelloFinSurv.bankmodule.R
import kotlinx.android.synthetic.main.fragment_select_prepaid_amount.*

import za.co.normelix.bank.airtime.adapter.PrepaidAmountAdapter
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.airtime.data.PrepaidAmount
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.model.Products

class SelectPrepaidAmountFragment : BaseFragment(),
    PrepaidAmountAdapter.PrepaidAmountListener {

    private lateinit var adapter: PrepaidAmountAdapter
    /**
     * Read from the arguments in onCreate and changed in place by both selection paths; stays null
     * if the arguments lack it.
     */
    var airtimeRecipient: AirtimeRecipient? = null
    private lateinit var productList: ArrayList<Products>
    var navigator: RecipientSelectionListener? = null
    /**
     * minAmount, maxAmount and customAmountId stay 0 unless showCustom is true, since onCreate
     * reads them only then.
     */
    private var minAmount = 0
    private var maxAmount = 0
    private var showCustom = false
    private var customAmountId = 0

    override fun onOkClickErrorProccedDialog(message: String) {
        //Nothing to do here
    }

    fun onDialogDismissed() {

    }

    override fun onBackPressedOnErrorProcessedDialog(message: String) {
        //Nothing to do here
    }

    fun onReset() {
        //Nothing to do here
    }

    override fun handleBackPress() {
        //Nothing to do here
    }


    override fun onAmountSelected(
        productId: Int,
        value: Double,
        displayAmt: String,
        cost: Float
    ) {
        // Clearing fires amountWatcher if attached, and updateAmountState disables buttonNext for
        // the empty text; the enable below runs afterwards, so a list choice ends with the button
        // on.
        if (edt_own_amt.text != null && edt_own_amt.text!!.isNotEmpty()) {
            edt_own_amt.text!!.clear()
        }
        airtimeRecipient?.prepaidDisplayAmt = displayAmt
        airtimeRecipient?.productId = productId
        airtimeRecipient?.value = value.toString()
        airtimeRecipient?.cost = cost
        buttonNext.isEnabled = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if the host is any other activity.
        navigator = activity as AirtimeDetailsActivity
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.title = getString(R.string.text_buy_prepaid)

        val amountList = ArrayList<PrepaidAmount>()

        // One row per product; the flag is true only when prepaidType is exactly "Airtime", and
        // the !! throws if prepaidType is null.
        for (product in productList) {
            amountList.add(
                PrepaidAmount(
                    product.display_name,
                    product.value,
                    product.id,
                    airtimeRecipient?.prepaidType!! == "Airtime",
                    product.cost
                )
            )
        }


        adapter = PrepaidAmountAdapter(
            amountList, this,
            airtimeRecipient?.bankBalance,
            airtimeRecipient?.airtimeType
        )
        prepaidAmountRecycler.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        prepaidAmountRecycler.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.divider_transaction
                    )!!
                )
            })
        prepaidAmountRecycler.adapter = adapter

        // International recipients never get the typed field; other recipients get it only when
        // showCustom is true and the type is "Airtime". The watcher is attached only in that
        // branch, so updateAmountState never runs while the field is hidden.
        if (airtimeRecipient?.airtimeType == AirtimeType.INTERNATIONAL.name) {
            hideCustomAmount()
        } else if (showCustom && airtimeRecipient?.prepaidType!! == "Airtime") {
            txt_label_own_amt.text =
                getString(R.string.own_amount).format(minAmount, maxAmount)
            edt_own_amt.addTextChangedListener(amountWatcher)
        } else {
            hideCustomAmount()
        }



        buttonNext.setOnClickListener(AmountConfirmClickListener(this))
    }

    /**
     * Hides the label, input and divider together so no gap is left.
     */
    private fun hideCustomAmount() {
        txt_label_own_amt.visibility = View.GONE
        edt_own_amt.visibility = View.GONE
        own_amt_divider_view.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_prepaid_amount, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            airtimeRecipient = it.getParcelable("localAirtimeRecipient")
            // The !! makes a missing product list fail here rather than in onActivityCreated.
            productList = it.getParcelableArrayList("productList")!!
            showCustom = it.getBoolean("showCustom")
            if (showCustom) {
                minAmount = it.getInt("minAmt")
                maxAmount = it.getInt("maxAmt")
                customAmountId = it.getInt("cusAmtId")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val amountWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateAmountState()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    // Checks the custom amount against the limits and the bank balance
    private fun updateAmountState() {
        // Empty text hides the error and disables buttonNext, since the assignment evaluates to
        // false here.
        if (edt_own_amt.text.isNullOrEmpty()) {
            textViewAmtErrorMessage.visibility = View.GONE
            buttonNext.isEnabled = !edt_own_amt.text.isNullOrEmpty()
        } else {
            // Typing drops any list selection so only the typed amount is pending.
            adapter.clearSelection()
            val enteredAmount = edt_own_amt.text.toString().toInt()

            // Checked in order minimum, maximum, balance; the first failure wins. Example: limits
            // 5 to 1000 and a balance converting to 300, typing 400 passes both limits but shows
            // the insufficient-funds text.
            if (enteredAmount < minAmount) {
                textViewAmtErrorMessage.visibility = View.VISIBLE
                textViewAmtErrorMessage.text =
                    getString(R.string.amount_less_than_min).format(minAmount)
                buttonNext.isEnabled = false
            } else if (enteredAmount > maxAmount) {
                textViewAmtErrorMessage.visibility = View.VISIBLE
                textViewAmtErrorMessage.text =
                    getString(R.string.amount_more_than_max).format(maxAmount)
                buttonNext.isEnabled = false
            } else if (enteredAmount > airtimeRecipient?.bankBalance!!.toInt()) {
                textViewAmtErrorMessage.visibility = View.VISIBLE
                textViewAmtErrorMessage.text =
                    getString(R.string.inter_account_transfer_insufficient_funds)
                buttonNext.isEnabled = false
            } else {
                // Only a valid amount reaches the recipient, with customAmountId as product and
                // the number plus " ZAR" as display text; a failing amount leaves earlier values
                // in place.
                buttonNext.isEnabled = true
                textViewAmtErrorMessage.visibility = View.GONE
                airtimeRecipient?.prepaidDisplayAmt = "$enteredAmount ZAR"
                airtimeRecipient?.productId = customAmountId
                airtimeRecipient?.value = enteredAmount.toString()
            }


        }


    }

}
