/*
 * Shows the FAQ page inside a WebView and offers an add-recipient menu action to customers whose
 * stored id is not "0". onCreateView inflates the layout, turns on the options menu and sets the
 * action bar title. onViewCreated then sets up the WebView and loads the FAQ path under
 * BuildConfig.BACKEND_URL. Choosing the menu item opens a yes/no dialog whose listeners receive
 * this fragment, and the WebView client refuses pages with certificate errors.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;

public class InfoFragment extends Fragment {

    private View rootView;
    ProgressDialog progressDialog;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Prefs prefs = new Prefs(getActivity());
        // A customer id of "0" hides the add-recipient action; any other id inflates
        // menu_add_recipient into the menu.
        if(!prefs.getCustomerId().equals("0")){
            inflater.inflate(R.menu.menu_add_recipient,menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_info,
                container, false);
        // Without setHasOptionsMenu(true), onCreateOptionsMenu is never called and the
        // add-recipient item would not appear.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.faq));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // A fresh dialog is built each time the item is chosen, with InfoRequestListener as
            // the first listener and InfoIdleListener as the second.
            case R.id.action_add_recipient:
                MessageDialog.ButtonClickListener addRecipientClick = new InfoRequestListener(this);
                MessageDialog.ButtonClickListener noPressClick = new InfoIdleListener(this);
                MessageDialog dialog = new MessageDialog(getActivity(),addRecipientClick,noPressClick,"",getString(R.string.infoDialogMsg),getString(R.string.yes),getString(R.string.no),true);
                dialog.show();
                Logger.e("onOptionsItemSelected","action_add_recipient");
                break;

        }
        // Returning false even after handling lets normal menu processing continue to the host and
        // other fragments.
        return false;
    }

    /**
     * Because the method is static, the fragment is passed in explicitly; it shows msg with no
     * title, a dismiss button and an empty second label.
     */
    static void showMessageDialog(InfoFragment myFragment, String msg){
        MessageDialog.ButtonClickListener callback = new InfoDismissListener(myFragment);
        MessageDialog.ButtonClickListener noValidLinkCallback = new InfoPlaceholderListener(myFragment);
        MessageDialog dialog = new MessageDialog(myFragment.getActivity(),callback,noValidLinkCallback,"",msg,myFragment.getString(R.string.dismiss),"",false);
        dialog.show();
    }

    @Override public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }

    @Override public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView myWebView = view.findViewById(R.id.webview);
        // JavaScript runs in the FAQ page, and the chrome client supplies a blank 50 by 50
        // ARGB_8888 bitmap as the default video poster.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
            }
        });
        myWebView.setWebViewClient(new FaqWebViewClient());
        // The URL is the build-time backend base with the FAQ path appended directly, so
        // BACKEND_URL must end with a slash.
        myWebView.loadUrl(com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL + "frequently-asked-questions/");
    }

    /**
     * Only SSL error handling is overridden, so every other navigation follows the default
     * WebViewClient behaviour and stays inside this WebView.
     */
    private class FaqWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Refuse to load pages whose certificate fails validation
            handler.cancel();
        }
    }

    class Placeholder {
        final InfoFragment fragment = InfoFragment.this;
        final InfoFragment infoFragment = InfoFragment.this;
    }
}
