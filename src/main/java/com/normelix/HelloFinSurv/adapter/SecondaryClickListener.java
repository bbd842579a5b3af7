/*
 * Forwards a tap on a language row's secondary text to LanguageAdapter.selectPosition, which finds
 * the row from the view's tag.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    final LanguageAdapter adapter;

    SecondaryClickListener(LanguageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        LanguageAdapter.selectPosition(adapter, view);
    }
}
