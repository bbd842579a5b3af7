// Accessors for the views of layout fragment_select_prepaid_amount, as the retired Kotlin Android
// Extensions plugin generated them (ids used by the code only).
package kotlinx.android.synthetic.main.fragment_select_prepaid_amount

import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R

val Fragment.buttonNext: android.widget.Button
    get() = requireView().findViewById(R.id.buttonNext)

val Fragment.edt_own_amt: android.widget.EditText
    get() = requireView().findViewById(R.id.edt_own_amt)

val Fragment.own_amt_divider_view: android.view.View
    get() = requireView().findViewById(R.id.own_amt_divider_view)

val Fragment.prepaidAmountRecycler: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.prepaidAmountRecycler)

val Fragment.textViewAmtErrorMessage: android.widget.TextView
    get() = requireView().findViewById(R.id.textViewAmtErrorMessage)

val Fragment.txt_label_own_amt: android.widget.TextView
    get() = requireView().findViewById(R.id.txt_label_own_amt)
