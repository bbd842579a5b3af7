/*
 * Shows the customer's transaction history in a RecyclerView and handles each item's pay-now,
 * delete, receipt and reversal actions. Every onResume rebuilds Prefs and calls fetchTransactions,
 * which starts a HistoryLoader when the device is online; the loader requests the history through
 * RemitRepo and fills the adapter, balance row and empty view. Pay-now and delete go through
 * Retrofit callbacks, and the static helpers take the fragment as an explicit argument, sharing
 * its progressDialog and the static toast. Error results pass through handleApiError, which turns
 * resolved codes into a dialog, the empty-state text or a toast.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.TransactionAdapter;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.dialog.ErrorBottomSheetDialog;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.ResultCallback;
import com.normelix.HelloFinSurv.listener2.OnResultListener;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.model.DeleteTransactionErrorResponce;
import com.normelix.HelloFinSurv.model.DeleteTransactionRequest;
import com.normelix.HelloFinSurv.model.DeleteTransactionResponce;
import com.normelix.HelloFinSurv.model.PayNowRequest;
import com.normelix.HelloFinSurv.model.ReceiptActivityReversalFragmentBundle;
import com.normelix.HelloFinSurv.model.TransactionHistroyResponce;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.request.PaymentUrlRequest;
import com.normelix.HelloFinSurv.network.request.TransactionRequest;
import com.normelix.HelloFinSurv.network.response.PaymentUrlResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.NewCustomDialog;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public class TransactionsFragment extends Fragment implements TransactionAdapter.OnTransactionActionListener {
    /**
     * Used as the index of the first message read from a delete error body.
     */
    public static final int DEFAULT_FLAG = 0;

    Prefs prefs;
    Button refreshButton;
    TextView emptyView;
    LinearLayout.LayoutParams itemLayoutParams;
    public RecyclerView recyclerView;
    private LinearLayout balanceLayout;
    private View rootView;
    TextView balanceView;
    private ReversalListener listener;
    ResultCallback paymentHandler;
    /**
     * Unfinished tasks in this list are cancelled, and the list emptied, in onDestroyView.
     */
    private List<AsyncTask> asyncTasks = new ArrayList<AsyncTask>();
    TransactionAdapter adapter;
    /**
     * Replaced by a fresh list on each successful history load and handed to a new adapter.
     */
    private ArrayList<TransactionHistroyResponce.Transaction> transactions;

    ProgressDialog progressDialog;
    /**
     * Static so the static helpers can show messages. It is recreated in each onCreateView with
     * the application context, and every use replaces its text with setText before show.
     */
    static Toast toast;

    public interface ReversalListener {
        void onReversal(ReceiptActivityReversalFragmentBundle bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both callbacks stay null when the host does not implement them, and every use in this
        // class checks for null first.
        if (context instanceof ReversalListener) {
            this.listener = (ReversalListener)context;
        }

        if (context instanceof ResultCallback) {
            paymentHandler = (ResultCallback)context;
        }
    }

    /**
     * Runs only because onCreateView calls setHasOptionsMenu(true), and it reads prefs, which
     * onCreateView sets. The journey item is always hidden.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem journeyItem = menu.findItem(R.id.action_journey);
        MenuItem sofItem;
        if (journeyItem != null) {
            journeyItem.setVisible(false);
        }

        MenuItem addRecipientItem = menu.findItem(R.id.action_addrecipient);
        if (addRecipientItem != null) {
            // The add-recipient item is shown exactly when image capture is enabled.
            if (this.prefs.getCaptureImagesEnabled()) {
                addRecipientItem.setVisible(true);
            } else {
                addRecipientItem.setVisible(false);
            }
        }

        sofItem = menu.findItem(R.id.action_sof);
        // For a FECA customer the SOF item is hidden once documents are uploaded, or while the
        // upload service runs and the database reports an upload in progress for this HG id. Every
        // other case shows it.
        if (sofItem != null) {
            if (this.prefs.isFeca()) {
                if (this.prefs.getSofDocsUploaded()) {
                    sofItem.setVisible(false);
                } else if (SOFUploadService.isRunning(this.getActivity()) && ConsumerDatabaseHelper.getInstance(this.getContext()).isSofDocUploadInProgress(this.prefs.getHgId())) {
                    sofItem.setVisible(false);
                } else {
                    sofItem.setVisible(true);
                }
            } else {
                sofItem.setVisible(true);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_transactions, container, false);
        this.progressDialog = new ProgressDialog(this.getActivity());
        new Validation();
        this.refreshButton = this.rootView.findViewById(R.id.transactions_refresh);
        this.refreshButton.setOnClickListener(new TransactionsRefreshClickListener(this));
        // Created with no text; each message sets its text just before showing.
        toast = Toast.makeText(this.getActivity().getApplicationContext(), null, Toast.LENGTH_LONG);
        this.prefs = new Prefs(this.getActivity());
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // setMargins takes pixels, so this leaves 5 px on the left and right.
        this.itemLayoutParams.setMargins(5, 0, 5, 0);
        this.emptyView = this.rootView.findViewById(R.id.transactions_empty_view);


        this.balanceLayout = this.rootView.findViewById(R.id.transactions_balance_layout);
        this.balanceView = this.rootView.findViewById(R.id.transactions_balance);
        // The empty view stays hidden until a history load or an error decides to show it.
        emptyView.setVisibility(View.INVISIBLE);
        this.setHasOptionsMenu(true);
        return this.rootView;
    }

    static void payNow(TransactionsFragment fragment, String referenceNumber, int position) {
        BankingApi api = RetrofitClientFactory.createApi(BankingApi.class);
        PayNowRequest request = new PayNowRequest();
        request.setAccessToken(fragment.prefs.getAccessToken());
        request.setSource(fragment.prefs.getIMEI());
        request.setTransactionReferenceNumber(referenceNumber);
        request.setClientId(fragment.prefs.getCustomerId());
        // The dialog is not cancelable, so it stays up until whatever handles the pay-now response
        // dismisses it.
        fragment.progressDialog.setMessage(fragment.getString(R.string.transaction_pay_now_status));
        fragment.progressDialog.setIndeterminate(false);
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
        api.payNow(request).enqueue(new PayNowCallback(fragment, referenceNumber, position));
    }

    public void confirmDelete(String referenceNumber) {
        // A null reference opens no dialog; the confirm listener carries the reference used for
        // the delete.
        if (referenceNumber != null) {
            new MessageDialog(this.getActivity(), new TransactionDeleteConfirmListener(this, referenceNumber), new TransactionsDialogCallback(this), "", this.getString(R.string.transaction_delete_confirm), this.getString(R.string.ok), this.getString(R.string.cancel), true).show();
        }
    }

    static void deleteTransaction(final TransactionsFragment fragment, String referenceNumber) {
        String wso2AccessToken = fragment.prefs.getWso2AccessToken();

        // Deletion uses the WSO2 token as a Bearer header, not the access token used by the other
        // requests.
        BankingApi api = RetrofitClientFactory.createBankingApi(BankingApi.class, "Bearer " + wso2AccessToken);
        DeleteTransactionRequest request = new DeleteTransactionRequest();
        request.setChannel("customerApp");
        request.setHelloPaisaTransactionAuditLogUpdatedBy(fragment.prefs.getHgId());
        fragment.progressDialog.setMessage(fragment.getString(R.string.delete_transaction) + " ...");
        fragment.progressDialog.setIndeterminate(false);
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.show();
        // Spaces are stripped for the request path, so "AB 12 34" is sent as "AB1234", while the
        // callback receives the reference as given.
        api.cancelTransaction(referenceNumber.replace(" ", ""), request).enqueue(new CancelTransactionCallback(fragment, referenceNumber));
    }

    static void onDeleteTransactionResponse(TransactionsFragment fragment, Response response, String referenceNumber) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        // Success needs a non-null body that reports success; anything else goes to the error
        // branch.
        if (response.body() != null && ((DeleteTransactionResponce)response.body()).isSucess()) {
            fragment.fetchTransactions();
            toast.setText(fragment.getResources().getString(R.string.delete_transaction_success));
            toast.show();
            // The list is hidden while the reload runs. A successful load makes it visible again,
            // but if fetchTransactions finds the device offline it stays hidden.
            fragment.recyclerView.setVisibility(View.INVISIBLE);
            HashMap<String, Object> eventData = new HashMap<>();
            eventData.put("referenceNumber", referenceNumber.replace(" ", ""));
            AnalyticsManager.getInstance().trackEvent("PENDING_TRANSACTION_DELETED", eventData);
        } else {
            String errorMessage = "";
            DeleteTransactionErrorResponce errorResponse = null;

            try {
                Gson gson = new Gson();
                errorResponse = (DeleteTransactionErrorResponce)gson.fromJson(response.errorBody().string(), DeleteTransactionErrorResponce.class);
                errorMessage = (String)errorResponse.getErrorMessages().get(DEFAULT_FLAG);
            } catch (Exception e) {
                // an unreadable error body falls back to the generic message below
            }

            // A body that parses but has an empty first message still gets the generic delete
            // error.
            if (errorResponse != null && !TextUtils.isEmpty(errorMessage)) {
                if (toast != null) {
                    toast.setText(errorMessage);
                    toast.show();
                }
            } else if (toast != null) {
                toast.setText(fragment.getResources().getString(R.string.delete_transaction_error));
                toast.show();
            }
        }

    }

    /**
     * Acts only on ApiResult.Error; any other result passes through with no effect.
     */
    static void handleApiError(TransactionsFragment fragment, ApiResult apiResult) {

        if (apiResult instanceof ApiResult.Error) {
            ApiResult.Error error = (ApiResult.Error) apiResult;
            int errorCode;
            String message;

            if (error.getException() instanceof ApiErrors.UnHandledException) {
                errorCode = error.getParsedErrorBody().getResolvedCode();
                // Code 5247 uses the pay-now text, 9999 shows the server's own detail, and other
                // codes are looked up in ErrorCodes. Code 5278 is treated as "no transactions": it
                // shows the empty-state text, dismisses the fragment's dialog and returns without
                // opening a message dialog.
                if (errorCode == 5247) {
                    message = fragment.getResources().getString(R.string.pay_now_error);
                } else if (errorCode == 5278) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.emptyView.setText(fragment.getString(R.string.transactionsReceiptMessageOnEmptyData));
                    fragment.progressDialog.dismiss();
                    return;
                } else if (errorCode == 9999) {
                    message = error.getParsedErrorBody().getResolvedDetail();
                } else {
                    message = ErrorCodes.getErrorMessage(errorCode, fragment.getActivity());
                }

                // The OK listener receives the resolved code so it can act on it, such as 5247.
                TransactionsLoadErrorOkListener confirmListener = new TransactionsLoadErrorOkListener(fragment, errorCode);
                TransactionsLoadErrorCancelListener cancelListener = new TransactionsLoadErrorCancelListener(fragment);
                (new MessageDialog(fragment.getActivity(), confirmListener, cancelListener, "", message, fragment.getString(R.string.ok), "", false)).show();
            } else if (error.getException() instanceof ApiErrors.TimeOutError) {
                toast.setText(fragment.getString(R.string.connection_timed_out));
                toast.show();
            } else if (!(error.getException() instanceof ApiErrors.CoRoutineCancelException)) {
                toast.setText(fragment.getString(R.string.errorMessageUnhandledException));
                toast.show();
            }
        }
    }

    static void handleErrorCode(TransactionsFragment fragment, int errorCode) {
        // Only 5247 reaches the payment handler; every other code, or a missing handler, does
        // nothing.
        if (errorCode == 5247 && fragment.paymentHandler != null) {
            fragment.paymentHandler.onFailure();
        }
    }

    public void confirmPayNow(String referenceNumber, int position) {
        if (referenceNumber != null) {
            // Cancel gets a retry listener for the item's position rather than a plain dismiss.
            MessageDialog dialog = new MessageDialog(this.getActivity(), new TransactionDialogConfirmListener(this, referenceNumber, position), new TransactionItemRetryListener(this, position), "", this.getString(R.string.transaction_payment_confirm_msg), this.getString(R.string.ok), this.getString(R.string.cancel), true);
            dialog.show();
        }

    }

    public void onDestroyView() {
        Iterator iterator = this.asyncTasks.iterator();

        while(iterator.hasNext()) {
            AsyncTask task = (AsyncTask)iterator.next();
            // Tasks that have not finished are cancelled with interruption before the view is torn
            // down, and the list is cleared so nothing is cancelled twice.
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }

        this.asyncTasks.clear();
        super.onDestroyView();
    }


    /**
     * Whatever caused the failure, the user sees the timed-out message.
     */
    static void onRequestFailure(TransactionsFragment fragment) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        if (toast != null) {
            toast.setText(fragment.getResources().getString(R.string.connection_timed_out));
            toast.show();
        }
    }

    /**
     * The result comes back through onPayNowResult, which hands the payment URL to resultListener.
     */
    private void requestReceipt(String hpTransactionId, OnResultListener resultListener) {
        this.progressDialog.setMessage(this.getString(R.string.state_retrieving_receipt) + " ...");
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        PaymentUrlRequest request = new PaymentUrlRequest();
        request.setAccessToken(this.prefs.getAccessToken());
        request.setSource(this.prefs.getIMEI());
        request.setClientId(this.prefs.getCustomerId());
        request.setHpTransactionId(hpTransactionId);
        (new RemitRepo()).getPaymentUrl(request, result -> onPayNowResult(resultListener, hpTransactionId, result));
    }

    public void onPayNowResult(OnResultListener resultListener, String hpTransactionId, ApiResult apiResult) {
        // The dialog is dismissed before the attachment check, so it does not stay on screen when
        // the fragment has been detached.
        this.progressDialog.dismiss();
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (apiResult instanceof ApiResult.Success) {
            ApiResult.Success success = (ApiResult.Success)apiResult;
            PaymentUrlResponse response = (PaymentUrlResponse)success.getData();
            // A success with no response body does nothing beyond closing the dialog.
            if (response != null) {
                resultListener.onResult(response.getPaymentUrl());
            }
        } else if (apiResult instanceof ApiResult.Error) {
            ApiResult.Error error = (ApiResult.Error)apiResult;
            this.progressDialog.dismiss();
            final String errorMessage = error.getParsedErrorBody().getResolvedDetail();
            final int errorCode = error.getParsedErrorBody().getResolvedCode();
            ErrorBottomSheetDialog.newInstance(errorMessage, errorCode, () -> {
                // From the error sheet, 5247 reports failure to the payment handler. Any other
                // code requests the receipt again and opens the returned URL directly, whatever
                // the original listener was.
                if (errorCode == 5247) {
                    if (paymentHandler != null) {
                        paymentHandler.onFailure();
                    }
                } else {
                    requestReceipt(hpTransactionId, url -> openUrl(url));
                }
            } ).show(getActivity().getSupportFragmentManager(), "DialogErrorBottomSheet");

        }

    }

    private void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // The URL opens only if some app can handle ACTION_VIEW for it; otherwise an alert
        // explains the link could not be opened, and with no activity nothing happens.
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else if (getActivity() != null) {
            (new NewCustomDialog(getActivity(), TransactionsUrlAlertOkListener.instance,
                    TransactionsNoOpDialogListener.instance, "Alert", this.getString(R.string.payment_link_sharing_status), this.getString(R.string.ok), "", true)).show();
        }

    }

    public void onReceiptClicked(String url, String referenceNumber) {
        // A blank or whitespace-only URL, such as "  ", trims to empty, so the receipt URL is
        // fetched using the reference with spaces removed as the transaction id.
        if (TextUtils.isEmpty(url.trim())) {
            requestReceipt(referenceNumber.replace(" ", ""), receiptUrl -> {
                openUrl(receiptUrl);
            });
        } else {
            this.openUrl(url);
        }

    }

    public void notifyReversal(ReceiptActivityReversalFragmentBundle bundle) {
        if (this.listener != null) {
            this.listener.onReversal(bundle);
        }

    }

    public void onResume() {
        super.onResume();
        // Prefs are rebuilt and the history reloaded on every resume, so a return to this screen
        // always refreshes the list.
        this.prefs = new Prefs(this.getActivity());
        CustomerApplication.getInstance().trackScreen("Transactions Screen");
        this.fetchTransactions();
    }

    void fetchTransactions() {

        // Offline, no request is made; the user gets a no-internet toast and the list keeps its
        // current state.
        if (AppStatus.getInstance(getActivity()).isOnline(this.getActivity())) {
            new HistoryLoader().load();
        } else {
            if (toast != null) {
                toast.setText(this.getResources().getString(R.string.no_internet));
                toast.show();
            }
            Logger.e(this.getClass().getSimpleName() + " Home",
                "############################You are not online!!!!");
        }

    }

    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }

    public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.e("Transaction FRAGMENT ==== ", "isVisibleToUser && isResumed()");
    }

    /**
     * Has its own progress dialog, separate from the fragment's. totalAmount stays null unless a
     * load supplies it, which hides the balance row, and customerBalance defaults to "0.00".
     */
    private class HistoryLoader {
        private ProgressDialog progressDialog;
        String totalAmount = null;
        String customerBalance = "0.00";

        /**
         * Lets the static onTransactionsLoaded reach the enclosing fragment through a loader
         * reference.
         */
        private TransactionsFragment outer() {
            return TransactionsFragment.this;
        }

        static void onTransactionsLoaded(HistoryLoader loader, ApiResult apiResult) {
            if (apiResult instanceof ApiResult.Success) {
                TransactionHistroyResponce response = (TransactionHistroyResponce)((ApiResult.Success)apiResult).getData();
                // The response code arrives as a string and must be numeric, since
                // Integer.parseInt throws otherwise.
                int responseCode = Integer.parseInt(response.getResponseCode());
                response.getResponseDetail();
                if (responseCode == 200) {
                    loader.totalAmount = response.getTotalAmountToPay();
                    loader.customerBalance = response.getCustomerRemitBalance();
                    // The list is copied into a new ArrayList, so the adapter never shares the
                    // response's own list.
                    loader.outer().transactions = new ArrayList<>();
                    loader.outer().transactions.addAll(response.getTransactions());
                    loader.outer().emptyView.setVisibility(View.INVISIBLE);
                    loader.outer().recyclerView = (RecyclerView) loader.outer().rootView.findViewById(R.id.my_recycler_view);

                    // The adapter and views are set up only while the activity exists and is not
                    // finishing; otherwise the data is stored but not shown.
                    if(loader.outer().getActivity() != null && !loader.outer().getActivity().isFinishing()) {
                        loader.outer().recyclerView.setLayoutManager(new LinearLayoutManager(loader.outer().getActivity(), LinearLayoutManager.VERTICAL,
                            false));
                        loader.outer().recyclerView.setHasFixedSize(false);
                        loader.outer().adapter = new TransactionAdapter(loader.outer().getActivity(), loader.outer().transactions, loader.outer(), loader.outer().prefs, loader.customerBalance);
                        if (loader.outer().recyclerView.getVisibility() != View.VISIBLE) {
                            loader.outer().recyclerView.setVisibility(View.VISIBLE);
                        }

                        if (loader.totalAmount != null) {
                            loader.outer().balanceLayout.setVisibility(View.VISIBLE);
                            // The total is shown with a rand prefix, so "150.00" appears as "R
                            // 150.00".
                            loader.outer().balanceView.setText("R " + loader.totalAmount);
                        } else {
                            loader.outer().balanceLayout.setVisibility(View.GONE);
                        }

                        loader.outer().recyclerView.setAdapter(loader.outer().adapter);
                        // An empty history still gets an adapter, with the empty-state text shown
                        // over it.
                        if (loader.outer().transactions == null || loader.outer().transactions.size() == 0) {
                            loader.outer().emptyView.setVisibility(View.VISIBLE);
                            loader.outer().emptyView.setText(loader.outer().getString(R.string.transactionsReceiptMessageOnEmptyData));
                        }
                    }
                } else {
                    // 5278 in the body means no transactions. It returns early after closing the
                    // loader's dialog itself, skipping the shared dismiss at the end.
                    if (responseCode == 5278) {
                        loader.outer().emptyView.setVisibility(View.VISIBLE);
                        loader.outer().emptyView.setText(loader.outer().getString(R.string.transactionsReceiptMessageOnEmptyData));
                        loader.progressDialog.dismiss();
                        return;
                    }

                    loader.outer().emptyView.setVisibility(View.INVISIBLE);
                    // apiResult is a Success here, and handleApiError acts only on errors, so for
                    // other body codes this branch just hides the empty view.
                    handleApiError(loader.outer(), apiResult);
                }
            } else {
                loader.outer().emptyView.setVisibility(View.INVISIBLE);
                handleApiError(loader.outer(), apiResult);
            }

            // Closes the loader's dialog on each path that did not return early.
            loader.progressDialog.dismiss();
        }

        protected void load() {
            this.progressDialog = new ProgressDialog(TransactionsFragment.this.getActivity());
            this.progressDialog.setMessage(TransactionsFragment.this.getString(R.string.loading_transaction_history) + " ...");
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            TransactionRequest request = new TransactionRequest();
            request.setHpId(TransactionsFragment.this.prefs.getCustomerId());
            request.setAccessToken(TransactionsFragment.this.prefs.getAccessToken());
            request.setSource(TransactionsFragment.this.prefs.getIMEI());
            request.setClientId(TransactionsFragment.this.prefs.getCustomerId());
            // hpId and clientId both carry the customer id. isBankingCustomer is "true" only when
            // the stored flag equals 1.
            request.setNative("true");
            request.setIsBankingCustomer(TransactionsFragment.this.prefs.getIsBankingCustomer() == 1 ? "true" : "false");
            request.setHgId(TransactionsFragment.this.prefs.getHgId());
            (new RemitRepo()).getTransaction(request, new RemitRepo.RemitResultCallback() {
                @Override
                public void onResult(ApiResult<?> result) {
                    // Results that arrive after the fragment is detached or the activity is
                    // finishing are dropped, so no views are touched without an activity.
                    if(TransactionsFragment.this.getActivity() != null && !TransactionsFragment.this.getActivity().isFinishing() && TransactionsFragment.this.isAdded()) {
                        HistoryLoader.onTransactionsLoaded(HistoryLoader.this, result);
                    }

                }
            });
        }
    }
}
