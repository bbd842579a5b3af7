/*
 * Contract a screen offers its presenter: progress, error dialogs, view setup and a lifecycle
 * owner. Default methods do nothing unless overridden, and the alias defaults forward to
 * setProgressVisible or showErrorDialog.
 */
package za.co.normelix.bank.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import za.co.normelix.bank.utils.NetworkErrorType;

public interface BaseView {
    void setProgressVisible(boolean isVisible);

    /** The presenters' other names for setProgressVisible and showErrorDialog. */
    default void showProgress(boolean isVisible) {
        setProgressVisible(isVisible);
    }

    default void showLoading(boolean isVisible) {
        setProgressVisible(isVisible);
    }

    default void showNetworkError(NetworkErrorType errorType) {
        showErrorDialog(errorType);
    }

    Context getContext();

    default void showErrorDialog(NetworkErrorType errorType) {
    }
    default void showProcessedError(String title,String errorMessage) {
    }
    default void showProcessedErrorWithCode(String title,String errorMessage,String errorCode,int statusCode) {
    }

    /**
     * BaseFragment calls this after presenter registration and before loadData.
     */
    default void initViews() {
    }
    default void initListeners() {
    }

    /**
     * BaseFragment returns null here outside onViewCreated to onDestroyView.
     */
    LifecycleOwner getViewLifecycleOwner();
}
