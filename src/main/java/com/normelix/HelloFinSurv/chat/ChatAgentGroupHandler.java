/*
 * Fetches the live chat agent group list with Basic authorization and caches the result as JSON in
 * Prefs, together with the sync time in milliseconds. It then reports success or failure to the
 * listener. The caller passes in the progress dialog and this class only sets its message;
 * handleGroupResult dismisses it if it is showing once the result has been handled.
 */
package com.normelix.HelloFinSurv.chat;

import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.asynctasks.HPUrlLinks.HP_LINKS;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.CommonMethods;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.List;

public class ChatAgentGroupHandler {
    private ProgressDialog progressDialog;
    onGroupRecivedListner groupListener;

    /**
     * The dialog must not be null, because setMessage is called on it straight away. The listener
     * may be null, and each callback checks for that.
     */
    public ChatAgentGroupHandler(ProgressDialog progressDialog, String message,onGroupRecivedListner listener) {
        this.progressDialog = progressDialog;
        this.progressDialog.setMessage(message);
        groupListener = listener;
    }

    private String getBasicAuth() {
        // The username and password come from string resources, and
        // CommonMethods.generateAuthorization combines them. The combined value is trimmed and
        // placed after the "Basic " prefix.
        String basicAuth = "Basic " + CommonMethods.generateAuthorization(
                CustomerApplication.getInstance().getApplicationContext().getResources().getString(R.string.hp_username),
                CustomerApplication.getInstance().getApplicationContext().getResources().getString(R.string.hp_password)).trim();
        return basicAuth;
    }
    public void handleGroupResult(ApiResult result) {
        if (result != null) {
            if (result instanceof ApiResult.Success) {
                //success
                List<GroupResponse> groupResponse = (List<GroupResponse>) ((ApiResult.Success) result).getData();
                Gson gson = new Gson();
                String json = gson.toJson(groupResponse);
                Prefs prefs = new Prefs(CustomerApplication.getInstance().getApplicationContext());
                prefs.setLiveChatGroupresponce(json);
                // LiveChatActivity compares this stored time with the current time to decide
                // whether the cache is still fresh.
                prefs.setLiveChatGropSyncTime(System.currentTimeMillis());

                //call the group recived interface
                if(groupListener!=null)
                    groupListener.onGroupRecived();

            } else if (result instanceof ApiResult.Error) {
                //error occurred
                if(groupListener!=null)
                    groupListener.onErrorOccured();

            }
        } else {
            // A null result is reported through the same error callback as ApiResult.Error.
            if(groupListener!=null)
                groupListener.onErrorOccured();
        }
        // The dialog is dismissed in every branch, and only after the listener has been told.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    public void fetchAgentGroupList() {
        // handleGroupResult is the callback, so every outcome of the request passes through it.
        new RemitRepo().requestChatAgentGroup(HP_LINKS.AGENT_GROUP, getBasicAuth(), "2", this::handleGroupResult);
    }

    //  Listener
        public interface onGroupRecivedListner {
        void onGroupRecived();
        void onErrorOccured();
    }

}
