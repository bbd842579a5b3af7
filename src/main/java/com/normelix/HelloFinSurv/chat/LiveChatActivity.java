/*
 * Screen that hosts the in-app chat window fragment. The group id comes from a cached agent-group
 * list, and that cache is refreshed through ChatAgentGroupHandler when it is missing or older than
 * three hours. loadFragment reads the cache, picks the guest or user group by customer id, and
 * adds a ChatWindowFragment tagged "chat_fragment". onCreate skips both paths when that tagged
 * fragment already exists after recreation. attachBaseContext applies the saved language before
 * any resources are read.
 */
package com.normelix.HelloFinSurv.chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.util.Prefs;
import com.livechatinc.inappchat.ChatWindowFragment;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class LiveChatActivity extends AppCompatActivity {

    private ChatAgentGroupHandler mChatAgentGroupHandler;
    private Prefs prefs;
    /**
     * Both group names are filled from string resources in onCreate. loadFragment compares them,
     * ignoring case, against the cached group names.
     */
    public String HP_USER_GROUP;
    public String HP_GUEST_GROUP;

    private void fetchGroupList() {
        mChatAgentGroupHandler = new ChatAgentGroupHandler(new ProgressDialog(this), getString(R.string.loading_chat), new ChatAgentGroupHandler.onGroupRecivedListner() {
            @Override
            public void onGroupRecived() {
                // The handler reference is dropped once the groups have arrived. The fragment is
                // not added if the activity is already finishing.
                mChatAgentGroupHandler = null;
                if (!isFinishing()) {
                    loadFragment();
                }
            }

            @Override
            public void onErrorOccured() {
                if (!isFinishing()) {
                    Toast.makeText(LiveChatActivity.this, getResources().getString(R.string.you_are_offline), Toast.LENGTH_SHORT).show();
                    // When the fetch fails, the user sees an offline toast and is sent back out of
                    // the chat screen.
                    onBackPressed();
                }

            }
        });
        mChatAgentGroupHandler.fetchAgentGroupList();
    }

    private void loadFragment() {
        String groupresponce = prefs.getLiveChatGroupresponce();

        Type type = new TypeToken<List<GroupResponse>>() {
        }.getType();
        // Gson returns null for a null or empty cached string. In that case the method returns
        // without adding any fragment.
        List<GroupResponse> groupResponseList = new GsonBuilder().create().fromJson(groupresponce, type);
        if (groupResponseList == null) {
            return;
        }

        String hpGroup = "";
        String cust_name = "";
        String cust_email = "";
        // A customer id of "0" or an empty id counts as a guest. Only a signed-in user gets a name
        // and email to pass to the chat.
        if ((prefs.getCustomerId().equalsIgnoreCase("0")) || (prefs.getCustomerId().isEmpty())) {
            hpGroup = HP_GUEST_GROUP;
        } else {
            hpGroup = HP_USER_GROUP;
            cust_name = prefs.getCustomerName();
            cust_email = prefs.getCustomerEmail();
        }

        // If no cached group name matches, the group id stays "0".
        String groupID = "0";
        for (GroupResponse gp : groupResponseList) {
            if (gp.getName().equalsIgnoreCase(hpGroup)) {
                groupID = gp.getId() + "";
                break;
            }
        }

        // The two branches differ only in the visitor name and email, which are added for the user
        // group alone.
        if(hpGroup.equalsIgnoreCase(HP_USER_GROUP)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_LICENCE_NUMBER_FRAGMENT", String.valueOf(getResources().getString(R.string.hp_licence)));
            bundle.putString("KEY_GROUP_ID_FRAGMENT", String.valueOf(groupID));
            bundle.putString("KEY_VISITOR_NAME_FRAGMENT", cust_name);
            bundle.putString("KEY_VISITOR_EMAIL_FRAGMENT", cust_email);
            Fragment fragment = new ChatWindowFragment();
            fragment.setArguments(bundle);

            // The fragment is added under the "chat_fragment" tag so that onCreate can detect it
            // after the activity is recreated.
            transaction.add(R.id.ft, fragment, "chat_fragment");

            // loadFragment can run from the network callback after the state has been saved, and
            // this commit still goes through in that case.
            transaction.commitAllowingStateLoss();
        }
        else{
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_LICENCE_NUMBER_FRAGMENT", String.valueOf(getResources().getString(R.string.hp_licence)));
            bundle.putString("KEY_GROUP_ID_FRAGMENT", String.valueOf(groupID));
            Fragment fragment = new ChatWindowFragment();
            fragment.setArguments(bundle);

            transaction.add(R.id.ft, fragment, "chat_fragment");

            transaction.commitAllowingStateLoss();
        }
    }


    @Override
    protected void attachBaseContext(Context base) {

        // On API 24 and above, a context is built with the saved language as its locale and as the
        // process default. A null language keeps the system locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration configuration = base.getResources().getConfiguration();
            Prefs prefs = new Prefs(base);
            String lang = prefs.getLanguage();
            if (lang != null) {
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                configuration.setLocale(locale);
                base = base.createConfigurationContext(configuration);
            }
        }
        super.attachBaseContext(base);
    }
    public String GROUP_ID= "group_id";

    /**
     * Takes a View so it can be used as a click handler. It closes the screen the same way the
     * back key does.
     */
    public void dismissDialog(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.live_chat_activity);
        setTitle("");

        getWindowManager().getDefaultDisplay();
        HP_USER_GROUP=getResources().getString(R.string.hp_user_group);
        HP_GUEST_GROUP=getResources().getString(R.string.hp_guest_group);

        prefs = new Prefs(getApplicationContext());

        // The sync time is stored in milliseconds
        long last_update = prefs.getLiveChatGropSyncTime();
        long current_time = System.currentTimeMillis();

        // The first branch is empty on purpose, so that a restored chat fragment is not added
        // twice.
        if (getSupportFragmentManager().findFragmentByTag("chat_fragment") != null) {
            // The chat fragment was restored together with the activity.
        } else if (last_update != -1 && (current_time - last_update) <= (3 * 60 * 60 * 1000L)) {
            loadFragment();
        } else {
            //Refresh Group Name
            fetchGroupList();
        }

        //********************Analytics Tracker**********************************
		 AnalyticsManager Tracker = AnalyticsManager.getInstance();
		 Tracker.trackEventWithDefaults("CHAT_INIT");
		 //***********************************************************************
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
    }
}
