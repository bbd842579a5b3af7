/*
 * Concrete subclass created by FragmentBuilder_. It inflates the save-recipient layout, binds its
 * two buttons, error panel, form panel and retry button, and then calls setupScreen. Each click
 * listener is a thin bridge into the parent: Do not save finishes the whole activity, Save calls
 * saveRecipient and Retry calls doRetry. The same notifier handshake as in the
 * recipient-information fragment ties onCreate, onViewCreated and onViewChanged together, so
 * binding comes before setupScreen.
 */
package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaveRecipientFragment_ extends SaveRecipientFragment
    implements HasViews, OnViewChangedListener {

  private View rootView;
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SaveRecipientFragment> {

    public SaveRecipientFragment build() {
      SaveRecipientFragment_ fragment_ = new SaveRecipientFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_save_recipient, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewInjector.notifyViewChanged(this);
  }

  // Binds the views once the layout is available and sets up the screen
  @Override
  public void onViewChanged(HasViews finder) {
    doNotSaveButton = (Button) finder.internalFindViewById(R.id.buttonDoNotSave);
    saveButton = (Button) finder.internalFindViewById(R.id.buttonSave);
    errorLayout = (ConstraintLayout) finder.internalFindViewById(R.id.errorLayout);
    saveRecipientLayout = (ConstraintLayout) finder.internalFindViewById(R.id.saveRecipientLayout);
    // Looked up as a plain View because only its click listener is needed.
    View viewById = finder.internalFindViewById(R.id.btnRetry);
    if (doNotSaveButton != null) {
      doNotSaveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Ends the activity rather than popping a fragment, so every screen in this activity
          // closes at once and the recipient is not saved.
          SaveRecipientFragment_.this.getActivity().finish();
        }
      });
    }
    if (saveButton != null) {
      saveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SaveRecipientFragment_.this.saveRecipient();
        }
      });
    }
    if (viewById != null) {
      viewById.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SaveRecipientFragment_.this.doRetry();
        }
      });
    }
    // Called last so the presenter and contract exist before Save can run. Clicks are handled on
    // the main thread after this method returns.
    setupScreen();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null while there is no root view; the null checks in onViewChanged guard against
    // that.
    return rootView == null ? null: (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier cc = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(cc);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing these releases the old view tree. onViewChanged binds the fields again when a new
    // view is created.
    rootView = null;
    doNotSaveButton = null;
    saveButton = null;
    errorLayout = null;
    saveRecipientLayout = null;
  }
}
