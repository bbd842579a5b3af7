/*
 * Reacts to the user moving between pages of the tab pager. It records the selected page on the
 * activity, restyles every tab so only the chosen one looks selected, and sets the action bar
 * title to that page's title. Selecting the first page also sends a pending process-response
 * broadcast once, then clears the shared static flag.
 */
package com.normelix.HelloFinSurv.main;

import android.content.Intent;
import android.text.Html;

import androidx.viewpager.widget.ViewPager;

import com.normelix.HelloFinSurv.util.Logger;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final TabHelloActivity activity;

    TabPageChangeListener(TabHelloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        Logger.d("onPageSelected", String.valueOf(i));

        // Stored first because the title logic below reads the index back from this field.
        activity.initialTabIndex = i;
        // Set styling for each tab
        for (int j = 0; j < activity.mTabs.getTabCount(); j++) {
            // The boolean marks the selected tab, e.g. selecting page 2 passes true only when j is
            // 2.
            activity.styleTab(activity.mTabs.getTabAt(j), i == j);
        }

        // Set Title for corresponding tab;
        Logger.e("TABHELLO_ACTIVITY", "setUpPageTitle");
        int position = activity.initialTabIndex;
        // Pages beyond index 3 fall through every branch and keep the previous title.
        if (position == 0) {
            // Ask for a pending response to be processed once the first page is shown
            if (TabHelloActivity.processResponsePending) {
                Intent intent = new Intent();
                intent.setAction("com.normelix.Utils.PROCESS_RESPONSE");
                intent.addCategory("android.intent.category.DEFAULT");
                activity.sendBroadcast(intent);
                // Reset after sending so returning to page 0 later does not broadcast again.
                TabHelloActivity.processResponsePending = false;
            }
            activity.getSupportActionBar().setTitle(Html.fromHtml(
                    "<font color=\"#FFFFFF\" size=\"10px\"><b>" + activity.firstPageTitle + "<b/></font>"));
        } else if (position == 1) {
            activity.getSupportActionBar().setTitle(Html.fromHtml(
                    "<font color=\"#FFFFFF\" size=\"10px\"><b>" + activity.secondPageTitle + "<b/></font>"));
        } else if (position == 2) {
            activity.getSupportActionBar().setTitle(Html.fromHtml(
                    "<font color=\"#FFFFFF\" size=\"10px\"><b>" + activity.thirdPageTitle + "<b/></font>"));
        } else if (position == 3) {
            activity.getSupportActionBar().setTitle(Html.fromHtml(
                    "<font color=\"#FFFFFF\" size=\"10px\"><b>" + activity.fourthPageTitle + "<b/></font>"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
