/*
 * Plain holder of four voucher and scratch card counts, each an int that reads 0 until its setter
 * is called.
 */
package com.normelix.HelloFinSurv.model;

public class RewardDetails {
    private int referalVouchers;
    private int viralVouchers;
    private int flexiVouchers;
    private int scratchCard;

    public int getFlexiVouchers() {
        return flexiVouchers;
    }

    public int getReferalVouchers() {
        return referalVouchers;
    }

    public int getScratchCard() {
        return scratchCard;
    }

    public int getViralVouchers() {
        return viralVouchers;
    }

    public void setFlexiVouchers(int flexiVouchers) {
        this.flexiVouchers = flexiVouchers;
    }

    public void setReferalVouchers(int referalVouchers) {
        this.referalVouchers = referalVouchers;
    }

    public void setScratchCard(int scratchCard) {
        this.scratchCard = scratchCard;
    }

    public void setViralVouchers(int viralVouchers) {
        this.viralVouchers = viralVouchers;
    }
}
