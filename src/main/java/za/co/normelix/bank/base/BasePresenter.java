/*
 * Base for presenters that hold one view and follow its lifecycle once observeLifecycle registers
 * them: onAttach runs on ON_CREATE, onDetach on ON_DESTROY, and onAny on every event.
 */
package za.co.normelix.bank.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import za.co.normelix.bank.utils.NetworkErrorType;

public abstract class BasePresenter<V extends BaseView> implements LifecycleObserver {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void showError(String title, String errorMessage) {
        // Progress is hidden before the error dialog is shown; both error helpers keep this order.
        view.setProgressVisible(false);
        view.showProcessedError(title, errorMessage);
    }

    public void showErrorWithCode(String title, String errorMessage, String errorCode, int statusCode) {
        view.setProgressVisible(false);
        view.showProcessedErrorWithCode(title,errorMessage,errorCode,statusCode);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public abstract void onAny();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public abstract void onAttach();

    public abstract void onNetworkError(NetworkErrorType error);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public abstract void onDetach();

    public void observeLifecycle() {
        // Needs a non-null owner, so call it only while the view has one; BaseFragment has one
        // from onViewCreated to onDestroyView.
        view.getViewLifecycleOwner().getLifecycle().addObserver(this);
    }
}
