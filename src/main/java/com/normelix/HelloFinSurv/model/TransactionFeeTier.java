/*
 * Mutable holder for one tier's cap, transaction fee and VAT as doubles, set together by the
 * constructor and changeable one by one through setters; no fee arithmetic or range checks happen
 * here.
 */
package com.normelix.HelloFinSurv.model;

public class TransactionFeeTier {

    private double cap, transactionFee, vat;

    public TransactionFeeTier(double cap, double transactionFee, double vat) {
        this.cap = cap;
        this.transactionFee = transactionFee;
        this.vat = vat;
    }

    public double getCap() {
        return cap;
    }

    public void setCap(double cap) {
        this.cap = cap;
    }

    public double getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }
}
