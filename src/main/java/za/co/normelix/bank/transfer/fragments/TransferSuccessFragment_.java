package za.co.normelix.bank.transfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * Binds the success screen from success_layout_bank. Create instances through Builder so the
 * arguments are attached.
 */
public final class TransferSuccessFragment_
    extends TransferSuccessFragment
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
        // Inflates success_layout_bank only when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.success_layout_bank, container, false);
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
        messageView = ((TextView) hasViews.T(R.id.textViewSuccessMessage));
        okButton = ((Button) hasViews.T(R.id.buttonOk));
        View view_buttonOk = okButton;
        if (view_buttonOk!= null) {
            view_buttonOk.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // getActivity() is null once the fragment is detached, so finish is skipped
                    // then.
                    if (TransferSuccessFragment_.this.getActivity() != null) {
                        TransferSuccessFragment_.this.getActivity().finish();
                    }
                }

            }
            );
        }
        // Requires the host to be an AppCompatActivity with a support action bar set.
        AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
        appCompatActivity.getSupportActionBar().hide();
        // The message comes from a fixed string resource, not from the transfer response.
        messageView.setText(getActivity().getResources().getString(R.string.inter_account_transfer_success));
    }

    public static class FragmentBuilder_
        extends k.a.a.a.a<FragmentBuilder_, TransferSuccessFragment>
    {

        public TransferSuccessFragment a() {
            TransferSuccessFragment_ fragment_ = new TransferSuccessFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }

    }

}
