/*
 * Runs a form for one bill provider, whose country, category and provider come from the fragment
 * arguments: it shows their flag and names, takes a name, surname and mobile number, and adds one
 * input row per biller field that BillDetailsPresenter loads. The mobile field starts with a
 * styled country prefix that MsisdnTextWatcher keeps in place. A number can also be picked from
 * contacts and is normalised in onActivityResult. Every text watcher calls clearErrorViews, while
 * validateInputs shows the first failing error and records the biller fields in fieldValues, which
 * the public getters expose along with the three arguments. Server and network errors arrive
 * through the BillDetailsView callbacks and are shown as dialogs or passed to the host
 * BillPaymentsActivity.
 */
package com.normelix.HelloFinSurv.billpayment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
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
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.data.BillCountryData
import com.normelix.HelloFinSurv.billpayment.data.BillDetails
import com.normelix.HelloFinSurv.billpayment.data.BillProviderData
import com.normelix.HelloFinSurv.billpayment.data.CategoryData
import com.normelix.HelloFinSurv.billpayment.presenter.BillDetailsPresenter
import com.normelix.HelloFinSurv.billpayment.view.BillDetailsView
import com.normelix.HelloFinSurv.dialog.MessageDialog
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs
import com.normelix.HelloFinSurv.util.RoundedCornersTransformation
import com.normelix.HelloFinSurv.util.Util
import com.normelix.HelloFinSurv.util.Validation

class AddBillDetailsFragment : Fragment(), BillDetailsView {

    private var billPresenter: BillDetailsPresenter? = null
    private var progressDialog: HPProgressDialog? = null
    /**
     * Read from the fragment arguments in onCreate; providerData must be present, because
     * onViewCreated dereferences its id.
     */
    private var countryData: BillCountryData? = null
    private var categoryData: CategoryData? = null
    private var providerData: BillProviderData? = null
    /**
     * Set only by onBillDetailsLoaded; validateInputs and clearErrorViews check isInitialized
     * before reading it.
     */
    private lateinit var billDetailsList:ArrayList<BillDetails>
    /**
     * Checked in onActivityResult, so only results started by pickContact are handled.
     */
    private val contactPickRequestCode = 123
    /**
     * Country prefix shown at the start of edt_msisdn, built in onCreate; it stays empty when
     * countryData has no prefix, and then nothing is enforced, since every string starts with the
     * empty string.
     */
    var prefix =""
    /**
     * Holds the prefix text written into edt_msisdn; MsisdnTextWatcher restores its plain text
     * when an edit breaks the prefix.
     */
    val prefixBuilder = SpannableStringBuilder()
    /**
     * Null until validateInputs passes with at least one biller field; onBillDetailsLoaded uses it
     * to refill the rows when the fields are loaded again in this fragment instance.
     */
    private var fieldValues: ArrayList<String>? =null
    /**
     * Each pass of the loop in onBillDetailsLoaded overwrites it, so it ends up holding the last
     * field's value.
     */
    var bankPartnerId:String? = null
    fun getFieldValues(): ArrayList<String>? = fieldValues
    fun getCountryData(): BillCountryData? = countryData
    fun getCategoryData(): CategoryData? = categoryData
    fun getProviderData(): BillProviderData? = providerData

    override fun showLoader() {
        if(context != null){
            progressDialog?.showProgress(context)
        }
    }

    /**
     * Hides the progress dialog, but only while the fragment is attached and its activity is not
     * finishing.
     */
    override fun showError() {
        if(progressDialog != null && activity != null && isAdded && !activity!!.isFinishing) progressDialog!!.hideProgress()
    }

    /**
     * Hides the loader, then picks the dialog text by the result's type: no network, timeout, or a
     * general network message for anything else. The host activity must be a BillPaymentsActivity
     * for the cast to succeed.
     */
    override fun onSuccess(result: Any) {
        showError()
        when (result) {
            is ApiErrors.NoNetworkError -> (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.lbl_noNetwork_error))
            is ApiErrors.TimeOutError -> (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.lbl_timeOut_error))
            else -> (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.lbl_ntwkmsg))
        }
    }

    override fun onError(error: ErrorResponse) {
        if (activity == null || !isAdded) return
        // A 401 or 403 is handed to the host activity's presenter instead of being shown here.
        if (error.responseCodeTypeTwo == 403 || error.responseCodeTypeTwo == 401) {
            (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
        } else {
            // Any other error appears in a dialog whose body is the server's resolvedDetail.
            val mDialog = NewCustomDialog(
                requireContext(),
                DialogButtonAction.okAction,
                DialogButtonAction.cancelAction,
                "Error",
                error.resolvedDetail,
                "Ok",
                "Cancel",
                true
            )
            mDialog.show()
        }
    }

    /**
     * Button listener for the error dialog; the two shared instances carry modes 0 and 1, and
     * neither mode runs any code of its own.
     */
    class DialogButtonAction(private val mode: Int) : MessageDialog.ButtonClickListener {
        companion object {
            val okAction = DialogButtonAction(0)
            val cancelAction = DialogButtonAction(1)
        }

        override fun onButtonClick() {
            when (mode) {
                0 -> {
                }
                1 -> {
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryData = arguments?.getParcelable("countryData")
        categoryData = arguments?.getParcelable("categoryData")
        providerData = arguments?.getParcelable("providerData")
        // "00" replaces the first character of the country prefix
        countryData?.prefix?.let {
            // For example, a prefix of "+27" becomes "0027 "; the trailing space separates it from
            // the digits, and validateInputs trims it off again when it parses the number.
            prefix = "00" + it.substring(1) + " "
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_bill_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = HPProgressDialog()
        // The presenter gets this fragment as its BillDetailsView, and the load starts only once
        // the view exists, because onBillDetailsLoaded adds rows to it.
        billPresenter = BillDetailsPresenter(this, Prefs(activity))
        billPresenter?.loadBillDetails(this.providerData!!.id)
        setHasOptionsMenu(true)
        (activity as BillPaymentsActivity).setActionBarTitle(getString(R.string.add_a_bill_recipient))

        val requestOptions = RequestOptions()
        requestOptions.placeholder(R.drawable.ic_placeholder)

        Glide.with(requireContext())
            .load(com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL + "iso2Flags/" + "${org.apache.commons.lang3.StringUtils.lowerCase(countryData?.countryCode).toString()}@3x.png")
            .apply(requestOptions)
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(requireContext(), 0, 0)))
            .into(requireView().findViewById<ImageView>(R.id.img_flag))

        requireView().findViewById<TextView>(R.id.txt_country_name).text = countryData?.country?.lowercase()?.capitalize() ?: ""
        requireView().findViewById<TextView>(R.id.txt_bill_name).text = categoryData?.name?.lowercase()?.capitalize()?: ""
        requireView().findViewById<TextView>(R.id.txt_bill_provider).text = providerData?.displayName ?: ""

        // Only edt_msisdn gets the clear-icon handling; cancel and confirm share one listener
        // class, told apart by its first argument.
        requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).setOnTouchListener(ClearIconTouchListener(this@AddBillDetailsFragment))
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener(AddBillDetailsClickListener(0, this@AddBillDetailsFragment))
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener(AddBillDetailsClickListener(1, this@AddBillDetailsFragment))

        val span1 = SpannableString(prefix)
        // With no prefix, the field starts empty and gets no length filter here.
        if (!TextUtils.isEmpty(prefix)) {


            span1.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(), R.color.code_bg

                    )
                ), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span1.setSpan(StyleSpan(Typeface.BOLD ),
                0,
                prefix.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The builder is cleared first, so that when the view is created again the prefix is
            // not appended twice.
            prefixBuilder.clear()
            prefixBuilder.append(span1)
            requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).setText(prefixBuilder,
                TextView.BufferType.SPANNABLE)
            requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).setSelection(prefix.length)
            // Allows ten characters after the prefix; with "0027 " the field holds at most 15
            // characters.
            requireView().findViewById<EditText>(R.id.edt_msisdn).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(prefix.length + 10))
        }

        // The watchers are added after the prefix is written, so the setText above does not run
        // them.
        requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).addTextChangedListener(MsisdnTextWatcher(this@AddBillDetailsFragment))
        requireView().findViewById<TextInputEditText>(R.id.edttxt_name).addTextChangedListener(DetailsTextWatcher(this@AddBillDetailsFragment))
        requireView().findViewById<TextInputEditText>(R.id.edttxt_surname).addTextChangedListener(DetailsTextWatcher(this@AddBillDetailsFragment))
    }

    override fun onBillDetailsLoaded(response: List<BillDetails>){
        // The cast only succeeds if the presenter passes an ArrayList.
        billDetailsList =  response as ArrayList<BillDetails>
        for(item in billDetailsList) {
                // Each field gets its own row. Its EditText is tagged with fieldId and its error
                // TextView with id, and all later lookups find them by these tags inside
                // layout_add_edt_txt.
                val customView = layoutInflater.inflate(R.layout.dynamic_view_billdetails, null)
                val textView = customView.findViewById<View>(R.id.lbl_input) as TextView
                val editText = customView.findViewById<View>(R.id.edt_input) as EditText
                val tvErrorMsg = customView.findViewById<View>(R.id.error) as TextView
                textView.text = item.fieldLabel
                editText.setTag(item.fieldId)
                tvErrorMsg.setTag(item.id)
                if (requireView().findViewById<LinearLayout>(R.id.layout_add_edt_txt) != null) {
                    (requireView().findViewById<LinearLayout>(R.id.layout_add_edt_txt) as LinearLayout).addView(customView)
                }
            bankPartnerId = item.bankPartnerId.toString()
            }
        if(fieldValues != null && fieldValues!!.isNotEmpty()) {
            if(billDetailsList.isNotEmpty()) {
                billDetailsList.map { billDetails ->
                    fieldValues?.map { values ->
                        val field = values.split(":")
                        if (billDetails.fieldLabel == field[0]) {
                            val edt_amount = requireView().findViewById<LinearLayout>(R.id.layout_add_edt_txt).findViewWithTag<EditText>(billDetails.fieldId)
                            edt_amount?.setText(field[2])
                        }
                    }
                }
            }
        }
        // Any edit in any field clears every error view, not only that field's own.
        billDetailsList.map { billDetails ->
            val editText = requireView().findViewById<LinearLayout>(R.id.layout_add_edt_txt).findViewWithTag<EditText>(billDetails.fieldId)
            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int,count: Int, after: Int) {
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int,
                                               before: Int, count: Int) {
                        clearErrorViews(this@AddBillDetailsFragment)
                    }
                    override fun afterTextChanged(editable: Editable?) {}
                }
            )
        }
    }


    companion object {

        /**
         * Checks run in order: name, surname, number, then the dynamic fields. Only the first
         * failure is shown. Before onBillDetailsLoaded has set billDetailsList (its load failed),
         * nothing passes.
         */
        fun validateInputs(addBillDetailsFragment: AddBillDetailsFragment): Boolean {

            if (addBillDetailsFragment.requireView().findViewById<TextInputEditText>(R.id.edttxt_name).text!!.isBlank()) {
                addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_name_error).visibility = View.VISIBLE
                return false
            } else if (!Validation().validateName(addBillDetailsFragment.requireView().findViewById<TextInputEditText>(R.id.edttxt_name).text.toString())) {
                addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_name_error).visibility = View.VISIBLE
                return false
            } else if (addBillDetailsFragment.requireView().findViewById<TextInputEditText>(R.id.edttxt_surname).text!!.isBlank()) {
                addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_surname_error).visibility = View.VISIBLE
                return false
            } else if (!Validation().validateSurName(addBillDetailsFragment.requireView().findViewById<TextInputEditText>(R.id.edttxt_surname).text.toString())) {
                addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_surname_error).visibility = View.VISIBLE
                return false
            } else {
                // This text still includes the prefix, so the blank check only stops a field with
                // no prefix and no digits, and it shows no error.
                val fundsAmount = addBillDetailsFragment.requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).text!!
                if (fundsAmount.isBlank()) {
                    return false
                }
                // Worked case: "0027 082 123 4567" gives the digits "00270821234567"; the trimmed
                // prefix "0027" is removed, leaving "0821234567".
                var mobileNo = fundsAmount.replace("[^0-9]+".toRegex(), "")

                if (mobileNo.startsWith(addBillDetailsFragment.prefix.trim())) {
                    mobileNo = mobileNo.substring(addBillDetailsFragment.prefix.trim().length) // remove prefix if exists
                }
                mobileNo = mobileNo.take(10)
                when {
                    // Fewer than ten digits after the prefix fails; digits beyond ten were already
                    // cut off above rather than rejected.
                    mobileNo.length < 10 -> {
                        addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_msisdn_error).visibility = View.VISIBLE
                        return false
                    }
                    else -> {
                        if (!addBillDetailsFragment::billDetailsList.isInitialized) return false
                        if(addBillDetailsFragment.billDetailsList.isNotEmpty()){
                            // each entry is kept as label:fieldId:value
                            addBillDetailsFragment.fieldValues = ArrayList()
                                // The return false inside map leaves validateInputs itself,
                                // because map is inline. fieldValues is replaced on every call, so
                                // after a failure it holds only the fields before the failing one.
                                addBillDetailsFragment.billDetailsList.map { billDetails ->
                                    val editText = addBillDetailsFragment.requireView().findViewById<LinearLayout>(R.id.layout_add_edt_txt).findViewWithTag<EditText>(billDetails.fieldId)
                                        // A field fails when it is blank or when Util.isValidInput
                                        // rejects its text against the field's regex; its error
                                        // row then shows fieldValidationMsg.
                                        if(editText.text.isBlank() || !Util.isValidInput(editText.text.toString(),billDetails.regex)) {
                                            val errorMsg = addBillDetailsFragment.requireView().findViewById<LinearLayout>(R.id.layout_add_edt_txt).findViewWithTag<TextView>(billDetails.id)
                                                errorMsg.visibility = View.VISIBLE
                                                errorMsg.text = billDetails.fieldValidationMsg
                                                 return false
                                             }else{
                                                 addBillDetailsFragment.fieldValues!!.add(billDetails.fieldLabel + ":" +billDetails.fieldId + ":" +editText.text.toString())
                                             }
                                }
                            }
                        // An empty field list passes and leaves fieldValues as it was.
                        return true
                    }
                }
            }
        }

        fun pickContact(addBillDetailsFragment: AddBillDetailsFragment) {

            // The picker lists only phone entries, and the pick returns to onActivityResult under
            // contactPickRequestCode.
            val contactData = Uri.parse("content://contacts")
            val pickContactIntent = Intent(Intent.ACTION_PICK, contactData)
            pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE // Show user only contacts w/ phone numbers
            addBillDetailsFragment.startActivityForResult(pickContactIntent, addBillDetailsFragment.contactPickRequestCode)
        }

        /**
         * Every text watcher calls this; the biller's fields are cleared only once
         * onBillDetailsLoaded has set billDetailsList.
         */
        @JvmStatic
        fun clearErrorViews(addBillDetailsFragment: AddBillDetailsFragment)
        {
            if(addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_name_error)!!.visibility == View.VISIBLE){
                addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_name_error).visibility = View.GONE
            }

            if(addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_surname_error)!!.visibility == View.VISIBLE){
                addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_surname_error).visibility = View.GONE
            }

            if(addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_msisdn_error)!!.visibility == View.VISIBLE){
                addBillDetailsFragment.requireView().findViewById<TextView>(R.id.tv_msisdn_error).visibility = View.GONE
            }

            if(addBillDetailsFragment::billDetailsList.isInitialized && addBillDetailsFragment.billDetailsList.isNotEmpty()){
                addBillDetailsFragment.billDetailsList.map { billDetails ->
                    val table_error_view = addBillDetailsFragment.requireView().findViewById<LinearLayout>(R.id.layout_add_edt_txt).findViewWithTag<TextView>(billDetails.id)
                    table_error_view?.visibility = View.GONE
                }
            }

        }
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var number =""
        // Other request codes and cancelled picks leave the field unchanged.
        if (requestCode == contactPickRequestCode && resultCode == Activity.RESULT_OK) {

            // A successful pick must carry a data Uri.
            val contactData: Uri = data?.data!!
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            // The query projects the number and display name, and only the first row is read.
            val cursor: Cursor? = activity!!.contentResolver
                .query(contactData, projection, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst()
                val numberIndex =cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                number = cursor.getString(numberIndex)
                cursor.getString(nameIndex)
                // number cannot be empty
                if (!TextUtils.isEmpty(number)) {
                    requireView().findViewById<TextView>(R.id.tv_msisdn_error).visibility = View.GONE
                    try {
                        // Only digits are kept, and at most the first 10. For example, "(082)
                        // 123-4567" becomes "0821234567". A number saved with the country's code
                        // ("+265 88..." or "00265 88...") takes the local 0 in its place first.
                        number = number.replace("[^0-9]+".toRegex(), "")
                        // Worked case: with the prefix "00265 " the code is "265", so "+265 88 123
                        // 4567" gives the digits "265881234567" and becomes "0881234567".
                        val countryCode = prefix.trim().removePrefix("00")
                        val international = number.removePrefix("00")
                        if (countryCode.isNotEmpty() && international.startsWith(countryCode)) number = "0" + international.removePrefix(countryCode)
                        number = number.take(10)
                        // The field is rebuilt from the prefix as plain text followed by the
                        // digits, so the prefix keeps its text but not its colour or bold.
                        // MsisdnTextWatcher then sees the prefix and only clears errors.
                        prefixBuilder.clear()
                        prefixBuilder.append(prefix)
                        requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).setText(prefixBuilder, TextView.BufferType.SPANNABLE)
                        requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).append(number)
                        // Puts the cursor after the last digit.
                        requireView().findViewById<EditText>(R.id.edt_msisdn).setSelection(requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).text.toString().length)

                            // A number that ends up shorter than ten digits still stays in the
                            // field, with the error shown under it.
                            if (number.isEmpty() || number.length < 10) {
                                requireView().findViewById<TextView>(R.id.tv_msisdn_error).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_msisdn_error).text = "Invalid mobile number"
                            }

                    } catch (e: Exception){

                    }

                }
            }

        }

    }
    /**
     * On its first touch, this listener replaces itself with the inner listener on the same
     * EditText, so the clear-icon check only applies from the next touch onward.
     */
    inner class ClearIconTouchListener(private val addBillDetailsFragment: AddBillDetailsFragment?): View.OnTouchListener{
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            val edttxt = view as EditText
            edttxt.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val DRAWABLE_RIGHT = 2

                    if(event.action == MotionEvent.ACTION_UP) {
                        // Index 2 of getCompoundDrawables() is the right drawable, so edt_msisdn
                        // must have one set. Returning false leaves the touch to the EditText's
                        // normal handling.
                        // The icon's width is measured back from the field's right edge on screen.
                        val location = IntArray(2).also { edttxt.getLocationOnScreen(it) }
                        // Worked case: with the field's left edge at 100 px on screen, a width of
                        // 600 and a 48 px icon, a release at rawX 652 or more clears the field.
                        if(event.rawX >= location[0] + edttxt.width - edttxt.getCompoundDrawables()[DRAWABLE_RIGHT].bounds.width()) {
                            // Clearing runs MsisdnTextWatcher, which writes the prefix back when
                            // one is set.
                            edttxt.setText("")
                            return false
                        }
                    }
                    return false
                }
            })
            return false
        }

    }
    /**
     * Watches the name and surname fields; any change hides every error label. The fragment passed
     * in must not be null.
     */
    internal class DetailsTextWatcher(
        private val billPaymentDetailsFragment: AddBillDetailsFragment?
    ): TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int,
                                       count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence, start: Int,
                                   before: Int, count: Int) {
            clearErrorViews(billPaymentDetailsFragment!!)
        }
        override fun afterTextChanged(editable: Editable?) {}
        }

    /**
     * Keeps edt_msisdn starting with the prefix and clears errors on valid edits. The fragment
     * passed in must not be null.
     */
    internal class MsisdnTextWatcher(
        private val billPaymentDetailsFragment: AddBillDetailsFragment?
    ): TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int,
                                       count: Int, after: Int) {
            // When the text no longer starts with the prefix and the edit begins inside it, the
            // cursor is moved past the prefix.
            if (!s.startsWith(billPaymentDetailsFragment!!.prefix)) {
                // prevent modification before the prefix
                try {
                    if (start < billPaymentDetailsFragment.prefix.length) {
                        billPaymentDetailsFragment.requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).setSelection(billPaymentDetailsFragment.prefix.length)
                    }
                } catch (e: Exception){
                }
            }

        }
        override fun onTextChanged(s: CharSequence, start: Int,
                                   before: Int, count: Int) {

            // With the prefix "0027 ", deleting the space leaves text starting "0027", so the
            // field is reset to "0027 " alone and any digits already typed are dropped. The reset
            // runs this watcher again, which then sees the prefix and clears errors. With an empty
            // prefix every text passes and only errors are cleared.
            if (!s.startsWith(billPaymentDetailsFragment!!.prefix)) // prevent user from deleting prefix
            {
                try {
                    billPaymentDetailsFragment.requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).setText(billPaymentDetailsFragment.prefixBuilder.toString())
                    billPaymentDetailsFragment.requireView().findViewById<TextInputEditText>(R.id.edt_msisdn).setSelection(billPaymentDetailsFragment.prefix.length)
                } catch (e: Exception){

                }
            }else{
                clearErrorViews(billPaymentDetailsFragment)
            }
        }
        override fun afterTextChanged(editable: Editable?) {

        }

    }

}
