/*
 * Runs the stop-card reason screen on top of StopCardReasonFragment. It inflates the layout, binds
 * three views into the parent's fields and wires two taps. onCreate makes viewInjector the current
 * notifier while the parent's onCreate runs, which registers this fragment as its listener.
 * onViewCreated then fires onViewChanged, which finds views through internalFindViewById against
 * rootView_. Tapping the reason row opens the reason list with this fragment as its target,
 * Continue moves on to confirmation with the parent's request and description, and onDestroyView
 * clears the root and view fields.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.base.BaseActivity;

public final class StopCardReasonFragment_
    extends StopCardReasonFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root returned from onCreateView; internalFindViewById depends on it, so every lookup yields
     * null before onCreateView and after onDestroyView.
     */
    private View rootView_;

    /**
     * Notifier owned by this instance; onCreate makes it current so the registration lands here,
     * and onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.constraintLayoutStopCardReason));
        // Precondition for the closing lines of this method: the layout must contain btnContinue
        // and textViewCardReason, since those views are dereferenced there without a null check.
        submitButton = ((Button) hasViews.internalFindViewById(R.id.btnContinue));
        reasonText = ((TextView) hasViews.internalFindViewById(R.id.textViewCardReason));
        {
            View constraintLayout = contentLayout;
            if (constraintLayout!= null) {
                constraintLayout.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // the chosen reason is delivered back to this fragment as its target
                        Fragment reasonListFragment = new SelectCardReasonFragment_.FragmentBuilder_().build();
                        // 202 is the request code the target gets back along with the chosen
                        // reason.
                        reasonListFragment.setTargetFragment(StopCardReasonFragment_.this, 202);
                        ((BaseActivity) getActivity()).showFragment(reasonListFragment, SelectCardReasonFragment.TAG);
                    }

                });
            }
        }
        {
            View buttonTapped = submitButton;
            if (buttonTapped!= null) {
                buttonTapped.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) getActivity())
                                .showFragment(ConfirmStopCardFragment.newInstance(request, description), "ConfirmStopCardFragment");
                    }

                });
            }
        }
        // Continue starts disabled. If description is already set when the view is built or
        // rebuilt, the text is shown and Continue is enabled; if it is null, the button stays off.
        submitButton.setEnabled(false);
        if (description!= null) {
            reasonText.setText(description);
            submitButton.setEnabled(true);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when no view exists, e.g. when called after
        // onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: swap in this instance's notifier, register, run the parent's onCreate,
        // then restore the previous notifier so later registrations do not land here.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent wins; the layout is inflated only when that is null, with
        // attachToRoot false because the fragment manager attaches the view itself.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_stop_card_reason, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references frees the old view tree while the fragment can live on in the
        // back stack; onViewChanged rebinds them for the next view.
        rootView_ = null;
        contentLayout = null;
        submitButton = null;
        reasonText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after rootView_ has been set in onCreateView, so the lookups in onViewChanged can
        // succeed.
        viewInjector.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StopCardReasonFragment_.FragmentBuilder_, StopCardReasonFragment>
    {


        @Override
        public StopCardReasonFragment build() {
            StopCardReasonFragment_ fragment_ = new StopCardReasonFragment_();
            // Arguments collected by the builder are attached before the fragment is handed out.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
