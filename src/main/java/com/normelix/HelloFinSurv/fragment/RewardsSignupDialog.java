/*
 * Shows a full-screen, non-cancellable sign-up reward popup. Each of its three controls clears the
 * pending-popup flag in Prefs before acting. Close only dismisses the popup, send money navigates
 * to adding a recipient, and reward detail switches the host to tab 1. Both navigation paths cast
 * the host to TabHelloActivity, so it must be one.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.main.TabHelloActivity;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;

public class RewardsSignupDialog extends Dialog {
    /**
     * This reference is used only for navigation, and the casts below need it to be a
     * TabHelloActivity.
     */
    RewardsSignupHost host;
    public RewardsSignupDialog(Context context, RewardsSignupHost h) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // Back presses cannot dismiss the popup, so the user must leave through one of the three
        // controls.
        this.setCancelable(false);
        this.host = h;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.rewards_signup_dialog);
        ImageView imageView = findViewById(R.id.close);
        Button sendMoneyButton = findViewById(R.id.send_btn);
        Button rewardDetail = findViewById(R.id.reward_detail_btn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs prefs = new Prefs();
                prefs.setSignupRewardPopupPending(false);
                dismiss();
            }
        });

        sendMoneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs prefs = new Prefs();
                prefs.setSignupRewardPopupPending(false);
                // Navigation happens before dismiss, with the flag already cleared.
                Navigate.toAddRecipient((TabHelloActivity) host);
                dismiss();
            }
        });

        rewardDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs prefs = new Prefs();
                prefs.setSignupRewardPopupPending(false);
                ((TabHelloActivity) host).selectTab(1);
                dismiss();
            }
        });
    }

    /**
     * Marker interface with no methods, used to pass the host into the dialog.
     */
    public interface RewardsSignupHost {

    }
}
