/*
 * Lets the user enter or edit a prepaid airtime or data recipient, pick the account to pay from,
 * and choose network, prepaid type and amount before confirming, in a LOCAL or INTERNATIONAL flow
 * set by flowType. One AirtimeRecipient object carries the state. The arguments fill it in
 * onCreate. AddPrepaidPresenter callbacks (showMsisdnValidation, showMsisdnCheck, showProducts,
 * showMessage) store operator and product data on it. Each AirtimeDetailsActivity result replaces
 * it with the returned copy. Products are cached in productsList and prepaidTypes and dropped when
 * the operator changes, while mobileNumberValidated, prepaidTypeSelected and fromViewRecipient
 * decide which screen opens next. Accounts come from PreferenceHelper or
 * VerifyCustomerPortfolioPresenter, and the snapped or tapped account supplies the balance that
 * amounts are checked against.
 */
package za.co.normelix.bank.airtime

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.normelix.HelloFinSurv.bankmodule.R
import com.normelix.HelloFinSurv.util.RoundedCornersTransformation

import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_add_prepaid_recipient.*

import za.co.normelix.bank.accounts.BankAccountsAdapter
import za.co.normelix.bank.format.AppUtils
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import za.co.normelix.bank.airtime.contract.AddPrepaidRecipientView
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.airtime.data.PrepaidTypeData
import za.co.normelix.bank.airtime.presenter.AddPrepaidPresenter
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.model.BankAccounts
import za.co.normelix.bank.model.BankBalanceResponse
import za.co.normelix.bank.model.Products
import za.co.normelix.bank.model.ProductsByOperaResponse
import za.co.normelix.bank.model.ValidateMsisdnResponse
import za.co.normelix.bank.payment.interfaces.PaymentView
import za.co.normelix.bank.payment.presenter.VerifyCustomerPortfolioPresenter
import za.co.normelix.bank.utils.PreferenceHelper
import za.co.normelix.bank.utils.Utils
import timber.log.Timber

/**
 * Serves as the view for both presenters and as the click listener given to BankAccountsAdapter.
 * Build it through newInstance: onCreate reads flowType from the arguments, and that lateinit
 * property has no other source.
 */
class AddPrepaidRecipientFragment : BaseFragment(), PaymentView, BankAccountsAdapter.AccountClickListener, AddPrepaidRecipientView {
    /**
     * True when opened to view or update a saved recipient. In that case showProducts tries to
     * match the saved productId, then clears this flag, so later product loads follow the
     * new-recipient path.
     */
    private var fromViewRecipient = false
    /**
     * showCustomAmount, minAmount, maxAmount and customAmountId come from the product group typed
     * Airtime with value type Variable. They are sent to the amount screen only when prepaidType
     * is exactly "Airtime".
     */
    private var showCustomAmount = false
    private var minAmount = 0
    private var maxAmount = 0
    private var customAmountId = 0
    /**
     * Set when the international country row is shown without its chevron; the row's click
     * listener then ignores taps instead of going back.
     */
    private var chevronHidden = false
    /**
     * Decides what happens once products arrive in a new-recipient journey: true goes straight to
     * the amount screen, false opens the prepaid-type screen. The international flow sets it at
     * start-up because its type is fixed to airtime.
     */
    private var prepaidTypeSelected = false
    /**
     * Set to true just before a validateMsisdn request is sent, not when the reply arrives. Every
     * edit of the number clears it, as does showMessage. The international branch of isFormValid
     * requires it.
     */
    private var mobileNumberValidated = false
    /**
     * The recipient being built. It is sent to AirtimeDetailsActivity as the "data" extra, and
     * each OK result replaces it with the returned parcel.
     */
    internal var airtimeRecipient: AirtimeRecipient? = null
    private var verifyPresenter: VerifyCustomerPortfolioPresenter? = null
    private var addPresenter: AddPrepaidPresenter? = null
    /**
     * showProducts fills both caches, and a newly detected operator sets them to null, so the next
     * prepaid-type tap or amount tap loads products again.
     */
    private var prepaidTypes: ArrayList<PrepaidTypeData>? = null
    private var productsList: ArrayList<ProductsByOperaResponse>? = null
    private var accountNumber: String? = null
    internal lateinit var flowType: String
    internal var selectedAccount: BankAccounts? = null
    /**
     * Balance of the selected account. It is stored on the recipient as bankBalance before
     * continuing, and it is compared with the product cost or value to decide whether an amount
     * fits.
     */
    internal var balance = 0f
    val fragmentTag: String = AddPrepaidRecipientFragment::class.java.name

    override fun initPresenter() {
        // Both presenters take this fragment as their view, so their results come back through the
        // override callbacks below.
        verifyPresenter = VerifyCustomerPortfolioPresenter(this)
        addPresenter = AddPrepaidPresenter(this)
    }

    /**
     * Handles a tap on an account card: scrolls the card into place and makes it the source of
     * accountNumber and balance. The !! throws if the adapter passes a null account.
     */
    override fun onAccountSelected(account: BankAccounts?, position: Int) {
        recyclerViewAccountType?.smoothScrollToPosition(position)
        accountNumber = account!!.accountNumber
        selectedAccount = account
        balance = selectedAccount!!.balance
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(getString(R.string.text_buy_prepaid))
        // Copies the flow into the recipient so it travels with the parcel to
        // AirtimeDetailsActivity.
        airtimeRecipient?.airtimeType = flowType
        if (flowType == AirtimeType.INTERNATIONAL.name) {
            if (fromViewRecipient) {
                chevronHidden = true
                imgChevronRight!!.visibility = View.GONE
            } else {
                imgChevronRight!!.visibility = View.VISIBLE
            }
            // Only the international flow shows the country row. Glide loads the flag, with a flag
            // placeholder shown while it loads.
            layout_country_holder!!.visibility = View.VISIBLE
            txt_country_name!!.text = airtimeRecipient?.country
            Glide.with(requireContext())
                .load(airtimeRecipient?.countryFlagUrl)
                .apply(RequestOptions().placeholder(R.drawable.ic_flag_placeholder))
                .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(requireContext(), 0, 0)))
                .into(img_country_flag!!)
            layout_country_holder!!.setOnClickListener {
                // country can only be changed when the chevron is shown
                if (!chevronHidden) activity?.onBackPressed()
            }
        }
        // Prefill runs before the text watchers are attached further down, so these setText calls
        // do not run recipientNameWatcher or mobileNumberWatcher.
        if (!TextUtils.isEmpty(airtimeRecipient?.name)) editTextRecipientName!!.setText(airtimeRecipient?.name)
        if (!TextUtils.isEmpty(airtimeRecipient?.msisdn)) {
            val mobileNumber = airtimeRecipient?.msisdn
            // For a local recipient, fillMobileNumber finds the normalised number equal to the
            // stored msisdn and makes no request, so the call below is what validates it on open.
            // For an international recipient, fillMobileNumber itself sends validateMsisdn once
            // the field holds more than 5 characters.
            fillMobileNumber(mobileNumber!!)
            // A validation request on open is made only for local recipients that are not flagged
            // as loaded from the edit screen.
            if (!airtimeRecipient?.isLoadedFromEditScreen!!) {
                airtimeRecipient?.isLoadedFromEditScreen = false
                if (flowType == AirtimeType.LOCAL.name) {
                    addPresenter!!.validateMsisdnForApi(airtimeRecipient?.msisdn!!)
                }
            }
        }
        if (!TextUtils.isEmpty(airtimeRecipient?.operatorUrl)) loadNetworkIcon()

        // display recipient accounts
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Accounts scroll horizontally as cards, and the snap helper below aligns each card to the
        // start edge.
        recyclerViewAccountType!!.layoutManager = layoutManager
        recyclerViewAccountType!!.setHasFixedSize(false)
        // When a card snaps into place, its index is looked up in bankAccounts. This matches the
        // card because setupAccountList gives the adapter that same list in that order. An index
        // outside the list is ignored through getOrNull.
        val callback = GravitySnapHelper(Gravity.START, true) { position ->
            // snapped account becomes the selected account
            bankAccounts?.getOrNull(position)?.let { account ->
                accountNumber = account.accountNumber
                balance = account.balance
                selectedAccount = account
                // The amount row is recoloured only once a value has been chosen, so switching
                // account can turn the over-balance error on or off.
                if (!TextUtils.isEmpty(airtimeRecipient?.value)) updateAmountView()
            }
        }
        callback.attachToRecyclerView(recyclerViewAccountType)

        // disable confirm button
        buttonContinue!!.isEnabled = false
        // Cached balances from PreferenceHelper are used first. The adapter is rebuilt only when
        // it is missing or has no items, so a list already shown is kept.
        if (PreferenceHelper.getInstance(context).bankBalanceResponse != null) {
            bankAccounts = PreferenceHelper.getInstance(context).bankBalanceResponse!!.data.accounts
            if (recyclerViewAccountType!!.adapter != null) {
                if (recyclerViewAccountType!!.adapter?.itemCount == 0) {
                    setupAccountList()
                }
            } else {
                setupAccountList()
            }
        }
        // With no cached accounts, the portfolio is fetched for this customer; onBalanceLoaded
        // then caches the response and builds the list.
        val customerId = PreferenceHelper.getInstance(activity).customerId
        // no accounts loaded from preferences > load from api
        if (bankAccounts.isNullOrEmpty()) {
            // load balance from api
            verifyPresenter!!.verifyCustomerPortfolio(customerId)
        }
        editTextRecipientName!!.addTextChangedListener(recipientNameWatcher)
        editTextMobileNumber!!.addTextChangedListener(mobileNumberWatcher)
        // compoundDrawables index 2 is the right-hand drawable. A tap counts as on the icon when
        // it ends within the drawable's width from the right edge: a 600 px field with a 48 px
        // icon needs x of at least 552. Returning true consumes the touch so the EditText does not
        // handle it.
        editTextMobileNumber!!.setOnTouchListener { _, event ->
            // tapping the end drawable opens the contact picker
            val drawableEnd = editTextMobileNumber!!.compoundDrawables[2]
            if (event.action == MotionEvent.ACTION_UP && drawableEnd != null
                    && event.x >= editTextMobileNumber!!.width - drawableEnd.bounds.width()) {
                openContactPicker()
                true
            } else {
                false
            }
        }
        // Opens the network screen, whose result comes back under networkRequest.
        // showMsisdnValidation removes this listener once the number has produced an operator.
        networkInfoLayout!!.setOnClickListener {
            val intent = Intent(activity, AirtimeDetailsActivity::class.java)
            intent.putExtra("airtime_details", 5001)
            intent.putExtra("data", airtimeRecipient)
            startActivityForResult(intent, networkRequest)
        }
        // With types cached, the type picker opens directly. Without them but with a known
        // operator, prepaidTypeSelected is cleared and products are loaded, so showProducts opens
        // the picker when the list arrives. Local recipients load through loadDenominations,
        // international ones through loadProducts. An operatorId of 0 means no operator has been
        // detected yet.
        prepaidTypeLayout!!.setOnClickListener {
            if (!prepaidTypes.isNullOrEmpty()) {
                val intent = Intent(activity, AirtimeDetailsActivity::class.java)
                intent.putExtra("airtime_details", 5002)
                intent.putExtra("data", airtimeRecipient)
                intent.putExtra("prepaidType", prepaidTypes)
                startActivityForResult(intent, prepaidRequest)
            } else if (airtimeRecipient!!.operatorId != 0) {
                // load products, the prepaid type selection opens once they arrive
                prepaidTypeSelected = false
                if (flowType == AirtimeType.LOCAL.name) {
                    addPresenter!!.loadDenominations(airtimeRecipient!!.operatorId)
                } else {
                    addPresenter!!.loadProducts(airtimeRecipient!!.operatorId)
                }
            } else {
                Toast.makeText(context, "Please enter the mobile number", Toast.LENGTH_SHORT).show()
            }
        }
        // The amount row always goes through continueToDetails, which either opens the amount
        // screen or first loads products.
        prepaidAmountLayout!!.setOnClickListener { continueToDetails() }
        // The current balance is stored on the recipient before either path, so the next screen
        // sees the selected account's funds. Without an amount yet, the button acts like the
        // amount row.
        buttonContinue!!.setOnClickListener {
            airtimeRecipient?.bankBalance = balance
            // with the amount chosen, the recipient goes on to the purchase's confirmation
            if (airtimeRecipient!!.prepaidDisplayAmt.isNotEmpty()) ConfirmRecipientClickListener(this).onClick(it) else continueToDetails()
        }
        // Hides the keyboard on touches in the background. Returning false leaves the touch to
        // normal handling.
        layout_add_recp_container!!.setOnTouchListener { _, _ ->
            Utils.hideSoftKeyboard(context, view)
            false
        }

        // set mobile dialing format
        if (flowType == AirtimeType.INTERNATIONAL.name) {
            if (TextUtils.isEmpty(airtimeRecipient?.msisdn)) {
                // Builds the dialing code in blue bold text and appends it to mobileNumberBuilder,
                // the prefix that the watcher below restores.
                val dialCode: Spannable = SpannableString(airtimeRecipient?.countryDialingCode)
                if (!TextUtils.isEmpty(airtimeRecipient?.countryDialingCode)) {
                    val spanForegroundColor: CharacterStyle = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorHPPrimaryBlue))
                    dialCode.setSpan(spanForegroundColor, 0, airtimeRecipient?.countryDialingCode!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val boldFont: CharacterStyle = StyleSpan(Typeface.BOLD)
                    dialCode.setSpan(boldFont, 0, airtimeRecipient?.countryDialingCode!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mobileNumberBuilder.append(dialCode)
                    editTextMobileNumber!!.setText(mobileNumberBuilder, TextView.BufferType.SPANNABLE)
                    // The cursor goes after the code, and the length filter allows the code plus
                    // 10 characters, so a 3-character code gives a limit of 13.
                    editTextMobileNumber!!.setSelection(airtimeRecipient?.countryDialingCode!!.length)
                    editTextMobileNumber!!.filters = arrayOf(InputFilter.LengthFilter(airtimeRecipient?.countryDialingCode!!.length + 10))
                }
                // Added only when the recipient has no number yet. When an edit breaks the prefix,
                // the field is reset to whatever mobileNumberBuilder holds and the cursor is
                // placed after the code. For example, deleting the last character of a 3-character
                // code leaves 2 characters that no longer match, so the full code comes back.
                editTextMobileNumber!!.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        // keep the dialing code in front of the number
                        val dialingCode = airtimeRecipient?.countryDialingCode ?: return
                        if (editable != null && !editable.toString().startsWith(dialingCode)) {
                            editTextMobileNumber!!.setText(mobileNumberBuilder, TextView.BufferType.SPANNABLE)
                            editTextMobileNumber!!.setSelection(dialingCode.length)
                        }
                    }
                })
            }
        }
        // International numbers are validated when the field loses focus or on the keyboard's done
        // action, not while typing as local numbers are.
        editTextMobileNumber!!.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && flowType == AirtimeType.INTERNATIONAL.name) checkMobileNumber()
        }
        // International recipients buy airtime only, so the type is fixed here and
        // prepaidTypeSelected is set. showProducts then goes straight to the amount screen.
        if (flowType == AirtimeType.INTERNATIONAL.name) {
            icPrepaid!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cellphone))
            airtimeRecipient?.prepaidType = getString(R.string.airtime)
            txtPrepaidType!!.text = getString(R.string.airtime)
            txtPrepaidTypeName!!.text = getString(R.string.prepaid_type)
            prepaidTypeSelected = true
        }
        editTextMobileNumber!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && flowType == AirtimeType.INTERNATIONAL.name) {
                checkMobileNumber()
            }
            // Returning false lets the keyboard carry out its default done action as well.
            false
        }
        if (flowType == AirtimeType.INTERNATIONAL.name) {
            // INVISIBLE hides the network arrow but keeps its space in the layout.
            icArrowNetwork?.visibility = View.INVISIBLE
        }
    }

    /**
     * Each request code leads to one branch; results other than RESULT_OK change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, returnIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnIntent)

        // contact pick result
        if (requestCode == contactPickRequest && resultCode == Activity.RESULT_OK) {
            val contactData = returnIntent?.data
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
            // The picked URI is queried for its number and display name; the !! throws if the
            // picker returned no data URI.
            val cursor = requireActivity().contentResolver.query(contactData!!, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst()
                val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val number = cursor.getString(phoneIndex)
                // id holds the display-name column.
                val id = cursor.getString(nameIndex)
                // fillMobileNumber runs before the name is set. In the local flow its setText
                // fires mobileNumberWatcher, which may already store msisdn and send
                // validateMsisdnForApi. In that case fillMobileNumber's own comparison finds no
                // change and sends nothing more.
                fillMobileNumber(number)
                val invalidCharacters = "[\\-()+]"
                // Strips '-', '(', ')' and '+' from the name. A contact saved under a number such
                // as "(082)123" becomes "082123", which is all digits, so the name field is
                // cleared instead. An empty result also counts as digits only.
                val name = id.replace(invalidCharacters.toRegex(), "")

                // set recipient name
                if (TextUtils.isDigitsOnly(name)) {
                    editTextRecipientName!!.setText("")
                } else {
                    editTextRecipientName!!.setText(name)
                }
            }
            cursor?.close()
        } else if (requestCode == networkRequest && resultCode == Activity.RESULT_OK) {
            // The returned parcel replaces airtimeRecipient entirely, and loadNetworkIcon then
            // reads the new operatorUrl from it.
            airtimeRecipient = returnIntent?.getParcelableExtra("data")
            txt_network?.text = airtimeRecipient?.operatorName
            loadNetworkIcon()
            // network has been updated > reset prepaid type
            if (!TextUtils.isEmpty(airtimeRecipient?.prepaidType)) resetPrepaidType()
            // network has been updated > reset prepaid amount
            if (!TextUtils.isEmpty(airtimeRecipient?.prepaidDisplayAmt)) resetAmount()
        } else if (requestCode == prepaidRequest && resultCode == Activity.RESULT_OK) {
            // The type row switches to its chosen state, with the label and icon set whatever type
            // was picked.
            airtimeRecipient = returnIntent?.getParcelableExtra("data")
            txtPrepaidType?.text = airtimeRecipient?.prepaidType
            txtPrepaidTypeName?.text = getString(R.string.prepaid_type)
            icPrepaid?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cellphone))
            // prepaid type updated, reset amount
            if (!TextUtils.isEmpty(airtimeRecipient?.prepaidDisplayAmt)) resetAmount()
        } else if (requestCode == amountRequest && resultCode == Activity.RESULT_OK) {
            airtimeRecipient = returnIntent?.getParcelableExtra("data")
            if (txtAmountLabel != null) {
                var amount: String? = ""
                // Local amounts show prepaidDisplayAmt alone. International ones append " | R "
                // followed by AppUtils.formatAmount of cost, and the !! throws when cost is null.
                amount = if (flowType == AirtimeType.LOCAL.name) {
                    airtimeRecipient?.prepaidDisplayAmt
                } else {
                    airtimeRecipient?.prepaidDisplayAmt + " | " + String.format("R %s", AppUtils.formatAmount(airtimeRecipient?.cost!!))
                }
                txtAmountLabel!!.text = amount
            }
            txtAmount?.text = getString(R.string.product)
            icAmount?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_note))
        }
    }

    /**
     * Reads back the three arguments written by newInstance. flowType is lateinit, so a fragment
     * created without arguments throws UninitializedPropertyAccessException on its first use.
     * setHasOptionsMenu is what makes onCreateOptionsMenu run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            airtimeRecipient = it.getParcelable(ARG_PARAM1)
            flowType = it.getString(ARG_PARAM2)!!
            fromViewRecipient = it.getBoolean(ARG_PARAM3)
        }

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // inflate menu
        inflater.inflate(R.menu.payment_toolbar_menu, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_prepaid_recipient, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every local edit and judges only a 10-character input; shorter or longer text just
     * disables the button. A valid number that differs from the stored msisdn is stored first and
     * then sent to validateMsisdnForApi. As a result, when the watcher sees the same text again,
     * no second request goes out. Typing the tenth digit of "0821234567" sends one request.
     */
    private fun validateMobileInput(input: String) {
        if (input.length == 10) {
            if (!isValidMobileNumber(input)) {
                textViewMobileNumberErrorMessage!!.visibility = View.VISIBLE
                textViewMobileNumberErrorMessage!!.text = resources.getString(R.string.pay_cellphone_invalid_number)
            } else {
                textViewMobileNumberErrorMessage!!.visibility = View.GONE
                if (input != airtimeRecipient?.msisdn && isValidMobileNumber(input)) {
                    // mobile changed, call new api
                    airtimeRecipient?.msisdn = input
                    addPresenter!!.validateMsisdnForApi(input)
                }
            }
            buttonContinue!!.isEnabled = isFormValid
        } else buttonContinue!!.isEnabled = false
    }

    /**
     * Refills the network, type and amount rows from the recipient after returning from another
     * screen. In the view-recipient journey this waits until showProducts has matched the saved
     * product and cleared fromViewRecipient.
     */
    override fun onResume() {
        super.onResume()
        // recipient already loaded, update confirm button
        if (airtimeRecipient != null) {
            buttonContinue!!.isEnabled = isFormValid
            // network is already loaded > fill data
            // view recipient: network, prepaid type & prepaid amt fields are not filled here
            if (!fromViewRecipient) {
                // operatorName, prepaidType and prepaidDisplayAmt are read as non-null strings,
                // and an empty string means not chosen yet.
                if (airtimeRecipient!!.operatorName.length > 0) {
                    txt_network?.text = airtimeRecipient?.operatorName
                    loadNetworkIcon()
                }

                // prepaid type is already selected > fill data
                if (airtimeRecipient!!.prepaidType.length > 0) {
                    txtPrepaidType?.text = airtimeRecipient?.prepaidType
                    txtPrepaidTypeName?.text = getString(R.string.prepaid_type)
                    icPrepaid?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cellphone))
                }

                // prepaid amount is already selected > fill data
                if (airtimeRecipient!!.prepaidDisplayAmt.length > 0) {
                    if (txtAmountLabel != null) {
                        var amount: String? = ""
                        amount = if (flowType == AirtimeType.LOCAL.name) {
                            airtimeRecipient?.prepaidDisplayAmt
                        } else {
                            airtimeRecipient?.prepaidDisplayAmt + " | " + String.format("R %s", AppUtils.formatAmount(airtimeRecipient?.cost!!))
                        }
                        txtAmountLabel!!.text = amount
                    }
                    txtAmount?.text = getString(R.string.product)
                    icAmount?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_note))
                }
            }
        }
    }

    /**
     * Ignores results that arrive after the fragment has left its activity. The cast requires the
     * presenter to pass an ArrayList; any other List implementation throws ClassCastException.
     */
    override fun showProducts(list: List<ProductsByOperaResponse>) {
        if (activity != null && !requireActivity().isFinishing && isAdded) {
            val productsResponse = list as ArrayList<ProductsByOperaResponse>
            if (!productsResponse.isEmpty()) {
                productsList = productsResponse
                // prepaidTypes is rebuilt from scratch with one entry per distinct product type.
                // Whether two entries count as the same depends on PrepaidTypeData equality.
                prepaidTypes = ArrayList()
                var productFound = false

                // parse data
                for (data in productsList!!) {
                    // gather list of available prepaid types
                    if (!prepaidTypes!!.contains(PrepaidTypeData(data.type))) {
                        prepaidTypes!!.add(PrepaidTypeData(data.type))
                    }
                    // If several groups are Variable Airtime, the last one's limits win. Only a
                    // positive maximum turns the custom amount on, and its id is the first product
                    // of that group.
                    if (data.type.equals("Airtime", ignoreCase = true)
                            && data.productValueType.equals("Variable", ignoreCase = true)) {
                        // get min and max amounts & customAmount view id
                        minAmount = data.productMin
                        maxAmount = data.productMax
                        if (maxAmount > 0) {
                            showCustomAmount = true
                            if (data.products != null && data.products!!.isNotEmpty()) customAmountId = data.products!![0].id
                        }
                    }

                    // view/update recipient > check product already selected
                    if (fromViewRecipient && airtimeRecipient?.productId!! != 0 && !productFound) {
                        // check if product selected is within the available balance
                        if (((if (flowType == AirtimeType.INTERNATIONAL.name) airtimeRecipient?.cost else airtimeRecipient?.value?.toFloat()) ?: 0f) <= balance) {
                            // Reached only until the saved product is found, and only when its
                            // price fits the balance. International recipients are checked by
                            // cost, local ones by value parsed as a float. A local value "50" with
                            // a balance of 40 fails, so nothing is matched and the amount is reset
                            // further down.
                            for (productsValue in data.products!!) {
                                // load prepaid type
                                productFound = productsValue.id == airtimeRecipient?.productId
                                if (productFound) {
                                    // international prepaid type, set required fields
                                    if (flowType == AirtimeType.INTERNATIONAL.name) {
                                        // International recipients take value and cost from the
                                        // matched product, so the amount label and the balance
                                        // checks use current prices.
                                        airtimeRecipient?.value = productsValue.value.toString()
                                        airtimeRecipient?.cost = productsValue.cost.toFloat()
                                    }

                                    // airtimeBuy or dataBuy with variable value selected to be updated > prepopulate custom amount
                                    if (data.type.equals("Airtime", ignoreCase = true)
                                            && data.productValueType.equals("Variable", ignoreCase = true)) {
                                        // A saved custom amount is shown again only when it lies
                                        // within the group's limits. With min 5, max 1000 and
                                        // value "50", prepaidDisplayAmt becomes "50 ZAR".
                                        if (minAmount.toDouble() <= airtimeRecipient?.value!!.toDouble() &&
                                                maxAmount.toDouble() >= airtimeRecipient!!.value!!.toDouble()) {
                                            airtimeRecipient?.prepaidDisplayAmt = airtimeRecipient!!.value + " ZAR"
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                }

                // view/update recipient > check product already selected
                if (fromViewRecipient) {
                    // A matched product fills the type and amount rows, as onResume would have
                    // done. Otherwise the amount is cleared, and the type is cleared as well
                    // unless the number was validated or a type was already selected.
                    if (productFound) { // load product amount
                        txtPrepaidType?.text = airtimeRecipient?.prepaidType
                        txtPrepaidTypeName?.text = getString(R.string.prepaid_type)
                        icPrepaid?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cellphone))
                        if (txtAmountLabel != null) {
                            var amount: String? = ""
                            amount = if (flowType == AirtimeType.LOCAL.name) {
                                airtimeRecipient?.prepaidDisplayAmt
                            } else {
                                airtimeRecipient?.prepaidDisplayAmt + " | " + String.format("R %s", AppUtils.formatAmount(airtimeRecipient?.cost!!))
                            }
                            txtAmountLabel!!.text = amount
                        }
                        txtAmount?.text = getString(R.string.product)
                        icAmount?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_note))
                    } else { // product not loaded, reset amount
                        resetAmount()
                        // reset prepaid type if its required
                        if (!mobileNumberValidated && !prepaidTypeSelected) resetPrepaidType()
                    }
                    // Cleared so the matching happens only on the first product load; onResume and
                    // later loads then treat the recipient as new.
                    fromViewRecipient = false
                } else { // new recipient journey
                    // prepaid type already selected, load prepaid denominations
                    if (prepaidTypeSelected) {
                        // continueToDetails now finds productsList filled and opens the amount
                        // screen.
                        continueToDetails()
                    } else {
                        // show prepaid type selection activity
                        val intent = Intent(activity, AirtimeDetailsActivity::class.java)
                        intent.putExtra("airtime_details", 5002)
                        intent.putExtra("data", airtimeRecipient)
                        intent.putExtra("prepaidType", prepaidTypes)
                        startActivityForResult(intent, prepaidRequest)
                    }
                }
            } else { // no products
                // An empty product list leaves the caches as they were and only shows the toast.
                Toast.makeText(requireContext(), getString(R.string.no_prepaid_type_available), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Treats any message passed here as a failed number check: the flag is cleared, the
     * invalid-number error is shown and continue is disabled.
     */
    override fun showMessage(`object`: Any?) {
        if (activity != null && !requireActivity().isFinishing && isAdded) {
            mobileNumberValidated = false
            textViewMobileNumberErrorMessage?.visibility = View.VISIBLE
            textViewMobileNumberErrorMessage?.text = resources.getString(R.string.pay_cellphone_invalid_number)
            buttonContinue?.isEnabled = false
        }
    }

    /**
     * Acts only on a valid response that names an operator. It stores the operator id and name,
     * builds the logo URL from baseUrl, and shows the placeholder icon when baseUrl is empty. Any
     * other response changes nothing.
     */
    override fun showMsisdnValidation(response: ValidateMsisdnResponse) {
        if (activity != null && !requireActivity().isFinishing && isAdded) {
            if (!TextUtils.isEmpty(response.operator_name) && response.valid) {
                textViewMobileNumberErrorMessage?.visibility = View.GONE
                airtimeRecipient!!.operatorId = response.operator_id
                txt_network?.text = response.operator_name
                airtimeRecipient!!.operatorName = response.operator_name
                if (!TextUtils.isEmpty(response.baseUrl)) {
                    airtimeRecipient!!.operatorUrl = buildNetworkLogoUrl(response.baseUrl, response.operator_id)
                    loadNetworkIcon()
                } else {
                    val networkIcon = requireView().findViewById<ImageView>(R.id.icNetwork)
                    if (context != null) {
                        networkIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_airtime_placeholder))
                    }
                }

                //reset prepaid type & prepaid amount
                productsList = null
                // Cached products belonged to the previous operator. In the view-recipient journey
                // they are reloaded through loadProducts, so showProducts can match the saved
                // product.
                prepaidTypes = null
                if (!TextUtils.isEmpty(airtimeRecipient?.prepaidType)) {
                    if (fromViewRecipient) {
                        // load products
                        addPresenter!!.loadProducts(airtimeRecipient!!.operatorId)
                    } else {
                        // new recipient, reset prepaid type if it is not already selected
                        if (!prepaidTypeSelected) resetPrepaidType()
                        if (!TextUtils.isEmpty(airtimeRecipient?.prepaidDisplayAmt)) resetAmount()
                    }
                }
                // Once the operator comes from the number, the network row no longer opens the
                // network screen.
                networkInfoLayout?.setOnClickListener(null)
                // Marks the number as validated, which the international branch of isFormValid
                // requires.
                mobileNumberValidated = true
                buttonContinue?.isEnabled = isFormValid
            }
        }
    }

    /**
     * Handles the reply in the same way as showMsisdnValidation, with three differences. The
     * view-recipient reload uses loadDenominations. A new recipient's prepaid type is always
     * cleared. mobileNumberValidated is left as the caller set it before sending validateMsisdn.
     * The button is looked up through the view and updated only while the fragment is added.
     */
    override fun showMsisdnCheck(response: ValidateMsisdnResponse) {
        if (activity != null && !requireActivity().isFinishing && isAdded) {
            if (!TextUtils.isEmpty(response.operator_name) && response.valid) {
                airtimeRecipient!!.operatorId = response.operator_id
                txt_network?.text = response.operator_name
                airtimeRecipient!!.operatorName = response.operator_name
                if (!TextUtils.isEmpty(response.baseUrl)) {
                    airtimeRecipient?.operatorUrl = buildNetworkLogoUrl(response.baseUrl, response.operator_id)
                    loadNetworkIcon()
                } else {
                    val networkIcon = requireView().findViewById<ImageView>(R.id.icNetwork)
                    if (context != null) {
                        networkIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_airtime_placeholder))
                    }
                }

                //reset prepaid type & prepaid amount
                productsList = null
                prepaidTypes = null
                if (!TextUtils.isEmpty(airtimeRecipient?.prepaidType)) {
                    if (fromViewRecipient) {
                        // load products
                        addPresenter!!.loadDenominations(airtimeRecipient!!.operatorId)
                    } else {
                        // new recipient, reset prepaid type
                        resetPrepaidType()
                        if (!TextUtils.isEmpty(airtimeRecipient?.prepaidDisplayAmt)) resetAmount()
                    }
                }
                if (view != null && isAdded) {
                    val continueButton = view?.findViewById<Button>(R.id.buttonContinue)
                    continueButton?.isEnabled = isFormValid
                }
            }
        }
    }

    /**
     * Caches the response in PreferenceHelper, so later visits use it instead of calling the API,
     * then builds the account list. The !! throws on a null response or missing accounts.
     */
    override fun onBalanceLoaded(response: BankBalanceResponse?) {
        // save balance
        PreferenceHelper.getInstance(context).setBankBalanceResponse(response)
        bankAccounts = response?.data?.accounts!!
        setupAccountList()
    }

    /**
     * Detaches verifyPresenter only; addPresenter is not touched here.
     */
    fun releasePresenter() {
        verifyPresenter!!.onDetach()
    }

    /**
     * These callbacks are left empty on this screen.
     */
    override fun onDataLoaded(`object`: Any?) {}
    override fun onBackPressedOnErrorProcessedDialog(error: String?) {}
    override fun onOkClickErrorProccedDialog(error: String?) {}
    override fun handleBackPress() {}
    /**
     * Request codes for startActivityForResult. They must stay distinct, because onActivityResult
     * picks its branch by code alone.
     */
    private val contactPickRequest = 1
    private val networkRequest = 2110
    private val prepaidRequest = 2111
    private val amountRequest = 2112
    /**
     * Starts empty, so the isNullOrEmpty check in onActivityCreated loads the portfolio when
     * nothing is cached. setupAccountList reorders this list in place, and the snap callback
     * indexes into it.
     */
    private var bankAccounts: List<BankAccounts>? = ArrayList()
    /**
     * Holds the dialing-code prefix of the international field. onActivityCreated fills it with
     * styled text, fillMobileNumber refills it with plain text, and the prefix watcher restores
     * the field from it.
     */
    val mobileNumberBuilder = SpannableStringBuilder()

    /**
     * newInstance writes the three keys that onCreate reads back. flowType is compared with
     * AirtimeType.LOCAL.name and AirtimeType.INTERNATIONAL.name throughout.
     */
    companion object Factory {
        private const val ARG_PARAM1 = "localAirtimeRecipient"
        private const val ARG_PARAM2 = "flowType"
        private const val ARG_PARAM3 = "isFromViewRecipient"
        fun newInstance(localAirtimeRecipient: AirtimeRecipient?, flowType: String, isFromViewRecipient: Boolean): AddPrepaidRecipientFragment {
            val args = Bundle()
            val fragment = AddPrepaidRecipientFragment()
            args.putParcelable(ARG_PARAM1, localAirtimeRecipient)
            args.putString(ARG_PARAM2, flowType)
            args.putBoolean(ARG_PARAM3, isFromViewRecipient)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Local rules: the field must pass isValidMobileNumber, the trimmed name must be longer than
     * one character, and the raw name must be 1 to 30 letters, digits, hyphens or whitespace.
     * Operator, type and amount must all be set. "Jo" passes; "J" and "Jo!" fail. The
     * international branch needs mobileNumberValidated plus the same name and field checks.
     */
    private val isFormValid: Boolean
        private get() {
            if (flowType == AirtimeType.LOCAL.name) {
                if (isValidMobileNumber(editTextMobileNumber!!.text.toString())
                        && editTextRecipientName!!.text.toString().trim().length > 1
                        && Pattern.compile("^[a-zA-Z0-9-\\s]{1,30}$").matcher(editTextRecipientName!!.text.toString()).matches()
                        && airtimeRecipient!!.operatorName.length > 0
                        && airtimeRecipient!!.prepaidType.length > 0
                        && airtimeRecipient!!.prepaidDisplayAmt.length > 0) {
                    return true
                }
            } else {
                // continue button requires a validated mobile number
                if (mobileNumberValidated && (editTextRecipientName!!.text.toString().trim().length > 1 && Pattern.compile("^[a-zA-Z0-9-\\s]{1,30}$").matcher(editTextRecipientName!!.text.toString()).matches() &&
                                airtimeRecipient!!.operatorName.length > 0 &&
                                airtimeRecipient!!.prepaidType.length > 0 &&
                                airtimeRecipient!!.prepaidDisplayAmt.length > 0)) return true else {
                    // mobile number changed > validate the new number
                    if ((!mobileNumberValidated
                                    && editTextMobileNumber!!.text!!.length > 5
                                    && !airtimeRecipient?.msisdn.equals(editTextMobileNumber!!.text.toString().trim()))) {
                        // When the international checks fail and the field holds an unvalidated
                        // number longer than 5 characters that differs from msisdn, this getter
                        // stores it, sets the flag and sends validateMsisdn. Reading isFormValid
                        // from a watcher can therefore start a request, and it still returns
                        // false.
                        val mobieNumber = editTextMobileNumber!!.text.toString().trim()
                        airtimeRecipient?.msisdn = mobieNumber
                        mobileNumberValidated = true
                        addPresenter!!.validateMsisdn(mobieNumber)
                    }
                }
            }
            return false
        }

    /**
     * "+27 82 123 4567" loses its spaces and becomes "0821234567", "27821234567" also becomes
     * "0821234567", and a 9-digit "821234567" gains a leading 0. The cleanup regex keeps '+', so
     * only the +27 branch handles it.
     */
    private fun normalizeMobileNumber(input: String): String {
        // Remove whitespace, dashes and brackets
        var normalized = input.replace("[\\s\\-()]".toRegex(), "")

        // Convert +27 to 0
        if (normalized.startsWith("+27")) {
            normalized = normalized.replaceFirst("+27", "0")
        }
        // Convert 27 to 0
        else if (normalized.startsWith("27")) {
            normalized = normalized.replaceFirst("27", "0")
        }
        // Ensure starts with 0
        else if (normalized.length == 9 && !normalized.startsWith("0")) {
            normalized = "0$normalized"
        }
        return normalized
    }

    /**
     * Opens the amount screen with the products of the first group whose type equals prepaidType
     * exactly and whose value type is Fixed. Variable groups are never sent as that list; their
     * limits travel in the custom-amount extras instead.
     */
    private fun continueToDetails() {
        if (!TextUtils.isEmpty(airtimeRecipient?.prepaidType)
                && productsList != null && productsList!!.isNotEmpty()) {
            var productsListTemp: ArrayList<Products> = ArrayList()
            for (data in productsList!!) {
                if (data.type == airtimeRecipient?.prepaidType &&
                        data.productValueType.equals("Fixed", ignoreCase = true)) {
                    productsListTemp = data.products as ArrayList<Products>
                    break
                }
            }
            if (productsListTemp.isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.np_prepaid_value_available_for_prepaid_type), Toast.LENGTH_LONG).show()
            } else {
                airtimeRecipient?.bankBalance = balance
                val intent = Intent(activity, AirtimeDetailsActivity::class.java)
                intent.putExtra("airtime_details", 5003)
                intent.putExtra("data", airtimeRecipient)
                intent.putExtra("prepaid_amt", productsListTemp)
                // Compared case-sensitively, so only a type spelled exactly "Airtime" carries the
                // custom-amount extras.
                if (airtimeRecipient?.prepaidType.equals("Airtime", ignoreCase = false)) {
                    intent.putExtra("showCustomAmount", showCustomAmount)
                    if (showCustomAmount) {
                        intent.putExtra("cusAmtId", customAmountId)
                        intent.putExtra("minAmount", minAmount)
                        intent.putExtra("maxAmount", maxAmount)
                    }
                }
                startActivityForResult(intent, amountRequest)
            }
        } else {
            // Without cached products, a selected type with a known operator triggers a load.
            // showProducts then finds prepaidTypeSelected set and calls this method again, now
            // with products. An operatorId of 0 means no operator has been detected yet.
            if (prepaidTypeSelected) {
                // products not loaded yet, load them for the validated operator
                if (airtimeRecipient!!.operatorId != 0) {
                    if (flowType == AirtimeType.LOCAL.name) {
                        addPresenter!!.loadDenominations(airtimeRecipient!!.operatorId)
                    } else {
                        addPresenter!!.loadProducts(airtimeRecipient!!.operatorId)
                    }
                } else // mobile not validated
                    Toast.makeText(context, "Please enter the mobile number", Toast.LENGTH_SHORT).show()
            } else Toast.makeText(context, "Please select prepaid type", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the name error only for exactly one trimmed character; empty text hides it, as do two
     * or more characters.
     */
    private val recipientNameWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            val value = editTextRecipientName!!.text.toString().trim()
            val nameLength = value.length
            if ((nameLength == 1)) {
                textViewErrorMessage!!.visibility = View.VISIBLE
            } else {
                textViewErrorMessage!!.visibility = View.GONE
            }
            // Recomputes isFormValid, which in the international flow can also send a number
            // validation.
            buttonContinue!!.isEnabled = isFormValid
        }
    }

    /**
     * Any edit, including setText from code, clears mobileNumberValidated. Local numbers are
     * checked on each edit through validateMobileInput; international ones wait for focus loss or
     * the done key. The error is hidden only when the field is emptied.
     */
    private val mobileNumberWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            mobileNumberValidated = false
            val mobileNumber = editTextMobileNumber!!.text.toString().trim()
            // clear error
            if (mobileNumber.isEmpty()) {
                textViewMobileNumberErrorMessage!!.visibility = View.GONE
            }
            // validate local numbers while typing
            if (flowType == AirtimeType.LOCAL.name) {
                validateMobileInput(mobileNumber)
            }
        }
    }

    /**
     * Sends validateMsisdn when the field holds more than 5 characters, differs from the stored
     * msisdn and is not yet validated. It sets the flag and enables continue before any reply;
     * showMessage clears both again. In the other unvalidated cases it shows the invalid-number
     * error. An already validated number is left alone.
     */
    private fun checkMobileNumber() {
        if ((editTextMobileNumber!!.text!!.length > 5
                        && !mobileNumberValidated
                        && !airtimeRecipient?.msisdn.equals(editTextMobileNumber!!.text.toString().trim()))) {
            Utils.hideSoftKeyboard(context, view)
            mobileNumberValidated = true
            // call validate mobile number api
            val mobieNumber = editTextMobileNumber!!.text.toString().trim()
            airtimeRecipient?.msisdn = mobieNumber
            addPresenter?.validateMsisdn(mobieNumber)
            buttonContinue?.isEnabled = true
            textViewMobileNumberErrorMessage?.visibility = View.GONE
        } else if (!mobileNumberValidated) {
            textViewMobileNumberErrorMessage?.visibility = View.VISIBLE
            textViewMobileNumberErrorMessage?.text = resources.getString(R.string.pay_cellphone_invalid_number)
            buttonContinue?.isEnabled = false
        }
    }

    /**
     * The picked entry comes back under contactPickRequest and is read in onActivityResult.
     */
    private fun openContactPicker() {
        val contactPickerIntent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(contactPickerIntent, contactPickRequest)
    }

    /**
     * Compares the chosen amount with the selected balance, using cost for international and value
     * as a float for local. A value of "100" with a balance of 80 shows the error, a red cross and
     * inactive colours. With a balance of 150, the error hides and the icon shows the note, or the
     * add icon when value is empty.
     */
    private fun updateAmountView() {
        val amount = (if (flowType == AirtimeType.INTERNATIONAL.name) airtimeRecipient?.cost else airtimeRecipient?.value?.toFloat())
        if (amount != null && amount > balance) {
            txtAmountError!!.visibility = View.VISIBLE
            icAmount!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cross_red))
            txtAmountLabel!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHPTextInactive))
            txtAmount!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHPTextInactive))
        } else {
            txtAmountError!!.visibility = View.GONE
            val amount = airtimeRecipient?.value
            if (amount!!.length > 0) icAmount!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_note)) else icAmount!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add))
            txtAmountLabel!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHPTertiary80))
            txtAmount!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorHPTertiary80))
        }
    }

    /**
     * A baseUrl "B" and operatorId 12 give "B/12/12-1x.png".
     */
    private fun buildNetworkLogoUrl(baseUrl: String, operatorId: Int): String {
        return "$baseUrl/$operatorId/$operatorId-1x.png"
    }

    /**
     * Checks only the leading 0 and a length of 10: "0821234567" passes, while "821234567" and
     * "08212345678" fail. Characters after the 0 are not checked.
     */
    private fun isValidMobileNumber(string: String): Boolean {
        return (string.startsWith("0")
                && string.startsWith("0") && string.length == 10)
    }

    /**
     * A null operatorUrl is loaded as an empty string, so the placeholder shows. requireView
     * throws when the view no longer exists. The empty catch drops that and any other exception,
     * so callers carry on.
     */
    private fun loadNetworkIcon() {
        // load network image
        try {
            if (context != null) {
                val networkIcon = requireView().findViewById<ImageView>(R.id.icNetwork)
                Glide.with(requireContext())
                        .asDrawable()
                        .load(airtimeRecipient?.operatorUrl ?: "")
                        .apply(RequestOptions().placeholder(R.drawable.ic_airtime_placeholder))
                        .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context, 0, 0)))
                        .into(networkIcon)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Clears every amount field on the recipient, productId included, so isFormValid fails until a
     * new amount is chosen. The views use safe calls because presenter callbacks may reach here.
     */
    private fun resetAmount() {
        //  reset prepaid amount
        txtAmountLabel?.text = getString(R.string.select_the_prepaid_value)
        txtAmount?.text = getString(R.string.how_much_do_you_want)
        airtimeRecipient?.prepaidDisplayAmt = ""
        airtimeRecipient?.value = ""
        airtimeRecipient?.productId = 0
        if (context != null) icAmount?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add))
    }

    /**
     * Clears only the type string and its row; prepaidTypeSelected keeps its value.
     */
    private fun resetPrepaidType() {
        airtimeRecipient?.prepaidType = ""
        txtPrepaidType?.text = getString(R.string.select_your_prepaid_type)
        txtPrepaidTypeName?.text = getString(R.string.airtime_or_data)
        if (context != null) icPrepaid?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_add))
    }

    /**
     * Puts a number from the recipient or a contact into the field and starts validation when it
     * has changed. Empty input does nothing. Any exception inside, such as a null msisdn at the
     * !!, is logged and ends the method.
     */
    private fun fillMobileNumber(mobileNumber: String) {
        if (!TextUtils.isEmpty(mobileNumber)) {
            textViewMobileNumberErrorMessage!!.visibility = View.GONE
            try {
                if (flowType == AirtimeType.LOCAL.name) {
                    // Local numbers are normalised first, so "+27 82 123 4567" is shown as
                    // "0821234567". An invalid result is still shown, but with the error and no
                    // request.
                    val normalizedMobile = normalizeMobileNumber(mobileNumber)
                    editTextMobileNumber!!.setText(normalizedMobile)

                    if (!isValidMobileNumber(normalizedMobile)) {
                        textViewMobileNumberErrorMessage!!.visibility = View.VISIBLE
                        textViewMobileNumberErrorMessage!!.text = resources.getString(R.string.pay_cellphone_invalid_number)
                        return
                    }
                    // Both sides are normalised, so a stored "+27" form and the same "0" number
                    // count as equal and send no request.
                    if (normalizedMobile != normalizeMobileNumber(airtimeRecipient?.msisdn!!)) {
                        // mobile changed, call new api
                        airtimeRecipient?.msisdn = normalizedMobile
                        if (isValidMobileNumber(normalizedMobile)) {
                            addPresenter!!.validateMsisdnForApi(normalizedMobile)
                        }
                    }
                } else {
                    // Keeps digits only and at most the first 10, e.g. "(011) 555-1234" becomes
                    // "0115551234". A leading dialing code is then dropped; it is added in
                    // front separately.
                    val sanitizedString = mobileNumber.replace("[^0-9]+".toRegex(), "").removePrefix(airtimeRecipient?.countryDialingCode ?: "").take(10)
                    // The prefix is rebuilt as plain text and the cleaned digits are appended.
                    // With dialing code "44" and a contact of "+44 1234 567890", the digits lose
                    // their leading "44" and the field shows "44" followed by "1234567890".
                    mobileNumberBuilder.clear()
                    mobileNumberBuilder.append(airtimeRecipient?.countryDialingCode)
                    editTextMobileNumber!!.setText(mobileNumberBuilder, TextView.BufferType.SPANNABLE)
                    editTextMobileNumber!!.append(sanitizedString)
                    editTextMobileNumber!!.setSelection(editTextMobileNumber!!.text.toString().length)
                    // The flag is set after the setText calls, whose watcher has just cleared it,
                    // so this value is the one that remains. The whole field text, dialing code
                    // included, becomes the msisdn that is sent.
                    if (editTextMobileNumber!!.text!!.length > 5) {
                        airtimeRecipient?.msisdn = editTextMobileNumber!!.text.toString()
                        mobileNumberValidated = true
                        addPresenter!!.validateMsisdn(editTextMobileNumber!!.text.toString())
                    }
                }
            } catch (e: Exception) {
                Timber.e("error: " + e.message)
            }
        }
    }

    /**
     * With several accounts, each one with the matching subProductCode gets viewType 0. Its number
     * and balance are stored and saved to PreferenceHelper, and it becomes selected if nothing is
     * yet. Other accounts get viewType 1. A single account is used directly, and the list must
     * hold at least one entry because index 0 is read.
     */
    private fun setupAccountList() {
        var isSingleAccount = true
        if (bankAccounts!!.size > 1) {
            for (account in bankAccounts!!) {
                if (account.subProductCode == "PT99173") {
                    // main account > show at first index and set selected
                    account.viewType = 0
                    accountNumber = account.accountNumber
                    balance = account.balance!!
                    PreferenceHelper.getInstance(activity).setAccountNumber(accountNumber)
                    if (selectedAccount == null) selectedAccount = account
                } else account.viewType = 1
            }
            isSingleAccount = false
        } else {
            accountNumber = bankAccounts!![0].accountNumber
            balance = bankAccounts!![0].balance!!
            PreferenceHelper.getInstance(activity).setAccountNumber(accountNumber)
            bankAccounts!![0].viewType = 1
            if (selectedAccount == null) selectedAccount = bankAccounts!![0]
        }
        // Each viewType 0 account is swapped to index 0 in turn, so with two matches the later one
        // ends up first. It is also the one whose balance was stored last.
        for (index in bankAccounts!!.indices) {
            if (bankAccounts!![index].viewType == 0) {
                Collections.swap(bankAccounts, index, 0)
            }
        }
        // The adapter gets the reordered list, so card positions match the indices used by the
        // snap callback.
        val bankAccountsAdapter = BankAccountsAdapter(activity, bankAccounts, this@AddPrepaidRecipientFragment, isSingleAccount)
        recyclerViewAccountType!!.adapter = bankAccountsAdapter
    }
}
