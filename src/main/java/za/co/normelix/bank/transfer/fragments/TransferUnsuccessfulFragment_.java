package za.co.normelix.bank.transfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * Binds the failure screen from unsuccessful_layout. Create instances through Builder so the
 * arguments are attached.
 */
public final class TransferUnsuccessfulFragment_
    extends TransferUnsuccessfulFragment
    implements k.a.a.b.a, k.a.a.b.b
{

    private final k.a.a.b.c onViewChangedNotifier_ = new k.a.a.b.c();
    private View contentView_;

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    @Override
    public <T extends View> T T(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Use this fragment's own notifier while the superclass is being created
        k.a.a.b.c previousNotifier = k.a.a.b.c.c(onViewChangedNotifier_);
        k.a.a.b.c.b(this);
        super.onCreate(savedInstanceState);
        k.a.a.b.c.c(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates unsuccessful_layout only when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.unsuccessful_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release view references once the hierarchy is destroyed.
        contentView_ = null;
        messageView = null;
        okButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void K0(k.a.a.b.a hasViews) {
        messageView = ((TextView) hasViews.T(R.id.textViewErrorSubtitle));
        okButton = ((Button) hasViews.T(R.id.btnOk));
        View view_btnOk = okButton;
        if (view_btnOk!= null) {
            view_btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // OK closes the hosting activity rather than returning to the transfer form.
                    TransferUnsuccessfulFragment_.this.getActivity().finish();
                }

            }
            );
        }
        // Must follow the lookups above, since showErrorMessage writes to messageView.
        showErrorMessage();
    }

    public static class FragmentBuilder_
        extends k.a.a.a.a<FragmentBuilder_, TransferUnsuccessfulFragment>
    {

        public TransferUnsuccessfulFragment a() {
            TransferUnsuccessfulFragment_ fragment_ = new TransferUnsuccessfulFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

}
