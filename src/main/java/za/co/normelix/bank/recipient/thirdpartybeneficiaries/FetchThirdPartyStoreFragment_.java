/*
 * A subclass that inflates the store list layout, binds the parent's list and search field, and
 * then runs initView. onCreate registers it with a private notifier and onViewCreated fires that
 * notifier. onDestroyView drops the view references until the view is built again.
 * FragmentBuilder_ creates instances that carry the builder's arguments.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FetchThirdPartyStoreFragment_
    extends FetchThirdPartyStoreFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is current only during super.onCreate, and the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the parent supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_select_third_party_recipient, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        searchEditText = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = hasViews.internalFindViewById(R.id.recyclerViewPublicBeneficiaryList);
        searchEditText = hasViews.internalFindViewById(R.id.editTextSearch);
        // Runs after both views are bound, so initView and the listeners it adds can use them. It
        // runs again for every new view.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FetchThirdPartyStoreFragment_.FragmentBuilder_, FetchThirdPartyStoreFragment>
    {


        public FetchThirdPartyStoreFragment build() {
            FetchThirdPartyStoreFragment_ fragment_ = new FetchThirdPartyStoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
