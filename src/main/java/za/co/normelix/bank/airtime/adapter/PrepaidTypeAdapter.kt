/*
 * Lists prepaid type names and reports a tap to a PrepaidTypeListener. The tapped item is read
 * from prepaidTypes at the holder's current adapter position. The position handed over with it is
 * the one recorded when the row was last bound.
 */
package za.co.normelix.bank.airtime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.airtime.data.PrepaidTypeData

class PrepaidTypeAdapter(
    val prepaidTypes: ArrayList<PrepaidTypeData>, val listener: PrepaidTypeListener
) : RecyclerView.Adapter<PrepaidTypeAdapter.PrepaidTypeViewHolder>() {


    override fun getItemCount(): Int {
        return prepaidTypes.size
    }

    override fun onBindViewHolder(holder: PrepaidTypeViewHolder, position: Int) {
        holder.setPrepaidType(prepaidTypes[position].prepaidType)
        // The position is captured at bind time and stored in the listener.
        holder.itemView.setOnClickListener(PrepaidTypeClickListener(this, holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrepaidTypeViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.prepaid_type_item, parent, false)

        return PrepaidTypeViewHolder(view)
    }

    inner class PrepaidTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        private val prepaidType: TextView by lazy { rootView.findViewById(R.id.textViewPrepaidType) }

        fun getView(): View {
            return rootView
        }

        fun setPrepaidType(prePaidType: String) {
            prepaidType.text = prePaidType
        }
    }

    internal class PrepaidTypeClickListener(
        private val adapter: PrepaidTypeAdapter,
        private val typeViewHolder: PrepaidTypeViewHolder,
        private val position: Int
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The item comes from the holder's live adapterPosition, while the second argument is
            // the bind-time position.
            adapter.listener.onPrepaidTypeSelected(adapter.prepaidTypes[typeViewHolder.adapterPosition], position)
        }
    }

    interface PrepaidTypeListener {
        fun onPrepaidTypeSelected(data: PrepaidTypeData, position: Int)
    }
}
