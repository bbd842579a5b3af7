/*
 * Collects the customer's identity document type and number during sign-up and starts mobile OTP
 * verification once they pass validation. An activity-scoped view model holds the shared sign-up
 * model, which this fragment writes the chosen type and number into and reads back in onResume.
 * The type list arrives through an observed LiveData after fetchIdTypes and opens a picker dialog
 * whose adapter calls back onIdTypeSelected. The next button validates, stores the number and
 * calls sendOtp, and a Success on sendOtpResultLive tells the host activity to move on.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.adapter.IdTypeAdapter
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.base.BaseActivity
import com.normelix.HelloFinSurv.listener.IdTypeSelectionListener
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.model.IdType
import com.normelix.HelloFinSurv.kyc.model.SignUpModelUL
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.util.Validation

class CreateCustomerIdFragment : Fragment(), IdTypeSelectionListener {

    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so it is shared with the
     * activity's other steps and stays null until then.
     */
    private var viewModel: CreateCustomerViemodels? = null
    private lateinit var idTypeEditText: EditText
    private lateinit var idNumberEditText: EditText
    private lateinit var idNumberErrorView: TextView
    private lateinit var nextButton: Button
    private lateinit var validation: Validation
    /**
     * Assigned only when showIdTypeDialog builds a picker, which never happens for a South African
     * nationality, so callers outside the picker must check isInitialized first.
     */
    private lateinit var idTypeDialog: AlertDialog
    private var idTypes = mutableListOf<IdType>()
    /**
     * Drives the type-specific checks in isIdNumberValid; while null, only the basic check
     * applies.
     */
    private var selectedIdType: IdType? = null
    /**
     * Cleared at the start of every showIdTypeDialog call and set only after a picker is shown, so
     * the id type observer does not open a second picker once one has appeared.
     */
    private var dialogShowing: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as CreateCustomerActivity).updateStepColors(2)
        val view = inflater.inflate(R.layout.fragment_create_customer_id, container, false)
        idTypeEditText = view.findViewById(R.id.tv_id_type)
        idNumberEditText = view.findViewById(R.id.edit_text_id)
        idNumberErrorView = view.findViewById(R.id.text_view_id_error)  // Initialize error view
        nextButton = view.findViewById(R.id.btn_next)
        validation = Validation()  // Initialize validation
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(CreateCustomerViemodels::class.java)
        idTypes = ArrayList()

        // Only a Success result advances; any other result leaves the user on this screen.
        viewModel?.sendOtpResultLive?.observe(viewLifecycleOwner, { result ->
            if (result is ApiResult.Success<*>) {
                (activity as? CreateCustomerActivity)?.showStep2Fragment()
            }
        })

        viewModel?.loadingState?.observe(viewLifecycleOwner, { isLoading: Boolean -> })

        viewModel?.getIdTypes()?.observe(viewLifecycleOwner, { types: List<IdType> ->
            idTypes = types as MutableList<IdType>
            if (!dialogShowing) {
                showIdTypeDialog()
            }
        })

        nextButton.setOnClickListener {
            val isValid = isIdNumberValid()

            if(!isValid){
                return@setOnClickListener
            }

            // sendOtp reads the number from the model, not the field, so the validated text is
            // stored here first.
            viewModel?.signUpModel?.mIdTypeValue = idNumberEditText.text.toString()
            initiateMobileVerification()
        }

        idNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so the error view follows the text as it is typed. The model
                // only receives a number that passes, and otherwise keeps the last valid value.
                if(isIdNumberValid()){
                    viewModel?.signUpModel?.mIdTypeValue = s.toString()
                }
            }
        })

        idTypeEditText.setOnClickListener {
            showIdTypeDialog()
        }

        // The observers are registered above first, so the list this produces reaches the
        // getIdTypes observer, which then opens the picker.
        viewModel?.fetchIdTypes()
    }

    override fun onIdTypeSelected(idType: IdType) {
        selectedIdType = idType
        viewModel?.signUpModel?.idType = selectedIdType
        idTypeEditText.setText(idType.displayDescription)
        // Safe here because this callback only comes from the adapter inside the dialog just
        // assigned.
        idTypeDialog.dismiss()
    }

    private fun isIdNumberValid(): Boolean {
        val idNumber = idNumberEditText.text.toString()

        // Basic validation
        val basicValidation = validation.validateIdNumber(idNumber)
        // Returns before the type checks and without touching the error view, so its visibility
        // stays as the previous call left it.
        if (!basicValidation) return false

        // Get the selected id type description
        val idTypeDescription = selectedIdType?.description

        // Validate based on type; every matching type is checked
        if (idTypeDescription?.contains("rsa", ignoreCase = true) == true &&
            !Validation.isValidRSAIdNumber(idNumber.trim())
        ) {
            // The type checks use trimmed text, while the basic check above saw the raw text.
            idNumberErrorView.visibility = View.VISIBLE
            return false
        }
        if (idTypeDescription?.contains("passport", ignoreCase = true) == true &&
            !validation.validatePassportNumber(idNumber.trim())
        ) {
            idNumberErrorView.visibility = View.VISIBLE
            return false
        }
        if (idTypeDescription?.contains("asylum", ignoreCase = true) == true &&
            !validation.validateAsylumNumber(idNumber.trim())
        ) {
            idNumberErrorView.visibility = View.VISIBLE
            return false
        }
        if (idTypeDescription?.contains("other", ignoreCase = true) == true &&
            !Validation.validateOtherId(idNumber.trim())
        ) {
            idNumberErrorView.visibility = View.VISIBLE
            return false
        }

        // Reached when no matching rule failed. For example, with no selected type, or a
        // description containing none of rsa, passport, asylum or other, only validateIdNumber has
        // applied.
        idNumberErrorView.visibility = View.GONE
        return true
    }

    private fun showIdTypeDialog() {
        dialogShowing = false
        if (activity == null) return
        // Without a sign-up model the nationality cannot be checked, so no picker opens.
        val user: SignUpModelUL = viewModel?.signUpModel ?: return
        val nationality = user.nationality
        // The ID type picker is only offered when the nationality is not South Africa
        if (nationality != null && !nationality.equals(
                getString(R.string.south_africa),
                ignoreCase = true
            )
        ) {
            (activity as BaseActivity?)?.hideKeyboard(activity)
            val builder = AlertDialog.Builder(requireActivity())
            val dialogView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_select_id_type, null, false)
            builder.setView(dialogView)
            val dialogTitle = dialogView.findViewById<TextView>(R.id.text_view_title)
            dialogTitle.text = requireActivity().resources.getString(R.string.select_id_type)
            // The fragment is the selection listener, so a tap in the list lands in
            // onIdTypeSelected.
            val adapter = IdTypeAdapter(this)
            adapter.updateIdTypes(idTypes)
            val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView_list)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            // Each call builds a new dialog and overwrites the field, so only the latest picker is
            // dismissed by onIdTypeSelected or onDestroyView.
            idTypeDialog = builder.create()
            idTypeDialog.show()
            dialogShowing = true
        }
    }

    private fun initiateMobileVerification() {
        val eventProperties: MutableMap<String, Any?> = HashMap()
        eventProperties["Mobile Number Verification Initiated"] =
            "Mobile Number " + viewModel?.signUpModel?.cellPhoneNumber
        AnalyticsManager.getInstance().trackEvent("SELF KYC", eventProperties)
        viewModel?.let {
            val msisdnStr = it.signUpModel?.cellPhoneNumber ?: ""
            val idNumberStr = it.signUpModel?.mIdTypeValue ?: ""
            val idType = it.signUpModel?.idType
            val idTypeId = idType?.id
            // With no type chosen, idTypeId is null and toString yields the text "null", which is
            // then sent as the type id.
            val idTypeIdStr = idTypeId.toString()

            // The number comes from the model, which the next button filled just before this call.
            it.sendOtp(msisdnStr, idNumberStr, idTypeIdStr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventProperties: MutableMap<String, Any?> = HashMap()
        // Logged once per fragment creation, not on every view recreation.
        eventProperties["KYC STEP"] = "KYC STEP ID"
        AnalyticsManager.getInstance().trackEvent("SELF KYC", eventProperties)
    }
    override fun onResume() {
        super.onResume()

        val ul = viewModel?.signUpModel ?: return
        val idType = ul.idType
        // The model outlives this view because it is activity-scoped, so returning to this step
        // refills both fields. selectedIdType is set before setText so the text watcher validates
        // the restored number against the restored type.
        if (idType != null) {
            selectedIdType = idType
            idTypeEditText.setText(idType.displayDescription)
            idNumberEditText.setText(ul.mIdTypeValue)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any open picker so it does not outlive the fragment's view.
        if (::idTypeDialog.isInitialized) idTypeDialog.dismiss()
    }
}
