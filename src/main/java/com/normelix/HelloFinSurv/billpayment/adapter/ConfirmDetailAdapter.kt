/*
 * Shows confirmation details as label and value rows from a fixed list. Each bind writes the
 * labelName and labelValue of one entry into the row's two text views.
 */
package com.normelix.HelloFinSurv.billpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.data.ConfirmDetailInfoData

class ConfirmDetailAdapter(
        private val confirmDetails: List<ConfirmDetailInfoData>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return confirmDetails.size
    }



    /**
     * The cast holds because onCreateViewHolder returns only ConfirmDetailViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ConfirmDetailViewHolder).bind(confirmDetails.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.cinfirm_bill_payment_list_layout, parent, false)
        return ConfirmDetailViewHolder(view)
    }


    class ConfirmDetailViewHolder(private val view: View) : RecyclerView.ViewHolder(view){

        /**
         * The two text views are looked up on every bind rather than kept as fields, so the holder
         * stores only its root view.
         */
        fun bind(confirmDetailInfoData: ConfirmDetailInfoData){
            view.findViewById<TextView>(R.id.tv_label).setText(confirmDetailInfoData.labelName)
            view.findViewById<TextView>(R.id.tv_label_data).setText(confirmDetailInfoData.labelValue)
        }
    }
}
