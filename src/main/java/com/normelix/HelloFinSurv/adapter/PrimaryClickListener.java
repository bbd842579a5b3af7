/*
 * Forwards a tap on a language row's primary text to LanguageAdapter.selectPosition, which finds
 * the row from the view's tag.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    final LanguageAdapter adapter;

    PrimaryClickListener(LanguageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        LanguageAdapter.selectPosition(adapter, view);
    }
}
