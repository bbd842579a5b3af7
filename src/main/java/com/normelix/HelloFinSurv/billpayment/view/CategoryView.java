/*
 * Callbacks that deliver the loaded bill categories, a generic success or an error response, added
 * to LoginView's calls.
 */
package com.normelix.HelloFinSurv.billpayment.view;

import com.normelix.HelloFinSurv.billpayment.data.CategoryData;
import com.normelix.HelloFinSurv.login.contract.LoginView;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;

import java.util.List;

public interface CategoryView extends LoginView {
    void onCategoriesLoaded(List<CategoryData> list);

    void onSuccess(Object obj);

    void onError(ErrorResponse error);
}
