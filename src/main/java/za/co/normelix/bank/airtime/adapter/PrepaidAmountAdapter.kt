/*
 * Lists prepaid amounts as a single-choice list whose selection lives in selectedPosition. A click
 * writes that index, rebinds the whole list and then notifies the listener. Each bind checks and
 * enables only the radio whose position matches. The secondary label and the cost compared with
 * balance depend on isEnabled and on whether airtimeType names LOCAL or INTERNATIONAL. Rows that
 * cost more than the balance are dimmed but still accept clicks.
 */
package za.co.normelix.bank.airtime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.airtime.AirtimeType
import za.co.normelix.bank.airtime.data.PrepaidAmount
import za.co.normelix.bank.format.AppUtils

class PrepaidAmountAdapter(
    private val prepaidAmountList: ArrayList<PrepaidAmount>,
    val listener: PrepaidAmountListener,
    val balance: Float?,
    val airtimeType: String?
) : RecyclerView.Adapter<PrepaidAmountAdapter.PrepaidAmountViewHolder>() {

    /**
     * -1 matches no row, so every radio is unchecked.
     */
    var selectedPosition: Int = -1

    fun clearSelection() {
        selectedPosition = -1
        // Every row is rebound because the previously checked row is not tracked.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return prepaidAmountList.size
    }

    override fun onBindViewHolder(holder: PrepaidAmountViewHolder, position: Int) {
        holder.bind(prepaidAmountList[position], position, selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrepaidAmountViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.prepaid_amount_item, parent, false)

        return PrepaidAmountViewHolder(view)
    }

    inner class PrepaidAmountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        val adapter get() = this@PrepaidAmountAdapter
        private val prepaidAmount: TextView by lazy { rootView.findViewById(R.id.textViewPrepaidAmount) }
        private val prepaidRadio: RadioButton by lazy { rootView.findViewById(R.id.radioAmount) }
        private val prepaidValue: TextView by lazy { rootView.findViewById(R.id.txtAmount) }

        fun getView(): View {
            return rootView
        }

        fun bind(data: PrepaidAmount, position: Int, pos: Int) {
            // A null airtimeType matches neither enum name and falls through to the last branch.
            if (data.isEnabled and (airtimeType.equals(AirtimeType.LOCAL.name))) {
                prepaidValue.visibility = View.GONE
            } else if (data.isEnabled and (airtimeType.equals(AirtimeType.INTERNATIONAL.name))) {
                prepaidValue.visibility = View.VISIBLE
                prepaidValue.text = "ZAR ${AppUtils.formatAmount(data.fee.toFloat())}"
            } else {
                prepaidValue.text = "R ${AppUtils.formatAmount(data.value.toFloat())}"
                prepaidValue.visibility = View.VISIBLE
            }

            prepaidAmount.text = data.amountText
            // An enabled international item costs its fee, any other item its value. For example,
            // a balance of 50 with a fee of 60 gives alpha 0.6.
            val amount = if (data.isEnabled and (airtimeType.equals(AirtimeType.INTERNATIONAL.name)))
                data.fee else data.value
            if (balance!! < amount) {
                rootView.alpha = 0.6f
            } else {
                rootView.alpha = 1f
            }

            // pos is the adapter's selectedPosition, so at most one row is both checked and
            // enabled.
            if (pos == position) {
                prepaidRadio.isChecked = true
                prepaidRadio.isEnabled = true
            } else {
                prepaidRadio.isChecked = false
                prepaidRadio.isEnabled = false
            }

            rootView.setOnClickListener(za.co.normelix.bank.airtime.adapter.PrepaidAmountClickListener(this, data))
        }
    }

    internal class PrepaidAmountClickListener(
        private val amountViewHolder: PrepaidAmountViewHolder, private val data: PrepaidAmount
    ) : View.OnClickListener {

        override fun onClick(v: View) {

            val position = amountViewHolder.adapterPosition

            // adapterPosition is -1 (NO_POSITION) when the holder is not bound to a current row.
            if (position > -1) {
                (amountViewHolder.bindingAdapter as PrepaidAmountAdapter).selectedPosition = position
                amountViewHolder.bindingAdapter?.notifyDataSetChanged()
                (amountViewHolder.bindingAdapter as PrepaidAmountAdapter).listener.onAmountSelected(
                    amountViewHolder.adapterPosition,
                    data.value,
                    data.amountText,
                    data.fee.toFloat()
                )
            }
        }
    }

    interface PrepaidAmountListener {
        fun onAmountSelected(position: Int, fee: Double, amount: String, value: Float)
    }
}
