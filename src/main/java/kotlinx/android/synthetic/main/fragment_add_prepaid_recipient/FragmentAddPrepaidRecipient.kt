// Accessors for the views of layout fragment_add_prepaid_recipient, as the retired Kotlin Android
// Extensions plugin generated them (ids used by the code only).
package kotlinx.android.synthetic.main.fragment_add_prepaid_recipient

import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R

val Fragment.buttonContinue: android.widget.Button
    get() = requireView().findViewById(R.id.buttonContinue)

val Fragment.editTextMobileNumber: android.widget.EditText
    get() = requireView().findViewById(R.id.editTextMobileNumber)

val Fragment.editTextRecipientName: android.widget.EditText
    get() = requireView().findViewById(R.id.editTextRecipientName)

val Fragment.icAmount: android.widget.ImageView
    get() = requireView().findViewById(R.id.icAmount)

val Fragment.icArrowNetwork: android.widget.ImageView
    get() = requireView().findViewById(R.id.icArrowNetwork)

val Fragment.icNetwork: android.widget.ImageView
    get() = requireView().findViewById(R.id.icNetwork)

val Fragment.icPrepaid: android.widget.ImageView
    get() = requireView().findViewById(R.id.icPrepaid)

val Fragment.imgChevronRight: android.widget.ImageView
    get() = requireView().findViewById(R.id.imgChevronRight)

val Fragment.img_country_flag: android.widget.ImageView
    get() = requireView().findViewById(R.id.img_country_flag)

val Fragment.layout_add_recp_container: android.view.View
    get() = requireView().findViewById(R.id.layout_add_recp_container)

val Fragment.layout_country_holder: android.view.View
    get() = requireView().findViewById(R.id.layout_country_holder)

val Fragment.networkInfoLayout: android.view.View
    get() = requireView().findViewById(R.id.networkInfoLayout)

val Fragment.prepaidAmountLayout: android.view.View
    get() = requireView().findViewById(R.id.prepaidAmountLayout)

val Fragment.prepaidTypeLayout: android.view.View
    get() = requireView().findViewById(R.id.prepaidTypeLayout)

val Fragment.recyclerViewAccountType: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recyclerViewAccountType)

val Fragment.textViewErrorMessage: android.widget.TextView
    get() = requireView().findViewById(R.id.textViewErrorMessage)

val Fragment.textViewMobileNumberErrorMessage: android.widget.TextView
    get() = requireView().findViewById(R.id.textViewMobileNumberErrorMessage)

val Fragment.txtAmount: android.widget.TextView
    get() = requireView().findViewById(R.id.txtAmount)

val Fragment.txtAmountError: android.widget.TextView
    get() = requireView().findViewById(R.id.txtAmountError)

val Fragment.txtAmountLabel: android.widget.TextView
    get() = requireView().findViewById(R.id.txtAmountLabel)

val Fragment.txtPrepaidType: android.widget.TextView
    get() = requireView().findViewById(R.id.txtPrepaidType)

val Fragment.txtPrepaidTypeName: android.widget.TextView
    get() = requireView().findViewById(R.id.txtPrepaidTypeName)

val Fragment.txt_country_name: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_country_name)

val Fragment.txt_network: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_network)
