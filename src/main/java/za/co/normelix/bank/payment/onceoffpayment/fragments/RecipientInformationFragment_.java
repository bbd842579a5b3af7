/*
 * Concrete subclass that FragmentBuilder_ creates. It inflates the recipient-information layout,
 * finds the inputs and Continue button, wires the button to onClick and then calls setupScreen.
 * onCreate registers this fragment with its own OnViewChangedNotifier, and onViewCreated fires
 * that notifier, so view binding happens before setupScreen touches the fields. onDestroyView
 * clears the references so a destroyed view is not kept alive.
 */
package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipientInformationFragment_ extends RecipientInformationFragment
    implements HasViews, OnViewChangedListener {

  private View rootView;
  private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RecipientInformationFragment> {

    public RecipientInformationFragment build() {
      RecipientInformationFragment_ fragment_ = new RecipientInformationFragment_();
      // Copies the builder's collected arguments onto the new fragment, which is how "info" and
      // "is_from" reach setupScreen and onClick.
      fragment_.setArguments(args);
      return fragment_;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates the layout when the superclass returns no view. attachToRoot is false because the
    // fragment manager attaches the returned view itself.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_recipient_information, container, false);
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
    recipientNameInput = (EditText) finder.internalFindViewById(R.id.editTextRecipientName);
    accountNumberInput = (EditText) finder.internalFindViewById(R.id.editTextAccountNumber);
    continueButton = (Button) finder.internalFindViewById(R.id.buttonContinue);
    TextView viewById = (TextView) finder.internalFindViewById(R.id.textViewErrorMessage);
    if (continueButton != null) {
      continueButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          RecipientInformationFragment_.this.onClick(view);
        }
      });
    }
    setupScreen();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView has run and after onDestroyView, so lookups made outside
    // that window give null views.
    return rootView == null ? null: (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes viewInjector the current notifier so the registration below lands on it, then restores
    // the previous notifier after super.onCreate so other components keep theirs.
    OnViewChangedNotifier cc = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(cc);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    recipientNameInput = null;
    accountNumberInput = null;
    continueButton = null;
  }
}
