/*
 * Forwards a prepaid type tap to the adapter's listener, passing the type at the holder's current
 * position and the position captured at construction.
 */
package za.co.normelix.bank.airtime.adapter

import android.view.View

internal class PrepaidTypeClickListener(private val adapter: PrepaidTypeAdapter,
                                        private val holder: PrepaidTypeAdapter.PrepaidTypeViewHolder,
                                        private val position: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        adapter.listener.onPrepaidTypeSelected(adapter.prepaidTypes[holder.adapterPosition], position)
    }
}
