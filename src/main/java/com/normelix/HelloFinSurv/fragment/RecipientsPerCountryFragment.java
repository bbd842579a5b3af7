package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.RecipientBankAdapter;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.BaseTabActivity;
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest;
import com.normelix.HelloFinSurv.model.CalculateTransactionRequest;
import com.normelix.HelloFinSurv.model.RecipientsPerCountryFragmentBundel;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.FxApi;
import com.normelix.HelloFinSurv.network.RetrofitClient;
import com.normelix.HelloFinSurv.network.request.CheckRemittanceRequest;
import com.normelix.HelloFinSurv.network.request.FxServiceRequest;
import com.normelix.HelloFinSurv.network.request.GetBeneficiariesCountryRequest;
import com.normelix.HelloFinSurv.network.response.Beneficary;
import com.normelix.HelloFinSurv.network.response.CheckRemittanceResponse;
import com.normelix.HelloFinSurv.network.response.FxServiceResponse;
import com.normelix.HelloFinSurv.network.response.GetBeneficiariesCountryResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Prefs;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The saved recipients of one country, each with its rate. Tapping a recipient asks for an offer,
 * calculates the amounts, checks the limits and opens the confirmation screen.
 */
public class RecipientsPerCountryFragment extends Fragment {

    public static final String TAG = RecipientsPerCountryFragment.class.getSimpleName();
    private static final int CUSTOMER_STATUS_LOGGING_OFF = 5247;

    /** Set by RecipientBankAdapter when a row is tapped. */
    public static String partnerId;
    public static String beneficiaryId;
    public static String recipientName;
    public static String bankId;
    public static String beneficiaryAccount;
    static Toast toast;

    Prefs prefs;
    ProgressDialog progressDialog;
    ListView recipientsList;
    TextView emptyText;

    String currencyCode;
    String countryId;
    String actualForeignAmount;
    String youGetAmount;
    String offerId;
    String purposeCode;
    int isMaxButtonClick;

    final DecimalFormat groupedDecimalFormat = new DecimalFormat("#,##0.00");
    final DecimalFormat groupedFormat = new DecimalFormat("#,##0.00");
    String rateLabelSecondary;
    String rateLabel;
    String feeLabel;
    String exchangeRate;
    Double receivedAmount;
    Double amountValue;
    Double amount;
    int amountInt;

    /** The host opens the add-recipient screen. */
    public interface RefreshListener {
        void refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        prefs = new Prefs(getActivity());
        if (getArguments() != null) {
            RecipientsPerCountryFragmentBundel bundel = getArguments().getParcelable("SendCashByCountryActivity");
            if (bundel != null) {
                currencyCode = bundel.getCurrencyCode();
                countryId = bundel.getCountryId();
                actualForeignAmount = bundel.getActualForeignAmount();
                youGetAmount = bundel.getYouGetAmount();
                exchangeRate = bundel.getExchangeRate();
                isMaxButtonClick = bundel.getIsMaxButtonClick();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recipients_per_country, container, false);
        recipientsList = rootView.findViewById(R.id.recipients_list);
        emptyText = rootView.findViewById(R.id.recipients_empty_text);
        toast = Toast.makeText(getActivity().getApplicationContext(), "", Toast.LENGTH_LONG);
        rootView.findViewById(R.id.recipients_close).setOnClickListener(new RecipientsCloseClickListener(this));
        rootView.findViewById(R.id.recipients_home).setOnClickListener(new HomeNavigationClickListener(this));
        rootView.findViewById(R.id.recipients_title).setOnClickListener(new RecipientsClickListener(this));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecipientsLoader.loadRecipients(new RecipientsLoader());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_recipients_per_country, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_recipient) {
            if (getActivity() instanceof RefreshListener) {
                ((RefreshListener) getActivity()).refresh();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Called by RecipientBankAdapter after it has set the static recipient fields. */
    public void fetchRecipientDetails() {
        RequestHolder.requestOffer(new RequestHolder());
    }

    /**
     * The offer reply: an offer id starts the calculation, anything else shows an error.
     */
    static void handleCalculateResponse(RecipientsPerCountryFragment fragment, ApiResult<?> apiResult) {
        if (apiResult instanceof ApiResult.Success) {
            FxServiceResponse response = (FxServiceResponse) ((ApiResult.Success) apiResult).getData();
            if (response != null && "200".equalsIgnoreCase(response.getResponseCode()) && response.getResponseDetail() != null) {
                fragment.offerId = "" + response.getResponseDetail().getOfferId();
                fragment.purposeCode = response.getResponseDetail().getTokenIdval();
                fragment.calculate();
            } else {
                fragment.progressDialog.dismiss();
                String code = response != null ? response.getResponseCode() : null;
                fragment.showErrorDialog(code != null && code.matches("-?\\d+") ? Integer.parseInt(code) : 9999,
                        fragment.getString(R.string.something_went_wrong));
            }
        } else if (apiResult instanceof ApiResult.Error) {
            fragment.progressDialog.dismiss();
            ApiResult.Error error = (ApiResult.Error) apiResult;
            if (error.getException() instanceof ApiErrors.UnHandledException) {
                fragment.showErrorDialog(error.getParsedErrorBody().getResolvedCode(),
                        error.getParsedErrorBody().getResolvedDetail().replace('*', '\n'));
            } else if (fragment.getActivity() != null && fragment.isAdded()) {
                Toast.makeText(fragment.getActivity().getApplicationContext(),
                        fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Calculates the amounts of the chosen offer; RecipientsCalculateCallback takes the reply. */
    void calculate() {
        CalculateTransactionRequest request = new CalculateTransactionRequest();
        request.setSource(prefs.getIMEI());
        request.setAccessToken(prefs.getAccessToken());
        request.setClientId(prefs.getCustomerId());
        request.setOfferId(Long.parseLong(offerId));
        request.setBeneficiaryId(Long.parseLong(beneficiaryId));
        request.setAmount(Double.valueOf(actualForeignAmount));
        request.setAmountCurrency(currencyCode);
        request.setCalculatedAmountCurrency("ZAR");
        RetrofitClient.getRetrofit().create(FxApi.class).calculateTransaction(request)
                .enqueue(new RecipientsCalculateCallback(this));
    }

    void showErrorDialog(int code, String message) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        if (code == CUSTOMER_STATUS_LOGGING_OFF) {
            message = getString(R.string.session_expired_drecip);
        }
        new MessageDialog(getActivity(), RecipientsCountryFirstNoopListener.instance,
                RecipientsCountrySecondNoopListener.instance, "", message, getString(R.string.ok), "", false).show();
    }

    /** Loads the recipients of the country. */
    class RecipientsLoader {
        final RecipientsPerCountryFragment outer = RecipientsPerCountryFragment.this;

        static void loadRecipients(RecipientsLoader loader) {
            RecipientsPerCountryFragment fragment = loader.outer;
            fragment.progressDialog = new ProgressDialog(fragment.getActivity());
            fragment.progressDialog.setMessage(fragment.getString(R.string.please_wait));
            fragment.progressDialog.setCancelable(false);
            fragment.progressDialog.show();
            GetBeneficiariesCountryRequest request = new GetBeneficiariesCountryRequest();
            request.setHpId(fragment.prefs.getCustomerId());
            request.setCountryId(fragment.countryId);
            request.setAccessToken(fragment.prefs.getAccessToken());
            request.setSource(fragment.prefs.getIMEI());
            request.setClientId(fragment.prefs.getCustomerId());
            request.setNative("true");
            new RemitRepo().getBeneficiaryCountry(request, new RecipientsResultCallback(loader));
        }

        static void onRecipientsLoaded(RecipientsLoader loader, ApiResult<?> result) {
            RecipientsPerCountryFragment fragment = loader.outer;
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
                return;
            }
            fragment.progressDialog.dismiss();
            GetBeneficiariesCountryResponse response = result instanceof ApiResult.Success
                    ? (GetBeneficiariesCountryResponse) ((ApiResult.Success) result).getData() : null;
            if (response == null || !"200".equalsIgnoreCase(response.getResponseCode())) {
                fragment.getActivity().runOnUiThread(new ShowMessageRunnable(loader));
                return;
            }
            ArrayList<HashMap<String, String>> items = new ArrayList<>();
            if (response.getBeneficaries() != null) {
                for (Beneficary beneficary : response.getBeneficaries()) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("Name", beneficary.getName());
                    item.put("BankDetails", beneficary.getBankDetails());
                    item.put("CurrencyCode", beneficary.getCurrencyCode());
                    item.put("Rate", beneficary.getRate());
                    item.put("RateZar", beneficary.getRateZar());
                    item.put("CountryId", beneficary.getCountryId() != null ? beneficary.getCountryId() : "" + fragment.countryId);
                    item.put("CountryCode", beneficary.getCountryCode());
                    item.put("PartnerId", beneficary.getPartnerId());
                    item.put("BeneficairyId", beneficary.getBeneficairyId());
                    item.put("BankId", beneficary.getBankId());
                    items.add(item);
                }
            }
            fragment.recipientsList.setAdapter(new RecipientBankAdapter(fragment.getActivity(), items, true, fragment));
            fragment.emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            fragment.recipientsList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** Asks for the offer of the chosen recipient. */
    class RequestHolder {
        final RecipientsPerCountryFragment fragment = RecipientsPerCountryFragment.this;

        static void requestOffer(RequestHolder holder) {
            RecipientsPerCountryFragment fragment = holder.fragment;
            fragment.progressDialog = new ProgressDialog(fragment.getActivity());
            fragment.progressDialog.setMessage(fragment.getString(R.string.please_wait));
            fragment.progressDialog.setCancelable(false);
            fragment.progressDialog.show();
            FxServiceRequest request = new FxServiceRequest();
            request.setFromValue("ZAR");
            request.setToValue(fragment.currencyCode);
            request.setGroupId("3");
            request.setHpId(fragment.prefs.getCustomerId());
            request.setPartnerId(partnerId);
            request.setCountryId(fragment.countryId);
            request.setBankId(bankId);
            request.setAccessToken(fragment.prefs.getAccessToken());
            request.setSource(fragment.prefs.getIMEI());
            request.setClientId(fragment.prefs.getCustomerId());
            request.setLatitude("0.0");
            request.setLongitude("0.0");
            request.setUseSpreadTiers("1");
            new RemitRepo().getFxServiceOffers(request, new RecipientOfferResultCallback(holder));
        }
    }

    /** Checks the limits of the calculated remittance, then opens the confirmation screen. */
    class RemittanceHandler {
        final RecipientsPerCountryFragment fragment = RecipientsPerCountryFragment.this;
        ProgressDialog progressDialog;

        RemittanceHandler(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        static void submitRemittance(RemittanceHandler handler) {
            RecipientsPerCountryFragment fragment = handler.fragment;
            if (handler.progressDialog == null) {
                handler.progressDialog = new ProgressDialog(fragment.getActivity());
                handler.progressDialog.setMessage(fragment.getString(R.string.please_wait));
                handler.progressDialog.setCancelable(false);
            }
            handler.progressDialog.show();
            CheckRemittanceRequest request = new CheckRemittanceRequest();
            request.setHpId(fragment.prefs.getCustomerId());
            request.setBeneficiaryId(beneficiaryId);
            request.setLocalAmount(String.valueOf(fragment.amountValue));
            request.setForeignAmount(fragment.youGetAmount);
            request.setForeignCurrency(fragment.currencyCode);
            request.setLocalCurrency("ZAR");
            request.setToken(fragment.purposeCode);
            request.setPartnerId(partnerId);
            request.setAccessToken(fragment.prefs.getAccessToken());
            request.setSource(fragment.prefs.getIMEI());
            request.setClientId(fragment.prefs.getCustomerId());
            request.setIsBankingCustomer(fragment.prefs.getIsBankingCustomer() == 1 ? "true" : "false");
            request.setHgId(fragment.prefs.getHgId());
            request.setTotalAmount(String.valueOf(fragment.amount));
            new RemitRepo().checkRemittance(request, new RecipientsRemitResultCallback(handler));
        }

        static void onRemittanceResult(RemittanceHandler handler, ApiResult<?> apiResult) {
            if (!(apiResult instanceof ApiResult.Success)) {
                return;
            }
            RecipientsPerCountryFragment fragment = handler.fragment;
            CheckRemittanceResponse response = (CheckRemittanceResponse) ((ApiResult.Success) apiResult).getData();
            if (response == null) {
                if (fragment.isAdded()) {
                    fragment.showErrorDialog(9999, fragment.getString(R.string.something_went_wrong));
                }
                return;
            }
            String status = response.getResponseCode();
            if ("200".equalsIgnoreCase(status)) {
                // Banking customers need a balance covering the outstanding amount plus the fee.
                boolean canProceed = true;
                if (fragment.prefs.getIsBankingCustomer() == 1) {
                    double balance = response.getCustomerBankBalance() != null ? response.getCustomerBankBalance().doubleValue() : -1.0;
                    double fee = response.getDepositFee() != null ? response.getDepositFee().doubleValue() : -1.0;
                    canProceed = balance >= fragment.receivedAmount + fee;
                }
                fragment.openConfirmScreen(canProceed);
            } else {
                String detail = response.getResponseDetail() != null ? response.getResponseDetail().replace('*', '\n')
                        : fragment.getString(R.string.something_went_wrong);
                fragment.showErrorDialog(status != null && status.matches("-?\\d+") ? Integer.parseInt(status) : 9999, detail);
            }
        }
    }

    void openConfirmScreen(boolean canProceed) {
        AddRemittanceRequest model = new AddRemittanceRequest();
        model.setHpId(prefs.getCustomerId());
        model.setBeneficiaryId(beneficiaryId);
        model.setLocalAmount(amount + "");
        model.setForeignAmount(youGetAmount);
        model.setForeignCurrency(currencyCode);
        model.setLocalCurrency("ZAR");
        model.setToken(purposeCode);
        model.setOfferId(offerId);
        model.setAccessToken(prefs.getAccessToken());
        model.setSource(prefs.getIMEI());
        model.setClientId(prefs.getCustomerId());
        model.setNative("true");
        // ID types 0 and 3 are sent as BOP code 401, all others as 416.
        String idType = prefs.getCustomerIdType();
        model.setBopCode(("0".equals(idType) || "3".equals(idType)) ? "401" : "416");
        model.setChannel("CustomerApp");
        model.setIsFullFica(prefs.isFeca() + "");
        String formattedLocal = groupedDecimalFormat.format(amountValue);
        String formattedForeign = groupedDecimalFormat.format(Double.valueOf(youGetAmount));
        TransactionConfirmScreenFragment confirm = TransactionConfirmScreenFragment.newInstance(model,
                amountValue + "", youGetAmount, formattedLocal, formattedForeign, formattedLocal, recipientName,
                false, canProceed, groupedDecimalFormat.format(receivedAmount), receivedAmount + "", exchangeRate,
                rateLabel, rateLabelSecondary, feeLabel, false);
        ((BaseTabActivity) getActivity()).replaceFragment(confirm, "TransactionConfirmScreenFragment");
    }
}
