package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * Subclass that inflates fragment_stop_card and wires the yes and no buttons.
 */
public final class StopCardFragment_ extends StopCardFragment implements k.a.a.b.a, k.a.a.b.b {
    private final k.a.a.b.c annotationHelper = new k.a.a.b.c();
    private View rootView;

    public static class FragmentBuilder_ extends k.a.a.a.a<FragmentBuilder_, StopCardFragment> {
        /**
         * Creates the subclass so the wiring applies, with the builder's bundle as arguments.
         */
        public StopCardFragment a() {
            StopCardFragment_ fragment_ = new StopCardFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back after super.onCreate, so the order must be kept.
        k.a.a.b.c viewInjector = k.a.a.b.c.c(annotationHelper);
        k.a.a.b.c.b(this);
        super.onCreate(savedInstanceState);
        k.a.a.b.c.c(viewInjector);
    }

    @Override
    public <T extends View> T T(int id) {
        // Returns null while no view exists, so a missing or destroyed view leaves fields unbound.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // A superclass view wins. fragment_stop_card is inflated only when none is returned.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stop_card, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Both button references are dropped so the old hierarchy is not held.
        super.onDestroyView();
        rootView = null;
        noButton = null;
        yesButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is already set here, so the button lookups succeed.
        annotationHelper.a(this);
    }

    @Override
    public void K0(k.a.a.b.a views) {
        noButton = (Button) views.T(R.id.buttonNo);
        yesButton = (Button) views.T(R.id.buttonYes);
        View view_noButton = noButton;
        if (view_noButton != null) {
            view_noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StopCardFragment_.this.backToCardDashboard();
                }
            });
        }
        View view_yesButton = yesButton;
        if (view_yesButton != null) {
            view_yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StopCardFragment_.this.onYesApproved();
                }
            });
        }
        StopCardFragment_.this.init();
    }

}
