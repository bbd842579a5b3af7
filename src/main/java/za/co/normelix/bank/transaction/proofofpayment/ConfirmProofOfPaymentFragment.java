/*
 * Runs the confirm step of a proof-of-payment request. It shows a fixed title and fee text plus
 * the chosen email, and on confirm it builds a ProofOfPaymentRequest from the transaction, the
 * email and the customer details kept in preferences, then hands it to the presenter. The
 * generated subclass binds the views, calls populateViews and sends Confirm clicks to
 * submitPayment. navigateToSuccess opens the success screen and passes the email on. Instances
 * come from newInstance, which fills both the fields and the arguments; onCreate reads them back
 * from the arguments only when the fragment is recreated.
 */
package za.co.normelix.bank.transaction.proofofpayment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Button;
import android.widget.TextView;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.ProofOfPaymentRequest;
import za.co.normelix.bank.transaction.proofofpayment.interfaces.ProofOfPaymentView;
import za.co.normelix.bank.transaction.proofofpayment.presenter.ProofOfPaymentPresenter;
import za.co.normelix.bank.transaction.statement.HistoryItem;
import za.co.normelix.bank.utils.PreferenceHelper;
import timber.log.Timber;

public class ConfirmProofOfPaymentFragment extends BaseFragment implements ProofOfPaymentView {
    /**
     * Holds the fully qualified class name. It is the log tag here and the fragment tag that the
     * email step passes to showFragment.
     */
    public static String TAG = ConfirmProofOfPaymentFragment.class.getName();
    TextView requestText;
    TextView feeText;
    TextView emailText;
    Button confirmButton;
    Button editButton;
    ProofOfPaymentPresenter presenter;
    /**
     * Set by newInstance or restored in onCreate. submitPayment dereferences it, so it must be
     * non-null before Confirm is pressed.
     */
    HistoryItem transactionDetails;
    /**
     * May be null or empty, in which case populateViews leaves emailText as the layout defines it.
     */
    private String email;


    /**
     * Builds the generated subclass, which binds the views and wires the buttons. The email and
     * transaction are set on plain fields after build(), and kept in the arguments for a fragment
     * that the system recreates.
     */
    public static ConfirmProofOfPaymentFragment newInstance(String email, HistoryItem transactionDetails) {
        ConfirmProofOfPaymentFragment fragment = new ConfirmProofOfPaymentFragment_.FragmentBuilder_().build();
        fragment.transactionDetails = transactionDetails;
        fragment.email = email;
        // build() has already set the builder's argument bundle, so getArguments() returns a
        // bundle that these values are added to.
        fragment.getArguments().putSerializable("transactionDetails", transactionDetails);
        fragment.getArguments().putString("email", email);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance from newInstance already has its fields set. A recreated instance is
        // constructed without them, so they are read back from the arguments the framework keeps.
        if (savedInstanceState != null) {
            transactionDetails = (HistoryItem) getArguments().getSerializable("transactionDetails");
            email = getArguments().getString("email");
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ProofOfPaymentPresenter(this);
    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
    }

    public void navigateToSuccess() {
        Timber.i(TAG, "Success");
        // Assumes the host activity is a BaseActivity, and fails with a cast exception otherwise.
        BaseActivity activity = (BaseActivity) getActivity();
        ProofOfPaymentSuccessFragment fragment = new ProofOfPaymentSuccessFragment_.FragmentBuilder_().build();
        // Set on the field only; the success screen reads it when its views are bound, to build
        // its message.
        fragment.email = email;
        activity.showFragment(fragment, ProofOfPaymentSuccessFragment.TAG);
    }

    public void populateViews() {

        // Both texts are fixed strings; nothing from the transaction is displayed.
        requestText.setText(getString(R.string.proof_of_payment_title));
        feeText.setText(getString(R.string.proof_of_payment_free));
        if (!TextUtils.isEmpty(email)) {
            emailText.setText(email);
        }

        // Runs each time the views are bound, so onCreateOptionsMenu adds the payment toolbar
        // menu.
        setHasOptionsMenu(true);


    }

    public void submitPayment() {
        // The account number, customer id and names come from stored preferences, not from the
        // transaction; an empty string is passed to the getters that take an argument.
        PreferenceHelper appPreferences = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext());

        ProofOfPaymentRequest proofOfPaymentRequest = new ProofOfPaymentRequest();
        proofOfPaymentRequest.setTransactionDate(transactionDetails.getTransaction().getTransactionDate());
        proofOfPaymentRequest.setAccountNumber(appPreferences.getAccountNumber(""));
        // The id is turned into text with String.valueOf; for example, an id of 12345 is sent as
        // "12345".
        proofOfPaymentRequest.setTransactionId(String.valueOf(transactionDetails.getTransaction().getTransactionId()));
        proofOfPaymentRequest.setDescription(transactionDetails.getTransaction().getTransactionDescription());
        proofOfPaymentRequest.setEmail(email);
        proofOfPaymentRequest.setHgId(appPreferences.getCustomerId());
        proofOfPaymentRequest.setTransactionTypeCode(transactionDetails.getTransaction().getTransactionTypeCode());
        proofOfPaymentRequest.setCustomerFirstName(appPreferences.getCustomerFirstName(""));
        proofOfPaymentRequest.setCustomerSurname(appPreferences.getCustomerLastName(""));
        // initPresenter must have run first, or presenter is still null here.
        presenter.submitProofOfPayment(proofOfPaymentRequest);
    }

    @Override
    public void refresh() {
        // The presenter is created in initPresenter, so it starts observing only in this callback.
        presenter.observeLifecycle();
    }


    @Override
    public void onOkClickErrorProccedDialog(String from) {
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String from) {

    }


}
