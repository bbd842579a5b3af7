// Accessors for the views of layout fragment_select_prepaid_type, as the retired Kotlin Android
// Extensions plugin generated them (ids used by the code only).
package kotlinx.android.synthetic.main.fragment_select_prepaid_type

import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R

val Fragment.prepaidTypeRecycler: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.prepaidTypeRecycler)
