/*
 * Binds the failure screen's subtitle and OK button and shows the stored error once the view
 * exists. The fragment registers with its own notifier during onCreate, inflates
 * unsuccessful_layout when the superclass returns no view, and on onViewCreated runs
 * onViewChanged, which finds the widgets, makes OK finish the host activity and calls
 * showErrorMessage. FragmentBuilder_ is what newInstance uses to create this subclass.
 */
package za.co.normelix.bank.transfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransferUnsuccessfulFragment_
    extends TransferUnsuccessfulFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before inflation or after teardown return null.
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
            contentView_ = inflater.inflate(R.layout.unsuccessful_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are dropped with the view and found again by the next onViewChanged.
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
        messageView = ((TextView) hasViews.internalFindViewById(R.id.textViewErrorSubtitle));
        okButton = ((Button) hasViews.internalFindViewById(R.id.btnOk));
        View view_btnOk = okButton;
        // The listener is attached only when btnOk exists in the layout.
        if (view_btnOk!= null) {
            view_btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TransferUnsuccessfulFragment_.this.getActivity().finish();
                }

            }
            );
        }
        // showErrorMessage runs after messageView is assigned, since it writes the payload into
        // that view.
        showErrorMessage();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TransferUnsuccessfulFragment>
    {

        public TransferUnsuccessfulFragment build() {
            TransferUnsuccessfulFragment_ fragment_ = new TransferUnsuccessfulFragment_();
            // Only the builder's arguments are set here; newInstance assigns the error payload
            // afterwards.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
