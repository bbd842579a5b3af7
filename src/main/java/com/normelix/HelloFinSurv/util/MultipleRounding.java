package com.normelix.HelloFinSurv.util;

/**
 * Rounds an amount to a multiple of a configured step (the flexi-rate / bill-payment amount limits).
 * mode "round" goes to the nearest multiple, "floor" down, "ceil" up.
 */
public final class MultipleRounding {
    private MultipleRounding() {
    }

    public static int roundToMultiple(int value, int multiple, String mode) {
        if (multiple <= 0) {
            return value;
        }
        double steps = value / (double) multiple;
        if ("floor".equals(mode)) {
            return (int) Math.floor(steps) * multiple;
        } else if ("ceil".equals(mode)) {
            return (int) Math.ceil(steps) * multiple;
        }
        return (int) Math.round(steps) * multiple;
    }
}
