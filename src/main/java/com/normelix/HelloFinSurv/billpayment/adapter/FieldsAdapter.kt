/*
 * Shows a read-only list of label/value pairs, one row per Fields entry, with a single view type.
 * Rows whose value is null or empty are collapsed by hiding both text views. Labels are cut at the
 * first "(" before they are shown.
 */
package com.normelix.HelloFinSurv.billpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.data.Fields

class FieldsAdapter(private val fields: List<Fields>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return fields.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates FieldViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FieldViewHolder).bind(fields[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return FieldViewHolder(
            LayoutInflater.from(parent.context).inflate(2131558619, parent, false)
        )
    }

    class FieldViewHolder constructor(private val view: View): RecyclerView.ViewHolder(view) {
        fun bind(fields: Fields) {
            // Both views are made visible again here because a recycled holder may have been
            // hidden by an earlier bind with an empty value.
            if (fields.fieldValue != null && fields.fieldValue.isNotEmpty()) {
                view.findViewById<TextView>(R.id.tv_label).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_label_data).visibility = View.VISIBLE
                if (fields.fieldLabel.contains("(")) {
                    // Only the text before the first "(" is kept, so "Account (optional)" shows as
                    // "Account " with its trailing space.
                    val fieldLebel = fields.fieldLabel.split("(")
                    view.findViewById<TextView>(R.id.tv_label).text = fieldLebel[0]
                } else {
                    view.findViewById<TextView>(R.id.tv_label).text = fields.fieldLabel
                }
                view.findViewById<TextView>(R.id.tv_label_data).text = fields.fieldValue
            } else {
                // GONE rather than INVISIBLE, so rows with no value take up no space.
                view.findViewById<TextView>(R.id.tv_label).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_label_data).visibility = View.GONE
            }
        }
    }
}
