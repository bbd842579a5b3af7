/*
 * Shows a list of local bills, one row per entry in localBillList. Each row gives the customer's
 * initials and surname, the payment type, the account number and a fixed payment icon. Rows are
 * inflated from layout_recent_recipients and filled by the view holder's bind. Each bind also
 * installs a LocalBillClickListener built from this adapter and the holder. The adapter also
 * carries a BillClickListener for bill callbacks.
 */
package za.co.normelix.bank.billpayments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.model.LocalBillResponse

class LocalBillsAdapter(val localBillList: List<LocalBillResponse>,
                        val listener: BillClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface BillClickListener {
        fun onBillClick(bill: LocalBillResponse)
    }

    inner class LocalBillsViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Each view is found lazily, once per holder. The ids come from the recipient layout, so
         * the payment type is written into txt_country_name.
         */
        private val billNameView: TextView by lazy {
            rootView.findViewById<View>(R.id.txt_recp_name) as TextView
        }
        private val billTypeView: TextView by lazy {
            rootView.findViewById<View>(R.id.txt_country_name) as TextView
        }

        private val billAccountNumberView: TextView by lazy {
            rootView.findViewById<View>(R.id.txt_recp_number) as TextView
        }

        private val billImageView: ImageView by lazy {
            rootView.findViewById<View>(R.id.img_user) as ImageView
        }

        fun bind(data: LocalBillResponse) {
            // Joins initials and surname with a space, e.g. "J" and "Smith" give "J Smith".
            billNameView.text = "${data.customerInitials} ${data.customerSurname}"
            billTypeView.text = data.paymentType
            billAccountNumberView.text = data.multichoiceAccountNumber
            // Every row gets the same drawable, whatever the bill.
            billImageView.setImageDrawable(ContextCompat.getDrawable(rootView.context, R.drawable.tv_payment_image))
        }
    }

    override fun getItemCount() = localBillList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = viewHolder as LocalBillsViewHolder
        itemHolder.bind(localBillList[position])

        itemHolder.itemView.setOnClickListener(
            LocalBillClickListener(
                this,
                itemHolder
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_recent_recipients, parent, false
        )
        return LocalBillsViewHolder(view)
    }
}
