/*
 * Forwards a tap on a language row's radio button to LanguageAdapter.selectPosition, which finds
 * the row from the view's tag.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

class RadioClickListener implements View.OnClickListener {
    final LanguageAdapter adapter;

    RadioClickListener(LanguageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        LanguageAdapter.selectPosition(adapter, view);
    }
}
