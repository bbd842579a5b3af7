/*
 * Callback contract with three outcomes: success with the parsed object, a failure described by an
 * ErrorResult, or a thrown Throwable.
 */
package com.normelix.HelloFinSurv.model;

public interface RetrofitCallBack<T> {

    void onSuccess(T object);

    void onFailure(ErrorResult errorResult);

    void onExceptionThrow(Throwable throwable);
}
