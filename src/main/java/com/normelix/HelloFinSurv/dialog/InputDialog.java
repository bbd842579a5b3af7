package com.normelix.HelloFinSurv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;

public class InputDialog extends Dialog{
    String title,message,positiveText,negativeText,hint;
    public OnButtonClickListener positiveListener;
    public OnButtonClickListener negativeListener;
    Context context;
    boolean negativeVisible;

    public interface OnButtonClickListener {
        void onButtonClick();
    }

    public  InputDialog(
            Context context,
            OnButtonClickListener positiveListener,
            OnButtonClickListener negativeListener,
            String title,
            String message,
            String positiveText,
            String negativeText,
            String hint,
            boolean negativeVisible) {

        super(context);
        this.positiveListener  = positiveListener;
        this.negativeListener  = negativeListener;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.negativeVisible = negativeVisible;
        this.setCancelable(false);
        this.context = context;
        this.hint = hint;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_popup);

        Button positive = findViewById(R.id.diaPositive);
        positive.setOnClickListener(v->{
            positiveListener.onButtonClick();
            this.dismiss();
        });
        EditText editText = findViewById(R.id.input_string);

        Button negative = findViewById(R.id.diaNegative);
        negative.setOnClickListener(v -> {
            negativeListener.onButtonClick();
            this.dismiss();
        });
        TextView title = findViewById(R.id.title);
        TextView msg = findViewById(R.id.message);
        if (this.title.length() == 0) title.setText(Html.fromHtml(context.getString(R.string.empty_str))); else title.setText(Html.fromHtml(this.title));
        if (this.message.length() == 0) msg.setText(R.string.empty_str); else msg.setText(Html.fromHtml(this.message));
        if (this.positiveText.length() == 0) positive.setText(getContext().getString(R.string.ok)); else
            positive.setText(Html.fromHtml(this.positiveText));
        if (this.hint.length() == 0) editText.setHint(""); else
           editText.setHint(Html.fromHtml(this.hint));
        if (this.negativeText.length() == 0) negative.setText(getContext().getString(R.string.cancel)); else
            negative.setText(Html.fromHtml(this.negativeText));

        if (negativeVisible) {
            negative.setVisibility(View.VISIBLE);
            positive.setVisibility(View.VISIBLE);
        }else {
            negative.setVisibility(View.GONE);
            positive.setVisibility(View.VISIBLE);
        }

    }
}
