package com.normelix.HelloFinSurv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;

/**
 * A message with a title and one or two buttons. It is not cancelable, so only a button click
 * closes it; each button runs its listener and then dismisses the dialog.
 */
public class MessageDialog extends Dialog {

    String title, message, positiveText, negativeText;
    public ButtonClickListener positiveListener;
    public ButtonClickListener negativeListener;
    boolean negativeVisible;

    public interface ButtonClickListener {
        void onButtonClick();
    }

    /**
     * An empty title hides the title line. Empty button texts fall back to OK and Cancel. With
     * negativeVisible false only the positive button is shown.
     */
    public MessageDialog(
            Context context,
            ButtonClickListener positiveListener,
            ButtonClickListener negativeListener,
            String title,
            String message,
            String positiveText,
            String negativeText,
            boolean negativeVisible) {

        super(context);
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.negativeVisible = negativeVisible;
        this.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);

        Button positive = findViewById(R.id.btnPositive);
        positive.setOnClickListener(v -> {
            positiveListener.onButtonClick();
            this.dismiss();
        });
        Button negative = findViewById(R.id.btnNegative);
        negative.setOnClickListener(v -> {
            negativeListener.onButtonClick();
            this.dismiss();
        });
        TextView titleView = findViewById(R.id.title);
        TextView messageView = findViewById(R.id.message);

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Html.fromHtml(title));
        }
        if (TextUtils.isEmpty(message)) messageView.setText(R.string.empty_str); else messageView.setText(Html.fromHtml(message));
        if (TextUtils.isEmpty(positiveText)) positive.setText(getContext().getString(R.string.ok)); else positive.setText(Html.fromHtml(positiveText));
        if (TextUtils.isEmpty(negativeText)) negative.setText(getContext().getString(R.string.cancel)); else negative.setText(Html.fromHtml(negativeText));

        if (negativeVisible) {
            negative.setVisibility(View.VISIBLE);
            positive.setVisibility(View.VISIBLE);
        } else {
            negative.setVisibility(View.GONE);
            positive.setVisibility(View.VISIBLE);
        }
    }
}
