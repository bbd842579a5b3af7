/*
 * Stand-in for the unserved PIN keypad library: the listener that PinLockView tells of each change.
 */
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
