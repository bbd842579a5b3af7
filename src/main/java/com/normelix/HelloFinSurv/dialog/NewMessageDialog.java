package com.normelix.HelloFinSurv.dialog;

import android.content.Context;

/**
 * The message dialog as the receipt screen opens it: an optional title, a message, a positive
 * button and, when negativeVisible, a negative one. It behaves as MessageDialog.
 */
public class NewMessageDialog extends MessageDialog {

    public NewMessageDialog(
            Context context,
            ButtonClickListener positiveListener,
            ButtonClickListener negativeListener,
            String title,
            String message,
            String positiveText,
            String negativeText,
            boolean negativeVisible) {
        super(context, positiveListener, negativeListener, title, message, positiveText, negativeText, negativeVisible);
    }
}
