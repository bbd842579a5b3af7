/*
 * Modal dialog with a title, a message and one or two buttons. The constructor only stores the
 * texts and listeners; onCreate inflates the layout and binds them. Each button calls its own
 * listener and then dismisses the dialog. Empty texts fall back to string resources, and non-empty
 * texts are parsed as HTML. With boolOkCancel false the negative button is hidden and only the
 * positive one shows.
 */
package com.normelix.HelloFinSurv.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

public class NewCustomDialog extends Dialog {

    Context context;
    public MessageDialog.ButtonClickListener myListenerPositive;
    public MessageDialog.ButtonClickListener myListenerNegative;
    String title, message, btnPositive, btnNegative;
    boolean boolOkCancel;

    public NewCustomDialog(Context context, MessageDialog.ButtonClickListener myListenerPositive,
                           MessageDialog.ButtonClickListener myListenerNegative, String title, String message, String btnPositive, String btnNegative, boolean boolOkCancel) {
        super(context);
        this.myListenerPositive = myListenerPositive;
        this.myListenerNegative = myListenerNegative;
        this.title = title;
        this.message = message;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.boolOkCancel = boolOkCancel;
        // Not cancelable, so back presses and outside touches do not close it and only the buttons
        // dismiss it.
        this.setCancelable(false);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131558667);
        Button yes = findViewById(2131362018);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss. It is called without a null check, so the
                // positive listener must be non-null.
                myListenerPositive.onButtonClick();
                NewCustomDialog.this.dismiss();
            }
        });
        // This button is clickable only when boolOkCancel is true, so the negative listener is
        // used, and must be non-null, only in that case.
        Button no = findViewById(2131362015);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myListenerNegative.onButtonClick();
                NewCustomDialog.this.dismiss();
            }
        });
        TextView textTitle = findViewById(R.id.title);
        TextView textMessage = findViewById(R.id.message);
        // Lets a long message scroll inside its TextView.
        textMessage.setMovementMethod(new ScrollingMovementMethod());
        // TextUtils.isEmpty counts null as empty, so a null or empty title falls back to the
        // string resource.
        if(TextUtils.isEmpty(title)){
            textTitle.setText(Html.fromHtml(context.getString(2131951685)));
        }else {
            textTitle.setText(Html.fromHtml(title));
        }


        Logger.e(this.getClass().getSimpleName()," The message is"+message);
        if (TextUtils.isEmpty(message)) {
            textMessage.setText(2131951685);
        } else {
            textMessage.setText(Html.fromHtml(message));
        }

        // Both button labels follow the same rule: resource text when empty, otherwise the given
        // text parsed as HTML.
        if (TextUtils.isEmpty(btnPositive)) {

            yes.setText(yes.getContext().getString(2131952223));
        } else {

            yes.setText(Html.fromHtml(btnPositive));
        }

        if (TextUtils.isEmpty(btnNegative)) {
            no.setText(no.getContext().getString(2131951738));
        } else {
            no.setText(Html.fromHtml(btnNegative));
        }

        // With false only the positive button shows, which makes a single-button notice.
        if (boolOkCancel) {
            no.setVisibility(View.VISIBLE);
            yes.setVisibility(View.VISIBLE);
        } else {
            no.setVisibility(View.GONE);
            yes.setVisibility(View.VISIBLE);
        }

    }

    public interface myOnClickListener {
        void onButtonClick();
    }
}
