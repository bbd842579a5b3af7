/*
 * Collects the street, suburb, province and city of a new customer as one step of a multi-screen
 * sign-up flow and hands them to the next screen. onViewCreated binds the views, fetches the
 * province list, and wires click listeners, text watchers and the consent checkbox. The province
 * and city fields are filled through list-picker dialogs whose handlers receive this fragment.
 * validateFocused drives the Next button state as the user edits, while submitAddress does the
 * final field-by-field check, copies the values into the shared sign-up model held by the
 * activity-scoped view model, and navigates to the job-details step.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.adapter.CitiesAdapter
import com.normelix.HelloFinSurv.adapter.ProvinceAdapter
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.base.BaseActivity
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.model.SignUpModelUL
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.model.Cities
import com.normelix.HelloFinSurv.model.Province
import com.normelix.HelloFinSurv.repository.RemitRepoForDb
import com.normelix.HelloFinSurv.util.Validation

class CreateCustomerAddress : Fragment() {
    internal lateinit var nextButton: Button
    internal lateinit var provinceEditText: EditText
    internal lateinit var cityEditText: EditText
    internal lateinit var cancelButton: Button

    internal lateinit var streetNameErrorView: TextView
    internal lateinit var streetNameEditText: EditText

    internal lateinit var streetNumberEditText: EditText
    internal lateinit var streetNumberErrorView: TextView

    internal lateinit var suburbEditText: EditText
    internal lateinit var suburbErrorView: TextView

    /**
     * Must be true, together with non-empty field text, for the province to count as valid;
     * onViewCreated sets it when the shared model already holds a province name, and citySelected
     * follows the same rule for the city.
     */
    var provinceSelected: Boolean = false
    internal var citySelected: Boolean = false

    internal lateinit var cityErrorView: TextView
    internal lateinit var provinceErrorView: TextView

    internal var validation: Validation? = null
    internal lateinit var checkBox: CheckBox
    /**
     * Lists handed to the picker adapters when a dialog opens; they stay null until filled, so a
     * dialog shows whatever list is held at that moment.
     */
    internal var provinces: ArrayList<Province>? = null
    internal var cities: ArrayList<Cities>? = null
    internal var viewModel: CreateCustomerViemodels? = null
    /**
     * Most recent picker dialog, kept so onDestroyView can dismiss it and no dialog outlives the
     * fragment's view.
     */
    internal var dialog: AlertDialog? = null


    /**
     * Hides the keyboard, then builds a list dialog from the same layout the province picker uses,
     * titled for cities, whose rows report picks through CityPickHandler.
     */
    fun showCityDialog() {
        if (!activity?.isFinishing!!) {
            (activity as BaseActivity?)!!.hideKeyboard(activity)
            val dialogBuilder = AlertDialog.Builder(requireActivity())
            val inflater = LayoutInflater.from(activity)
            val dialogAboutView: View =
                inflater.inflate(R.layout.dialog_pick_country, null, false)
            dialogBuilder.setView(dialogAboutView)
            val textView =
                dialogAboutView.findViewById<TextView>(R.id.text_view_title)
            textView.text =
                requireActivity().resources.getString(R.string.cityTitle)
            val citiesAdapter = CitiesAdapter(CityPickHandler(this))

            citiesAdapter.updateCities(cities)
            val recyclerView =
                dialogAboutView.findViewById<RecyclerView>(R.id.recyclerView_list)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = citiesAdapter
            citiesAdapter.notifyDataSetChanged()
            // Storing the dialog replaces the previous reference, so only the latest dialog is
            // dismissed in onDestroyView.
            dialog = dialogBuilder.create()
            dialog!!.show()
        }
    }

    fun showProvinceDialog() {
        if (!activity?.isFinishing!!) {
            (activity as BaseActivity?)!!.hideKeyboard(activity)
            val dialogBuilder = AlertDialog.Builder(requireActivity())
            val inflater = LayoutInflater.from(context)
            val dialogAboutView: View =
                inflater.inflate(R.layout.dialog_pick_country, null, false)
            dialogBuilder.setView(dialogAboutView)
            val textView =
                dialogAboutView.findViewById<TextView>(R.id.text_view_title)
            textView.text =
                requireActivity().resources.getString(R.string.provinceTitle)
            val recyclerView =
                dialogAboutView.findViewById<RecyclerView>(R.id.recyclerView_list)
            // Same dialog structure as the city picker, but rows report picks through
            // AddressProvinceListener.
            val provinceAdapter = ProvinceAdapter(AddressProvinceListener(this))
            provinceAdapter.setProvinces(provinces)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = provinceAdapter
            provinceAdapter.notifyDataSetChanged()
            dialog = dialogBuilder.create()
            dialog!!.show()
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure, showing only that field's
     * error; text fields also take focus, while province and city only show their error.
     */
    fun submitAddress() {
        if (activity != null) {
            // Values are trimmed for validation only; the untrimmed text is what gets stored in
            // the model below.
            if (!validation!!.validateStreetNo(streetNumberEditText!!.text.toString().trim())) {
                streetNumberErrorView!!.visibility = View.VISIBLE
                streetNumberEditText!!.requestFocus()
            } else {
                streetNumberErrorView!!.visibility = View.GONE
                if (!validation!!.validateStreetName(streetNameEditText!!.text.toString().trim())) {
                    streetNameErrorView!!.visibility = View.VISIBLE
                    streetNameEditText.requestFocus()
                } else {
                    streetNameErrorView!!.visibility = View.GONE
                    if (!validation!!.validateSuburb(suburbEditText!!.text.toString().trim())) {
                        suburbErrorView!!.visibility = View.VISIBLE
                        suburbEditText!!.requestFocus()
                    } else {
                        suburbErrorView!!.visibility = View.GONE
                        if (!TextUtils.isEmpty(provinceEditText.text) && provinceSelected) {
                            provinceErrorView.visibility = View.GONE
                            if (!TextUtils.isEmpty(cityEditText.text) && citySelected) {
                                cityErrorView.visibility = View.GONE
                                // Navigation below still happens when the model is null, so the
                                // values are then simply not saved.
                                val signUpModel: SignUpModelUL? = viewModel?.signUpModel
                                if (signUpModel != null) {
                                    signUpModel.provinceName = provinceEditText.text.toString()
                                    signUpModel.cityName = cityEditText.text.toString()
                                    signUpModel.streetNumber = streetNumberEditText.text.toString()
                                    signUpModel.streetName = streetNameEditText.text.toString()
                                    signUpModel.suburbName = suburbEditText.text.toString()
                                }
                                findNavController().navigate(R.id.action_createCustomerAddress_to_jobDetails, null)
                            } else {
                                cityErrorView.visibility = View.VISIBLE
                            }
                        } else {
                            provinceErrorView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    // Validates the form, showing errors only for the field with the given id; returns whether it can be submitted.
    internal fun validateFocused(id: Int): Boolean {
        // Stays false for every early return, so the result is true only when all five fields pass
        // and the checkbox is checked.
        var disable = false
        if (activity != null) {
            // Street number is always checked, but gets an error only when it is the focused field.
            if (validation?.validateStreetNo(streetNumberEditText!!.text.toString().trim()) == false) {
                if (streetNumberEditText!!.id == id) {
                    streetNumberErrorView!!.visibility = View.VISIBLE
                    // Non-empty but rejected text gets the specific message; for example, three
                    // spaces have length 3 before trimming, so they get noStreetNumber rather than
                    // cannotBeBlank.
                    streetNumberErrorView!!.text =
                        getString(if (streetNumberEditText!!.text.length > 0) R.string.noStreetNumber else R.string.cannotBeBlank)
                }
                // An earlier failing field ends the check, so error views of later fields keep
                // their previous visibility.
                return disable
            }
            streetNumberErrorView!!.visibility = View.GONE
            if (validation?.validateStreetName(streetNameEditText!!.text.toString().trim()) == false) {
                if (streetNameEditText!!.id == id) {
                    streetNameErrorView.text = getString(
                        if (streetNameEditText!!.text.length > 0) R.string.noStreetName else R.string.cannotBeBlank
                    )
                    streetNameErrorView!!.visibility = View.VISIBLE
                    return disable
                } else
                    return disable
            }
            streetNameErrorView!!.visibility = View.GONE

            if (validation?.validateSuburb(suburbEditText!!.text.toString().trim()) == false) {
                if (suburbEditText!!.id == id) {
                    suburbErrorView.text =
                        getString(if (suburbEditText!!.text.length > 0) R.string.noSuburb else R.string.cannotBeBlank)
                    suburbErrorView!!.visibility = View.VISIBLE
                    return disable
                } else {
                    return disable
                }

            }
            suburbErrorView.visibility = View.GONE
            if (!TextUtils.isEmpty(provinceEditText.text) && provinceSelected) {
                provinceErrorView.visibility = View.GONE
                if (!TextUtils.isEmpty(cityEditText.text) && citySelected) {
                    cityErrorView.visibility = View.GONE
                    // Example: all fields valid with the box unchecked returns false, so the Next
                    // button stays disabled.
                    disable = checkBox.isChecked
                } else {
                    // Province and city errors are shown only when that field has the given id,
                    // but hidden whenever the field is valid.
                    if (cityEditText.id == id)
                        cityErrorView.visibility = View.VISIBLE
                }
            } else {
                if (provinceEditText.id == id)
                    provinceErrorView.visibility = View.VISIBLE
            }
        }
        return disable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs one analytics event per fragment creation, tagging which sign-up step was reached.
        val klpAddress: MutableMap<String, Any> = HashMap()
        klpAddress["KYC STEP"] = "KYC STEP ADDRESS"
        AnalyticsManager.getInstance().trackEvent("SELF KYC", klpAddress)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.create_customer_address, container, false)
        (activity as CreateCustomerActivity).updateStepColors(3)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment in the flow shares the same view model and
        // sign-up model.
        viewModel = ViewModelProvider(requireActivity()).get(
            CreateCustomerViemodels::class.java
        )
        nextButton = view.findViewById(R.id.fragment_cc_address_bt_next)
        checkBox = view.findViewById(R.id.check_box_accept)
        cancelButton = view.findViewById(R.id.fragment_cc_address_bt_cancel)
        cityEditText = view.findViewById(R.id.fragment_cc_address_tv_city)
        cityErrorView = view.findViewById(R.id.fragment_cc_address_tv_city_error)
        provinceErrorView = view.findViewById(R.id.fragment_cc_address_tv_province_title_error)
        provinceEditText = view.findViewById(R.id.fragment_cc_address_tv_province_title)
        streetNumberEditText = view.findViewById(R.id.fragment_cc_address_tv_street_number)
        streetNumberErrorView = view.findViewById(R.id.fragment_cc_address_tv_street_number_error)
        streetNameEditText = view.findViewById(R.id.fragment_cc_address_tv_street_name)
        streetNameErrorView = view.findViewById(R.id.fragment_cc_address_tv_street_name_error)
        suburbEditText = view.findViewById(R.id.fragment_cc_address_tv_suburb)
        suburbErrorView = view.findViewById(R.id.fragment_cc_address_tv_suburb_error)
        // Requests the province list again each time the view is created; the callback receives
        // this fragment.
        RemitRepoForDb(requireContext()).getProvinceListForSelfKyc(ProvinceCallback(this))
        validation = Validation()
        // Each control gets the same listener type with a different action code: 0 for province, 1
        // for Next, 2 for city, 3 for cancel.
        provinceEditText.setOnClickListener(ClickActionListener(0, this))

        nextButton.setOnClickListener(
            ClickActionListener(1, this)
        )
        cityEditText.setOnClickListener(ClickActionListener(2, this))
        cancelButton.setOnClickListener(ClickActionListener(3, this))
        val signUpModel: SignUpModelUL? = viewModel?.signUpModel
        // Only sets the flags to true and never clears them, so a name already in the model counts
        // as a completed pick.
        if (signUpModel != null) {
            if (!signUpModel.provinceName.isNullOrEmpty()) {
                provinceSelected = true
            }
        }
        val signUpModelCity: SignUpModelUL? = viewModel?.signUpModel
        if (signUpModelCity != null) {
            if (!signUpModelCity.cityName.isNullOrEmpty()) {
                citySelected = true
            }
        }

        // Each watcher receives this fragment so it can react to edits of its own field.
        streetNumberEditText.addTextChangedListener(
            StreetNumberWatcher(this)
        )
        streetNameEditText.addTextChangedListener(
            StreetNameWatcher(this)
        )
        suburbEditText.addTextChangedListener(
            SuburbWatcher(this)
        )
        // Passing the checkbox id matches no field, so toggling it only hides errors of valid
        // fields and enables Next when the whole form passes.
        checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            nextButton.isEnabled =
                validateFocused(checkBox.id)
        })
    }

    override fun onDestroyView() {
        // Dismissing before super and dropping the reference keeps the dialog's window from
        // outliving the destroyed view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
