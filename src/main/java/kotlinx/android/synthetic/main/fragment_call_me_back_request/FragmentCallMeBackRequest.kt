// Accessors for the views of layout fragment_call_me_back_request, as the retired Kotlin Android
// Extensions plugin generated them (ids used by the code only).
package kotlinx.android.synthetic.main.fragment_call_me_back_request

import android.widget.EditText
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R

val Fragment.editTextCellphoneNumber: EditText
    get() = requireView().findViewById(R.id.editTextCellphoneNumber)
