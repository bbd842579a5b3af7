// Accessors for the views of layout fragment_buy_local_prepaid, as the retired Kotlin Android
// Extensions plugin generated them (ids used by the code only).
package kotlinx.android.synthetic.main.fragment_buy_local_prepaid

import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R

val Fragment.buyForMyselfLayout: android.view.View
    get() = requireView().findViewById(R.id.buyForMyselfLayout)

val Fragment.dividerTop: android.view.View
    get() = requireView().findViewById(R.id.dividerTop)

val Fragment.layoutBuyForRecipient: android.view.View
    get() = requireView().findViewById(R.id.layoutBuyForRecipient)

val Fragment.noRecipientsLayout: android.view.View
    get() = requireView().findViewById(R.id.noRecipientsLayout)

val Fragment.rv_recent_recp: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_recent_recp)
