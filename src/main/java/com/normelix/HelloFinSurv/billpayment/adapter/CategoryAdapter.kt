/*
 * Shows bill payment categories as rows that each hold a category name. Each bound row gets a
 * CategoryClickListener built from this adapter and the row's position, and CategorySelectListener
 * is the callback type taken at construction.
 */
package com.normelix.HelloFinSurv.billpayment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.data.CategoryData

class CategoryAdapter
    (val listener: CategorySelectListener, val categories: List<CategoryData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryViewHolder: CategoryViewHolder = holder as CategoryViewHolder
        categoryViewHolder.categoryName.text = categories[position].name
        // A new click listener is made on every bind. It holds the position bound at that moment
        // rather than reading it at tap time.
        categoryViewHolder.parentLayout.setOnClickListener(CategoryClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new inflater is taken from the parent on every create.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.bill_payment_category, parent, false)
        return CategoryViewHolder(view)
    }

    // As an inner class, each holder keeps a reference to its adapter. The adapter sets the text
    // and click listener through these public views.
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryName: TextView = itemView.findViewById(R.id.tv_category)
        val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parent_layout)

    }

 interface CategorySelectListener {
     fun onCategorySelected(category: CategoryData)
 }
}
