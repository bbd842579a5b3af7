/*
 * Shows the transaction-success page and hands the tap on its confirm button to the host activity.
 * onAttach takes the host as the OnDoneListener, and onCreateView inflates the layout and wires
 * the button to call onDone.
 */
package com.normelix.HelloFinSurv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;

public class TransactionSuccessfullFragment extends Fragment {

    public Button confirmButton;
    OnDoneListener listener;

    public interface OnDoneListener{
        void onDone();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnDoneListener fails at once with a
        // RuntimeException, so listener is set before the view and its button exist.
        if(context instanceof OnDoneListener){
            listener = (OnDoneListener)context;
        }else{
            throw new RuntimeException("activity should be instance of DetailsActivity or SendCashByCountryActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.success_page, container, false);
        confirmButton = rootView.findViewById(R.id.transaction_success_confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 listener.onDone();
            }
        });
        return rootView;
    }

}
