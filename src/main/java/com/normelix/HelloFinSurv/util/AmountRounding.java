package com.normelix.HelloFinSurv.util;

/**
 * Brings an amount to a multiple of a step: "floor" goes down to the multiple at or below it,
 * "ceil" up to the one at or above it, and "round" (any other mode) to the nearest one, halves
 * going up. A step of 0 or less leaves the amount as it is.
 */
public final class AmountRounding {

    private AmountRounding() {
    }

    public static int toMultiple(int amount, int step, String mode) {
        if (step <= 0) {
            return amount;
        }
        if ("floor".equals(mode)) {
            return Math.floorDiv(amount, step) * step;
        }
        if ("ceil".equals(mode)) {
            return -Math.floorDiv(-amount, step) * step;
        }
        return Math.floorDiv(amount + step / 2, step) * step;
    }
}
