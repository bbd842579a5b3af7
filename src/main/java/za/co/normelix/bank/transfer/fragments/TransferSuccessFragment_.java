/*
 * Binds the success screen's message text and OK button and fills them in once the view exists.
 * Creation registers this fragment with its own notifier, onCreateView inflates
 * success_layout_bank if the superclass gives no view, and onViewCreated triggers onViewChanged,
 * which finds the widgets, makes OK finish the hosting activity, hides the support action bar and
 * sets the success text. FragmentBuilder_ creates this subclass with the builder's arguments.
 */
package za.co.normelix.bank.transfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransferSuccessFragment_
    extends TransferSuccessFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view has been inflated, which makes the lookups in onViewChanged
        // null as well.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Use this fragment's own notifier while the superclass is being created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.success_layout_bank, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references on teardown; onViewChanged finds them again for any new view.
        contentView_ = null;
        messageView = null;
        okButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        messageView = ((TextView) hasViews.internalFindViewById(R.id.textViewSuccessMessage));
        okButton = ((Button) hasViews.internalFindViewById(R.id.buttonOk));
        View view_buttonOk = okButton;
        if (view_buttonOk!= null) {
            view_buttonOk.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // finish is skipped once the fragment is detached, since getActivity then
                    // returns null.
                    if (TransferSuccessFragment_.this.getActivity() != null) {
                        TransferSuccessFragment_.this.getActivity().finish();
                    }
                }

            }
            );
        }
        // Hiding the support action bar needs the host to be an AppCompatActivity, as the cast
        // requires.
        AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
        appCompatActivity.getSupportActionBar().hide();
        // The message comes from the inter_account_transfer_success string resource and is set
        // each time the view is created.
        messageView.setText(getActivity().getResources().getString(R.string.inter_account_transfer_success));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TransferSuccessFragment>
    {

        public TransferSuccessFragment build() {
            TransferSuccessFragment_ fragment_ = new TransferSuccessFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
