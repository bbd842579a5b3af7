/*
 * Dispatches lifecycle events to a BasePresenter's annotated methods without reflection. The onAny
 * flag path calls onAny alone, ON_CREATE calls onAttach, ON_DESTROY calls onDetach, and other
 * events call nothing.
 */
package za.co.normelix.bank.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    final BasePresenter mReceiver;

    BasePresenter_LifecycleAdapter(BasePresenter object) {
        mReceiver = object;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // A supplied logger must approve each call, so a method reached through more than one
            // adapter runs only once per event; with no logger every call goes through.
            if (!hasLogger || logger.approveCall("onAny", 1)) {
                mReceiver.onAny();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onAttach", 1)) {
                mReceiver.onAttach();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDetach", 1)) {
                mReceiver.onDetach();
                return;
            }
            return;
        }
    }
}
