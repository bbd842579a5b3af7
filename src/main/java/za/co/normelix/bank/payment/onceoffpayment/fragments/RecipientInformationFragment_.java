package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;

import k.a.a.b.c;

public final class RecipientInformationFragment_ extends RecipientInformationFragment
    implements k.a.a.b.a, k.a.a.b.b {

  private View rootView;
  private final c viewInjector = new c();

  public static class FragmentBuilder_ extends k.a.a.a.a<FragmentBuilder_, RecipientInformationFragment> {

    public RecipientInformationFragment a() {
      RecipientInformationFragment_ fragment_ = new RecipientInformationFragment_();
      fragment_.setArguments(a);
      return fragment_;
    }
  }

  /**
   * Inflates fragment_recipient_information only when the superclass supplies no view.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_recipient_information, container, false);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewInjector.a(this);
  }

  // Binds the views once the layout is available and sets up the screen
  @Override
  public void K0(k.a.a.b.a finder) {
    recipientNameInput = (EditText) finder.T(R.id.editTextRecipientName);
    accountNumberInput = (EditText) finder.T(R.id.editTextAccountNumber);
    continueButton = (Button) finder.T(R.id.buttonContinue);
    TextView viewById = (TextView) finder.T(R.id.textViewErrorMessage);
    // The click listener is attached only if the layout has the button.
    if (continueButton != null) {
      continueButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          RecipientInformationFragment_.this.onClick(view);
        }
      });
    }
    // Runs last because it reads the fields bound above; calling it earlier would hit null views.
    setupScreen();
  }

  @Override
  public <T extends View> T T(int id) {
    // Returns null before onCreateView and after onDestroyView clears rootView.
    return rootView == null ? null: (T) rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    c cc = c.c(this.viewInjector);
    c.b(this);
    super.onCreate(savedInstanceState);
    c.c(cc);
  }

  @Override
  public void onDestroyView() {
    // Drops view references so the destroyed layout is not kept while the fragment instance
    // survives, for example on the back stack.
    super.onDestroyView();
    rootView = null;
    recipientNameInput = null;
    accountNumberInput = null;
    continueButton = null;
  }
}
