/*
 * Callbacks that deliver the loaded list of bill countries, a generic success or an error
 * response, added to LoginView's calls.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.billpayment.data.BillCountryData;
import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;

import java.util.List;

public interface CountryView extends LoginView {

    void onSuccess(Object obj);

    void onError(ErrorResponse error);

    void onCountriesLoaded(List<BillCountryData> list);
}
