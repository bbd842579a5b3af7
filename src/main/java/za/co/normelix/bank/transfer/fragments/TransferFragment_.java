package za.co.normelix.bank.transfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * Binds the transfer form from fragment_transfer and wires its continue button. Create instances
 * through Builder so the arguments are attached.
 */
public final class TransferFragment_
    extends TransferFragment
    implements k.a.a.b.a, k.a.a.b.b
{

    private final k.a.a.b.c onViewChangedNotifier_ = new k.a.a.b.c();
    private View contentView_;

    /**
     * Looks views up in the current content view; returns null before onCreateView and after
     * onDestroyView.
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
        // Put back the value captured above once super.onCreate has returned.
        k.a.a.b.c.c(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view supplied by the superclass takes precedence; fragment_transfer is inflated only
        // when it returns null.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_transfer, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop every view reference so the destroyed hierarchy is not held while the fragment
        // itself lives on.
        contentView_ = null;
        fromAccountsList = null;
        toAccountsList = null;
        continueButton = null;
        amountEditText = null;
        amountErrorView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void K0(k.a.a.b.a hasViews) {
        fromAccountsList = ((RecyclerView) hasViews.T(R.id.recyclerViewFromAccountType));
        toAccountsList = ((RecyclerView) hasViews.T(R.id.recyclerViewToAccountType));
        continueButton = ((Button) hasViews.T(R.id.buttonContinue));
        amountEditText = ((EditText) hasViews.T(R.id.editTextAmount));
        amountErrorView = ((TextView) hasViews.T(R.id.textViewAmountErrorMessage));
        View view_continueButton = continueButton;
        if (view_continueButton!= null) {
            view_continueButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransferFragment_.this.proceedToConfirm();
                }

            }
            );
        }
        // Runs last, after every view field has been assigned.
        setupScreen();
    }

    public static class FragmentBuilder_
        extends k.a.a.a.a<FragmentBuilder_, TransferFragment>
    {

        public TransferFragment a() {
            TransferFragment_ fragment_ = new TransferFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

}
