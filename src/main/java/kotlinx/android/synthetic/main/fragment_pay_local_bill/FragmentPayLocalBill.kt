// Accessors for the views of layout fragment_pay_local_bill, as the retired Kotlin Android
// Extensions plugin generated them (ids used by the code only).
package kotlinx.android.synthetic.main.fragment_pay_local_bill

import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R

val Fragment.btnCancel: android.widget.Button
    get() = requireView().findViewById(R.id.btnCancel)

val Fragment.btnPay: android.widget.Button
    get() = requireView().findViewById(R.id.btnPay)

val Fragment.edt_enter_amt: android.widget.EditText
    get() = requireView().findViewById(R.id.edt_enter_amt)

val Fragment.recyclerViewAccountType: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recyclerViewAccountType)

val Fragment.txtAmountError: android.widget.TextView
    get() = requireView().findViewById(R.id.txtAmountError)

val Fragment.txt_pay_bill: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_pay_bill)
