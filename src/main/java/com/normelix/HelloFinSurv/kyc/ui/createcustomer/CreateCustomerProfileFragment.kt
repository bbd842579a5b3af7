/*
 * Runs the first customer-profile step, collecting first and last name, a cellphone number, an
 * optional second number and a nationality, then passes them to the sign-up model and moves on to
 * the bank step. The nationality comes from a picker dialog over the `nationalities` list;
 * choosing an entry calls back `onNationalitySelected`, which records the code and text and closes
 * the dialog. `updateContinueButton` enables Continue only when five flags all hold, while
 * `onClick` checks the fields again in a fixed order and stops at the first failure. Once every
 * check passes, `Util.readImei` runs, on older Android with telephony only after a CALL_PHONE
 * permission dialog. `submitProfile` then fills the activity-scoped view model, sends analytics
 * events and navigates.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.adapter.NationalityAdapter
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.base.BaseActivity
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.listener.NationalitySelectionListener
import com.normelix.HelloFinSurv.model.HelloNationalityCode
import com.normelix.HelloFinSurv.repository.RemitRepoForDb
import com.normelix.HelloFinSurv.util.Prefs
import com.normelix.HelloFinSurv.util.Util
import com.normelix.HelloFinSurv.util.Validation
import com.normelix.HelloFinSurv.util.fcm.MessagingHelper
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil

/**
 * Acts as the click handler for Continue, as the selection listener for the nationality adapter
 * and as the callback for the CALL_PHONE permission dialog, so each of those sources calls back
 * into this one instance.
 */
class CreateCustomerProfileFragment constructor() : Fragment(), View.OnClickListener, NationalitySelectionListener, CallPhonePermissionDialogFragment.CallPhonePermissionsGrantedCallback {

    /**
     * Turns true only when a non-null nationality is chosen, and goes back to false each time the
     * picker opens; it is one of the five inputs to `updateContinueButton`.
     */
    internal var nationalitySelected: Boolean = false
    /**
     * Holds the list the picker shows; it can still be null when the picker opens, and the adapter
     * then gets that null.
     */
    internal var nationalities: ArrayList<HelloNationalityCode>? = null
    /**
     * Kept so that `onNationalitySelected` and `onDestroyView` can close the picker that is
     * currently open.
     */
    internal var dialog: AlertDialog? = null
    internal var nationality: String? = null
    /**
     * `onClick` checks only this code before it submits, and `submitProfile` uses both this and
     * `nationality` with `!!`, so both must be non-null by then.
     */
    internal var nationalityCode: String? = null

    internal lateinit var btnContinue: Button
    internal lateinit var edtNationality: EditText

    internal lateinit var edtFirstName: EditText
    internal lateinit var edtLastName: EditText
    internal var createCustomerViewModel: CreateCustomerViemodels? = null
    internal lateinit var edtCellphone: EditText
    internal lateinit var edtOptlCellphone: EditText

    internal lateinit var tvErrorNationality: TextView
    internal lateinit var tvErrorFirstName: TextView
    internal lateinit var tvErrorLastName: TextView
    internal lateinit var tvErrorCellphone: TextView
    internal lateinit var tvErrorOptlCellphone: TextView

    internal lateinit var mValidation: Validation

    /**
     * These flags drive only the enabled state of Continue; `onClick` uses its own local results
     * and does not write them here.
     */
    internal var isFirstNameValid = false
    internal var isLastNameValid = false
    internal var isCellphoneValid = false
    /**
     * Starts true because the second number may be left blank.
     */
    internal var isOptionalCellphoneValid = true

    private fun showNationalityDialog() {
        // Returns early when the fragment is detached or the host is closing, so no dialog is
        // built on a dead window.
        if(activity == null || requireActivity().isFinishing)
            return
        (requireActivity() as BaseActivity).hideKeyboard(requireActivity())
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.picker_screen, null, false)
        builder.setView(dialogView)
        val tvDialogTitle = dialogView.findViewById<TextView>(R.id.text_view_title)
        val rvPickerOptionList = dialogView.findViewById<RecyclerView>(R.id.recyclerView_list)
        tvDialogTitle.setText(requireActivity().resources.getString(R.string.nationality_select))
        // The adapter reports taps to this fragment through `onNationalitySelected`.
        val adapter = NationalityAdapter(
            this
        )
        adapter.setNationalities(nationalities)
        rvPickerOptionList.layoutManager = LinearLayoutManager(activity)
        rvPickerOptionList.adapter = adapter
        adapter.notifyDataSetChanged()
        // Clearing the flag here means Continue is shown as ready only after a new choice, the
        // next time `updateContinueButton` runs.
        nationalitySelected = false
        dialog = builder.create()
        dialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_create_cust_profile, container, false)
        (activity as CreateCustomerActivity).updateStepColors(1)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Prefs(view.context)
        // The view model is scoped to the activity, so the `signUpModel` filled here is the same
        // instance that the later step fragments in this activity read.
        createCustomerViewModel =
            ViewModelProvider(requireActivity()).get(CreateCustomerViemodels::class.java)


        btnContinue = view.findViewById(R.id.btn_continue)
        edtNationality = view.findViewById(R.id.edt_nationality)

        edtFirstName = view.findViewById(R.id.edit_text_first_name)
        edtLastName = view.findViewById(R.id.edit_text_last_name)
        edtCellphone = view.findViewById(R.id.edit_text_cellphone_number)
        edtOptlCellphone = view.findViewById(R.id.edit_text_cellphone_number_alternate)

        tvErrorNationality = view.findViewById(R.id.text_view_nationality_error)
        tvErrorFirstName = view.findViewById(R.id.text_view_first_name_error)
        tvErrorLastName = view.findViewById(R.id.text_view_last_name_error)
        tvErrorCellphone = view.findViewById(R.id.text_view_cellphone_error)
        tvErrorOptlCellphone = view.findViewById(R.id.text_view_cellphone_error_optional)

        btnContinue.setOnClickListener(this)

        edtNationality.setOnClickListener {
            showNationalityDialog()
        }
        val repo = RemitRepoForDb(requireContext())
        // The loaded list is passed back through `NationalitiesLoadCallback`, which holds a
        // reference to this fragment.
        repo.getSelfKycEnabledNationalityList(true, NationalitiesLoadCallback(this))
        // Observing with `viewLifecycleOwner` stops updates when the view is destroyed, even if
        // the fragment itself survives on the back stack.
        createCustomerViewModel!!.loadingState.observe(
            viewLifecycleOwner,
            ProfileLoadingObserver(this)
        )

        edtFirstName.addTextChangedListener(FirstNameWatcher(this))


        edtLastName.addTextChangedListener(LastNameWatcher(this))

        edtCellphone.addTextChangedListener(CellphoneWatcher(this))


        edtOptlCellphone.addTextChangedListener(IdNumberWatcher(this))


    }

    /**
     * A null entry still clears the stored code, the text and `countryOfBirth`. It leaves the flag
     * and the error view as they were, and the dialog is closed either way.
     */
    override fun onNationalitySelected(countryOfBirth: HelloNationalityCode?) {
        nationalityCode = countryOfBirth?.code
        nationality = countryOfBirth?.nationalityDescr
        countryOfBirth?.id
        edtNationality.setText(countryOfBirth?.nationalityDescr)

        createCustomerViewModel!!.signUpModel.countryOfBirth = countryOfBirth


        // Any stored ID type is cleared on every selection, including a null one.
        createCustomerViewModel?.signUpModel?.idType = null

        // Checks that the dialog is showing before dismissing it, because this callback can arrive
        // after the dialog has already closed.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        if (countryOfBirth != null) {
            nationalitySelected = true
            tvErrorNationality.visibility = View.GONE
            updateContinueButton()
        }
    }

    /**
     * All five flags must be true. For example, valid names and cellphone with no nationality
     * chosen leave the button disabled.
     */
    internal fun updateContinueButton() {
        btnContinue.isEnabled = isFirstNameValid && isLastNameValid && isCellphoneValid && isOptionalCellphoneValid && nationalitySelected
    }

    /**
     * Does the same as the no-permission-needed path in `onClick`, so a granted permission goes
     * straight on to submission.
     */
    override fun onCallPhonePermissionGranted() {
        Util.readImei(requireContext())
        submitProfile()
    }

    /**
     * Does nothing on rejection, so the user stays on this screen without any submission.
     */
    override fun onCallPhonePermissionRejected() {

    }

    /**
     * Checks fields from top to bottom and shows only the first error it finds. For example, an
     * invalid first name and an invalid last name show only the first-name error and focus that
     * field.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                mValidation = Validation()
                val isFirstNameValid = mValidation.validateName(edtFirstName.text.toString().trim())
                if (!isFirstNameValid) {
                    tvErrorFirstName.visibility = View.VISIBLE
                    edtFirstName.requestFocus()
                } else {
                    tvErrorFirstName.visibility = View.GONE
                    val isLastNameValid =
                        mValidation.validateName(edtLastName.text.toString().trim())
                    if (!isLastNameValid) {
                        tvErrorLastName.visibility = View.VISIBLE
                        edtLastName.requestFocus()
                    } else {
                        tvErrorLastName.visibility = View.GONE

                        val isCellphoneValid = mValidation.validateCellNumberStartsWithZero(
                            edtCellphone.text.toString().trim()
                        )
                        if (!isCellphoneValid) {
                            // A blank field gets the empty-number message, while text that fails
                            // the check gets the format message.
                            tvErrorCellphone.text = if (edtCellphone.text
                                    .isEmpty()
                            ) getString(R.string.empty_cellnumber_reg) else getString(R.string.error_cellnumber_reg)
                            tvErrorCellphone.visibility = View.VISIBLE
                            edtCellphone.requestFocus()
                        } else {

                            tvErrorCellphone.visibility = View.GONE


                            // A blank second number is accepted without any check. A non-blank one
                            // must pass the same check as the main number, or the click returns
                            // here.
                            if (edtOptlCellphone.text.toString().isNotEmpty()) {
                                val isOptCellphoneValid = mValidation.validateCellNumberStartsWithZero(
                                        edtOptlCellphone.text.toString().trim()
                                )

                                if (!isOptCellphoneValid) {
                                    tvErrorOptlCellphone.visibility = View.VISIBLE
                                    edtOptlCellphone.requestFocus()
                                    return
                                } else {
                                    tvErrorOptlCellphone.visibility = View.GONE
                                }
                            } else {
                                tvErrorOptlCellphone.visibility = View.GONE
                            }

                            // A missing nationality only shows its error; it does not move focus,
                            // unlike the other fields.
                            if (TextUtils.isEmpty(nationalityCode)) {
                                tvErrorNationality.visibility = View.VISIBLE
                            } else {
                                tvErrorNationality.visibility = View.GONE

                                // event tracking
                                val eventsMap = HashMap<String, Any>()
                                // Records the number as typed, without trimming, inside the event
                                // value.
                                eventsMap["Mobile Number Verification Initiated"] = "Mobile Number ${edtCellphone.text.toString()}"
                                AnalyticsManager.getInstance().trackEvent("SELF KYC", eventsMap)

                                // On Android above Pie (API 28), submission never asks for
                                // CALL_PHONE.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                    Util.readImei(requireContext())
                                    submitProfile()
                                } else {
                                    if (activity != null) {
                                        // Devices without telephony skip the permission step and
                                        // submit directly.
                                        if (requireActivity().packageManager.hasSystemFeature(
                                                PackageManager.FEATURE_TELEPHONY
                                            )
                                        ) {
                                            if (activity == null)
                                                return
                                            val isPermissionGranted =
                                                PermissionManagerUtil.isCallPhonePermissionGranted(
                                                    activity
                                                )
                                            // When permission is missing, the dialog takes over;
                                            // `submitProfile` then runs only through
                                            // `onCallPhonePermissionGranted`.
                                            if (!isPermissionGranted) {
                                                val callPhoneFragment =
                                                    CallPhonePermissionDialogFragment.newInstance()
                                                callPhoneFragment.setListener(this)
                                                callPhoneFragment.show(
                                                    requireActivity().supportFragmentManager,
                                                    CallPhonePermissionDialogFragment::class.java.name
                                                )
                                            } else {
                                                Util.readImei(requireContext())
                                                submitProfile()
                                            }
                                        } else {
                                            Util.readImei(requireContext())
                                            submitProfile()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Precondition: every field check has passed and the nationality fields are set, which both
     * callers ensure before calling this.
     */
    private fun submitProfile() {
        // Stored trimmed, like the values the analytics name below uses.
        createCustomerViewModel?.signUpModel?.firstName = edtFirstName.getText().toString().trim()
        createCustomerViewModel?.signUpModel?.lastName = edtLastName.getText().toString().trim()
        createCustomerViewModel?.signUpModel?.nationality = nationality
        createCustomerViewModel?.signUpModel?.nationalityCode=nationalityCode
        createCustomerViewModel?.signUpModel?.cellPhoneNumber = edtCellphone.getText().toString().trim()
        createCustomerViewModel?.signUpModel?.alternativeNumber = edtOptlCellphone.getText().toString().trim()

        val kycStep1Values = HashMap<String, Any>()
        // The analytics values are the raw field text, unlike the trimmed copies stored in the
        // model above.
        kycStep1Values["MSISDN"] = edtCellphone.getText().toString()
        kycStep1Values["FirstName"] = edtFirstName.getText().toString()
        kycStep1Values["SurName"] = edtLastName.getText().toString()
        // Throws a NullPointerException if either nationality value is null; a selection sets both
        // from the same entry.
        kycStep1Values["Nationality"] = nationality!!
        kycStep1Values["NationalityCode"] = nationalityCode!!

        val userProperties = HashMap<String, Any?>()
        // Trims each part and joins them with one space. For example, first name " Ann " and
        // surname "Lee" give "Ann Lee".
        userProperties["Name"] = "${kycStep1Values["FirstName"].toString().trim()} ${kycStep1Values["SurName"].toString().trim()}"
        // Puts "+27" in front of the number exactly as typed, with no trimming and without
        // removing any leading zero.
        userProperties["Phone"] = "+27${kycStep1Values["MSISDN"] }"
        userProperties["Identity"] = kycStep1Values["MSISDN"]
        userProperties["Nationality"] = kycStep1Values["Nationality"]

        AnalyticsManager.getInstance().setUserProfile(userProperties)

        AnalyticsManager.getInstance().setPushToken(MessagingHelper.getFirebaseInstanceID())

        AnalyticsManager.getInstance().trackEvent("SELF KYC", kycStep1Values)


        HashMap<String, Any>().also {
            it["KYC STEP"] = "KYC STEP PROFILE"
            AnalyticsManager.getInstance().trackEvent("SELF KYC", it)
        }

        // Navigation happens last, after the model is filled, so the next destination finds the
        // profile values already in place.
        NavHostFragment.findNavController(this@CreateCustomerProfileFragment)
            .navigate(R.id.profileToBank, null)
    }

    override fun onDestroyView() {
        // Closes the picker before the view goes away, because the dialog and its adapter still
        // refer to this fragment. Clearing the field afterwards means later checks find no dialog.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
