/*
 * Stand-in for the unserved live-chat SDK's chat window (an outside chat service that can't be had here):
 * shows which licence and agent group the chat would open for, and the visitor it names.
 */
package com.livechatinc.inappchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ChatWindowFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView text = new TextView(inflater.getContext());
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        String visitor = args.getString("KEY_VISITOR_NAME_FRAGMENT");
        text.setText("Live chat (stand-in)\nLicence: " + args.getString("KEY_LICENCE_NUMBER_FRAGMENT")
                + "\nAgent group: " + args.getString("KEY_GROUP_ID_FRAGMENT")
                + (visitor != null ? "\nVisitor: " + visitor + " <" + args.getString("KEY_VISITOR_EMAIL_FRAGMENT") + ">" : ""));
        return text;
    }
}
