/*
 * Subclass of RecipientDetailsFragment that inflates fragment_recipient_details, fills the
 * parent's view fields, attaches click handlers and then triggers binding. In onCreate it swaps in
 * its own OnViewChangedNotifier and registers itself on it. After onViewCreated, notifyViewChanged
 * calls onViewChanged, which does the lookups, wires the listeners and finally calls
 * bindRecipientDetails. onDestroyView drops the root view and every view reference until the view
 * is recreated. FragmentBuilder_ creates instances that carry the builder's argument bundle.
 */
package za.co.normelix.bank.payment.recipients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipientDetailsFragment_ extends za.co.normelix.bank.payment.recipients.RecipientDetailsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that span, view lookups return
     * null.
     */
    private View rootView_;
    /**
     * Holds the listeners registered during onCreate; onViewCreated fires them once the view
     * exists.
     */
    private final OnViewChangedNotifier viewInjector_ = new OnViewChangedNotifier();

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when called outside the view's lifetime.
        if (rootView_ == null) {
            return null;
        }
        return ((T) rootView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lands on whichever notifier is current. Swapping this fragment's notifier
        // in before registering, and restoring the previous one afterwards, keeps the listener on
        // this fragment only.
        OnViewChangedNotifier previousViewInjector_ = OnViewChangedNotifier.replaceNotifier(viewInjector_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; the layout is inflated only when it returns null.
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_recipient_details, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Releases every view reference so that a destroyed view tree is not kept alive;
        // onViewChanged reassigns them if the view is created again.
        super.onDestroyView();
        rootView_ = null;
        textViewRecipientDetails = null;
        textViewStatementDescription = null;
        textViewMyStatement = null;
        textViewAccNumber = null;
        textViewBank = null;
        textViewBranchCode = null;
        textViewBuyAirtime = null;
        textViewName = null;
        textViewEditRecipient = null;
        textViewDeleteRecipient = null;
        notificationInformationHeader = null;
        textViewCellphoneNumber = null;
        textViewEmailAddress = null;
        labelCellphoneNumber = null;
        labelEmailAddress = null;
        bankDetailsLayout = null;
        btnDoneLayout = null;
        notificationDetailsLayout = null;
        buttonDone = null;
        bnBuyAirtime = null;
        bnPayRecipient = null;
        bnEditRecipient = null;
        bnDeleteRecipient = null;
        imageViewProfilePic = null;
        labelStatement = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the lookups and binding only after the view exists, so internalFindViewById can
        // resolve ids against rootView_.
        viewInjector_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup yields null if the id is absent from the inflated layout; the listener
        // blocks below guard against that.
        buttonDone = ((Button) finder.internalFindViewById(R.id.buttonDone));
        bnPayRecipient = ((ImageButton) finder.internalFindViewById(R.id.bnPayRecipient));
        bnEditRecipient = ((ImageButton) finder.internalFindViewById(R.id.bnEditRecipient));
        bnDeleteRecipient = ((ImageButton) finder.internalFindViewById(R.id.bnDeleteRecipient));
        textViewEditRecipient = ((TextView) finder.internalFindViewById(R.id.textViewEditRecipient));
        textViewDeleteRecipient = ((TextView) finder.internalFindViewById(R.id.textViewDeleteRecipient));
        textViewRecipientDetails = ((TextView) finder.internalFindViewById(R.id.textViewRecipientDetails));
        textViewStatementDescription = ((TextView) finder.internalFindViewById(R.id.textViewStatementDescription));
        textViewMyStatement = ((TextView) finder.internalFindViewById(R.id.textViewMyStatement));
        textViewAccNumber = ((TextView) finder.internalFindViewById(R.id.textViewAccNumber));
        textViewBank = ((TextView) finder.internalFindViewById(R.id.textViewBank));
        textViewBranchCode = ((TextView) finder.internalFindViewById(R.id.textViewBranchCode));
        textViewBuyAirtime = ((TextView) finder.internalFindViewById(R.id.textViewBuyAirtime));
        textViewName = ((TextView) finder.internalFindViewById(R.id.textViewName));
        TextView labelBank = ((TextView) finder.internalFindViewById(R.id.labelBank));
        notificationInformationHeader = ((TextView) finder.internalFindViewById(R.id.notificationInformationHeader));
        textViewCellphoneNumber = ((TextView) finder.internalFindViewById(R.id.textViewCellphoneNumber));
        textViewEmailAddress = ((TextView) finder.internalFindViewById(R.id.textViewEmailAddress));
        labelCellphoneNumber = ((TextView) finder.internalFindViewById(R.id.labelCellphoneNumber));
        labelEmailAddress = ((TextView) finder.internalFindViewById(R.id.labelEmailAddress));
        bankDetailsLayout = ((ConstraintLayout) finder.internalFindViewById(R.id.bankDetailsLayout));
        btnDoneLayout = ((ConstraintLayout) finder.internalFindViewById(R.id.btnDoneLayout));
        notificationDetailsLayout = ((ConstraintLayout) finder.internalFindViewById(R.id.notificationDetailsLayout));
        bnBuyAirtime = ((ImageButton) finder.internalFindViewById(R.id.bnBuyAirtime));
        imageViewProfilePic = ((ImageView) finder.internalFindViewById(R.id.imageViewProfilePic));
        labelStatement = ((TextView) finder.internalFindViewById(R.id.labelStatement));
        // The Done button goes through checkArgumentsAndExit, which throws unless "is_from" was
        // passed.
        if (buttonDone!= null) {
            buttonDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkArgumentsAndExit();
                }
            });
        }
        if (bnPayRecipient!= null) {
            bnPayRecipient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPayRecipient();
                }
            });
        }
        if (bnEditRecipient!= null) {
            bnEditRecipient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit icon and the edit text both open the same edit screen.
                    showEditRecipient();
                }
            });
        }
        if (textViewEditRecipient!= null) {
            textViewEditRecipient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEditRecipient();
                }
            });
        }
        if (bnDeleteRecipient!= null) {
            bnDeleteRecipient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete icon and the delete text both open the delete screen.
                    showDeleteRecipient();
                }
            });
        }
        if (textViewDeleteRecipient!= null) {
            textViewDeleteRecipient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDeleteRecipient();
                }
            });
        }
        // Must come last: bindRecipientDetails writes into the view fields assigned above.
        bindRecipientDetails();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RecipientDetailsFragment_.FragmentBuilder_, za.co.normelix.bank.payment.recipients.RecipientDetailsFragment>
    {


        @Override
        public za.co.normelix.bank.payment.recipients.RecipientDetailsFragment build() {
            RecipientDetailsFragment_ fragment_ = new RecipientDetailsFragment_();
            // args is the builder's bundle, so callers must supply "info" and "is_from" there
            // before build.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
