package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.AddEnquieryResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.HashMap;

class CallMeBackResultCallback implements RemitRepo.RemitResultCallback {

  final CallMeBackFragment.MessageHolder request;

  CallMeBackResultCallback(CallMeBackFragment.MessageHolder request) {
    this.request = request;
  }

  @Override
  public void onResult(ApiResult<?> result) {
    CallMeBackFragment.MessageHolder connection = request;

    if (result instanceof ApiResult.Success) {
      AddEnquieryResponse addCredentialsResponse = (AddEnquieryResponse) ((ApiResult.Success<?>) result).getData();
      String responseDetail = addCredentialsResponse.getResponseDetail();

      if (responseDetail.equalsIgnoreCase("TRUE")) {

        connection.message = connection.fragment.getString(R.string.success_cmb);
        if (connection.fragment.country.toLowerCase().contains("increase") || connection.fragment.country.toLowerCase().contains("limit")) {
          HashMap<String, Object> params = new HashMap<>();
          params.put("Status", "Success");
          AnalyticsManager.getInstance().trackEvent("UPGRADE_INIT", params);
        }
        connection.fragment.spinner.setSelection(connection.fragment.items.size() - 1);
        connection.fragment.messageInput.getText().clear();
        connection.fragment.formValid = false;

        HashMap<String, String> httpParams = new HashMap<>();
        CustomerApplication.getInstance().trackEventWithParams("Call Me Back", "Call Me Back", "HP ID - " + connection.fragment.prefs.getCustomerId(), httpParams);

        // message dialog
        CallMeBackDialogListener positiveListener = new CallMeBackDialogListener(connection);
        CallMeBackCancelListener negativeListener = new CallMeBackCancelListener(connection);
        MessageDialog messageDialog = new MessageDialog(connection.fragment.getActivity(), positiveListener, negativeListener, "", connection.message,
                connection.fragment.getString(R.string.ok), "", false);
        messageDialog.show();
      } else {
        connection.message = connection.fragment.getString(R.string.error_cmb);
        if (connection.fragment.country.toLowerCase().contains("increase") || connection.fragment.country.toLowerCase().contains("limit")) {
          HashMap<String, Object> params = new HashMap<>();
          params.put("Status", "Failure");
          AnalyticsManager.getInstance().trackEvent("UPGRADE_INIT", params);
        }

        // message dialog
        CallMeBackConfirmListener positiveListener = new CallMeBackConfirmListener(connection);
        CallMeBackCloseListener negativeListener = new CallMeBackCloseListener(connection);

        HashMap<String, String> httpParams = new HashMap<>();
        CustomerApplication.getInstance().trackEventWithParams("Call Me Back", "Call Me Back Failed ", "Call Me Back Failed - " + connection.message, httpParams);
        MessageDialog messageDialog = new MessageDialog(connection.fragment.getActivity(), positiveListener, negativeListener, "", connection.message,
                connection.fragment.getString(R.string.ok), "", false);
        messageDialog.show();
      }
    } else if (result instanceof ApiResult.Error) {
      ApiResult.Error result_error = (ApiResult.Error) result;
      Object err = result_error.getException();
      if (err instanceof ApiErrors.UnHandledException) {
        int errCode = result_error.getParsedErrorBody().getResolvedCode();
        String errMsg = result_error.getParsedErrorBody().getResolvedDetail();

        CallMeBackFragment.showErrorDialog(connection.fragment, errCode, errMsg);
      } else if (!(err instanceof ApiErrors.CoRoutineCancelException)) {
        CallMeBackFragment.toast.setText(connection.fragment.getResources().getString(R.string.error_no_data));
        CallMeBackFragment.toast.show();
        Logger.e(connection.getClass().getSimpleName() + " ServiceHandler", "Couldn't get any data from the url");
      }
    }
    connection.fragment.hideProgress();
  }
}
