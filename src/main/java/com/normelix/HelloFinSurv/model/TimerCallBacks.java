/*
 * Callback pair: onTick receives the milliseconds until finish, and onFinish takes no arguments.
 */
package com.normelix.HelloFinSurv.model;

public interface TimerCallBacks {
    void onTick(long millisUntilFinished);
    void onFinish();
}
