package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

/**
 * Subclass that inflates fragment_request_card_province and binds its views before init() runs.
 */
public final class RequestCardProvinceFragment_ extends RequestCardProvinceFragment implements k.a.a.b.a, k.a.a.b.b {
    private final k.a.a.b.c annotationHelper = new k.a.a.b.c();
    private View rootView;

    @Override
    public <T extends View> T T(int id) {
        // Returns null while no view exists, so binding before onCreateView or after onDestroyView
        // finds nothing.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        k.a.a.b.c viewInjector = k.a.a.b.c.c(annotationHelper);
        k.a.a.b.c.b(this);
        super.onCreate(savedInstanceState);

        k.a.a.b.c.c(viewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A superclass view takes precedence. The province layout is inflated only when none is
        // returned.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_request_card_province, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference so the old hierarchy is not kept after the view is destroyed.
        super.onDestroyView();
        rootView = null;
        provinceList = null;
        errorLayout = null;
        contentLayout = null;
        retryButton = null;
        searchField = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set rootView, so view lookups through T succeed.
        annotationHelper.a(this);
    }

    @Override
    public void K0(k.a.a.b.a views) {
        provinceList = (RecyclerView) views.T(R.id.recyclerViewProvinceList);
        errorLayout = (ConstraintLayout) views.T(R.id.errorLayout);
        contentLayout = (ConstraintLayout) views.T(R.id.provinceListLayout);
        retryButton = (Button) views.T(R.id.btnRetry);
        searchField = (EditText) views.T(R.id.editTextSearchProvince);
        View view_btnRetry = retryButton;
        if (view_btnRetry != null) {
            view_btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RequestCardProvinceFragment_.this.onRetryButtonClick();
                }
            });
        }

        RequestCardProvinceFragment_.this.init();
    }

    public static class FragmentBuilder_ extends k.a.a.a.a<FragmentBuilder_, RequestCardProvinceFragment> {
        /**
         * Creates the subclass so the binding above applies, with the builder's bundle as
         * arguments.
         */
        public RequestCardProvinceFragment a() {
            RequestCardProvinceFragment_ fragment_ = new RequestCardProvinceFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }
    }

}
