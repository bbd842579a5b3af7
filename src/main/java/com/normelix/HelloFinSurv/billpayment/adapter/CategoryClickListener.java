/*
 * Click handler bound to one adapter row. On a click it reads the category at its fixed position
 * in the adapter's current list and passes it to the adapter's listener.
 */
package com.normelix.HelloFinSurv.billpayment.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.billpayment.data.CategoryData;

final class CategoryClickListener implements View.OnClickListener{
    final int position;
    final CategoryAdapter adapter;

    public final void onClick(View view)
    {
        adapter.getListener().onCategorySelected((CategoryData)adapter.getCategories().get(position));
    }

    CategoryClickListener(CategoryAdapter categoryadapter, int position){
        this.adapter = categoryadapter;
        this.position = position;
    }


}
