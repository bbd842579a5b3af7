// Accessors for the views of layout fragment_pay_local_bill_confirmation, as the retired Kotlin Android
// Extensions plugin generated them (ids used by the code only).
package kotlinx.android.synthetic.main.fragment_pay_local_bill_confirmation

import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R

val Fragment.btnConfirm: android.widget.Button
    get() = requireView().findViewById(R.id.btnConfirm)

val Fragment.btnEdit: android.widget.Button
    get() = requireView().findViewById(R.id.btnEdit)

val Fragment.txt_amount_due: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_amount_due)

val Fragment.txt_bill_provider: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_bill_provider)

val Fragment.txt_bill_tv: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_bill_tv)

val Fragment.txt_customer_name: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_customer_name)

val Fragment.txt_customer_number: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_customer_number)

val Fragment.txt_mobile_number: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_mobile_number)
