/*
 * Base activity for screens with a bottom bar of four tabs and a fragment container. onCreate sets
 * the shared layout and wires each tab to onClick, which hands the tab's index to
 * Navigate.backToTabHelloActivity. Subclasses swap content with replaceFragment and can register
 * one listener that receives onActivityResult calls.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.Navigate;

public abstract class BaseTabActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate, so hideTabBar must not be called before onCreate has run.
     */
    protected LinearLayout tabBar;
    /**
     * Holds at most one listener. Each setActivityResultListener call replaces the previous one,
     * and null stops forwarding.
     */
    private ActivityResultListener activityResultListener;

    public void hideTabBar(){
        tabBar.setVisibility(View.GONE);
    }

    public void replaceFragment(Fragment fragment, String backStackName) {

        // Each call replaces whatever fragment sits in R.id.container and records the swap on the
        // back stack under backStackName, so Back restores the previous fragment with the close
        // animations. commitAllowingStateLoss lets this run after the activity has saved its state
        // without throwing. The cost is that such a change may be lost if the activity is
        // recreated.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.h_fragment_open_enter, R.anim.h_fragment_open_exit, R.anim.h_fragment_close_enter, R.anim.h_fragment_close_exit);
        ft.replace(R.id.container, fragment, null);
        ft.addToBackStack(backStackName);
        ft.commitAllowingStateLoss();
    }

    public void setActivityResultListener(ActivityResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }

    protected void setTabSelected(ViewGroup tab, boolean isSelected) {

    	// Expects the tab's first child to be an ImageView and its second a TextView; any other
    	// layout throws ClassCastException here. Unselected tabs are dimmed to half opacity.
    	ImageView tabIcon = (ImageView) tab.getChildAt(0);
    	TextView tabLabel = (TextView) tab.getChildAt(1);
    	
        if (isSelected) {
            tab.setSelected(true);

            tabLabel.setAlpha(1.0f);
            tabIcon.setAlpha(1.0f);
            
        } else {
            tab.setSelected(false);

            tabLabel.setAlpha(0.5f);
            tabIcon.setAlpha(0.5f);
            
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (activityResultListener != null)
            activityResultListener
                    .onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        // Tab ids map to indexes 0 to 3 in bar order. Clicks on any other view do nothing.
        if (v.getId() == R.id.tab_helloPaisa) {
            Navigate.backToTabHelloActivity(this, 0);
        }  else if (v.getId() == R.id.tab_transaction) {
            Navigate.backToTabHelloActivity(this, 1);
        } else if (v.getId() == R.id.tab_beneficiaries) {
            Navigate.backToTabHelloActivity(this, 2);
        } else if (v.getId() == R.id.tab_more) {
            Navigate.backToTabHelloActivity(this, 3);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_tab);

        LinearLayout tab2 = findViewById(R.id.tab_helloPaisa);
        LinearLayout tab3 = findViewById(R.id.tab_transaction);
        LinearLayout tab4 = findViewById(R.id.tab_beneficiaries);
        LinearLayout tab5 = findViewById(R.id.tab_more);

        tabBar = findViewById(R.id.tabBar);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);
    }

    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int responseCode, Intent data);
    }
}
