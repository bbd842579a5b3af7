package com.normelix.HelloFinSurv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;

public class ConfirmDialog extends Dialog {

  String            title,message,positiveText,negativeText;
  public OnButtonClickListener positiveListener;
  public OnButtonClickListener negativeListener;

  boolean negativeVisible;

  public interface OnButtonClickListener {
    void onButtonClick();
  }

  public ConfirmDialog(
          Context context,
          OnButtonClickListener positiveListener,
          OnButtonClickListener negativeListener,
          String title,
          String message,
          String positiveText,
          String negativeText,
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

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_custom_confirm_popup);

    Button positive = findViewById(R.id.diaPositive);
    positive.setOnClickListener(v->{
      positiveListener.onButtonClick();
      this.dismiss();
    });
    Button negative = findViewById(R.id.diaNegative);
    negative.setOnClickListener(v -> {
      negativeListener.onButtonClick();
      this.dismiss();
    });
    TextView title = findViewById(R.id.title);
    TextView msg = findViewById(R.id.message);
    msg.setText(this.message);
    if (this.title.length() == 0) title.setText(R.string.empty_str); else title.setText(this.title);
    if (this.positiveText.length() == 0) positive.setText(getContext().getString(R.string.ok)); else positive.setText(this.positiveText);
    if (this.negativeText.length() == 0) negative.setText(getContext().getString(R.string.cancel)); else negative.setText(this.negativeText);

    if (negativeVisible) {
      negative.setVisibility(View.VISIBLE);
      positive.setVisibility(View.VISIBLE);
    }else {
      negative.setVisibility(View.GONE);
      positive.setVisibility(View.VISIBLE);
    }

  }

}
