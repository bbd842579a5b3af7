/*
 * Carries the twelve text values of a receipt reversal between Android components as a Parcelable.
 * getInstance builds an instance through the private constructor and the setters. The Parcel
 * constructor rebuilds one from a parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel stores values by position, not by name. That order is
 * ForeignAmount, Rate, ExchangeRateMargin, CommissionAmount, TransactionFee, VAT, RefNo,
 * ForeignCur, TransactionFeePercentage, InvoiceNo, TransactionFeeVat, ReportedLocalAmount. The
 * fields are public and mutable, so they can change through the setters or by direct assignment.
 */
package com.normelix.HelloFinSurv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptActivityReversalFragmentBundle implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR to rebuild instances. createFromParcel
     * hands the parcel to the protected constructor, and newArray returns an empty typed array of
     * the requested size.
     */
    public static final Creator<ReceiptActivityReversalFragmentBundle> CREATOR = new Creator<ReceiptActivityReversalFragmentBundle>() {
        public ReceiptActivityReversalFragmentBundle createFromParcel(Parcel source) {
            return new ReceiptActivityReversalFragmentBundle(source);
        }

        public ReceiptActivityReversalFragmentBundle[] newArray(int size) {
            return new ReceiptActivityReversalFragmentBundle[size];
        }
    };
    /**
     * The fields are declared in a different order from the parcel sequence. Only the order used
     * in writeToParcel and the Parcel constructor matters for transport.
     */
    public String CommissionAmount;
    public String ExchangeRateMargin;
    public String ForeignAmount;
    public String ForeignCur;
    public String InvoiceNo;
    public String RefNo;
    public String Rate;
    public String TransactionFee;
    public String TransactionFeePercentage;
    public String TransactionFeeVat;
    public String VAT;
    public String ReportedLocalAmount;

    /**
     * Private, so code outside the class can only get instances through getInstance or CREATOR.
     */
    private ReceiptActivityReversalFragmentBundle() {

    }

    /**
     * Reads each value back in exactly the order writeToParcel wrote it. Moving one read, for
     * example swapping Rate and ExchangeRateMargin, would silently put each value in the other
     * field. A null written by writeString comes back as null.
     */
    protected ReceiptActivityReversalFragmentBundle(Parcel in) {
        ForeignAmount = in.readString();
        Rate = in.readString();
        ExchangeRateMargin = in.readString();
        CommissionAmount = in.readString();
        TransactionFee = in.readString();
        VAT = in.readString();
        RefNo = in.readString();
        ForeignCur = in.readString();
        TransactionFeePercentage = in.readString();
        InvoiceNo = in.readString();
        TransactionFeeVat = in.readString();
        ReportedLocalAmount = in.readString();
    }

    /**
     * The parameter order differs from both the field declarations and the setter names. All
     * twelve parameters are Strings, so the compiler cannot catch two swapped arguments at a call
     * site. Each value, null included, is stored unchanged.
     */
    public static ReceiptActivityReversalFragmentBundle getInstance(
            String ForeignAmount, String Rate, String ExchangeRateMargin,
            String CommissionAmount, String TransactionFee, String VAT, String RefNo,
            String ForeignCur, String TransactionFeePercentage, String InvoiceNo,
            String TransactionFeeVat, String ReportedLocalAmount) {

        ReceiptActivityReversalFragmentBundle receiptActivityReversalFragmentBundle = new ReceiptActivityReversalFragmentBundle();
        receiptActivityReversalFragmentBundle.setForeignAmount(ForeignAmount);
        receiptActivityReversalFragmentBundle.setRate(Rate);
        receiptActivityReversalFragmentBundle.setExchangeRateMargin(ExchangeRateMargin);
        receiptActivityReversalFragmentBundle.setCommissionAmount(CommissionAmount);
        receiptActivityReversalFragmentBundle.setTransactionFee(TransactionFee);
        receiptActivityReversalFragmentBundle.setVAT(VAT);
        receiptActivityReversalFragmentBundle.setRefNo(RefNo);
        receiptActivityReversalFragmentBundle.setForeignCur(ForeignCur);
        receiptActivityReversalFragmentBundle.setTransactionFeePercentage(TransactionFeePercentage);
        receiptActivityReversalFragmentBundle.setInvoiceNo(InvoiceNo);
        receiptActivityReversalFragmentBundle.setTransactionFeeVat(TransactionFeeVat);
        receiptActivityReversalFragmentBundle.setReportedLocalAmount(ReportedLocalAmount);

        return receiptActivityReversalFragmentBundle;
    }

    public String getCommissionAmount() {
        return CommissionAmount;
    }

    public String getExchangeRateMargin() {
        return ExchangeRateMargin;
    }

    public String getForeignAmount() {
        return ForeignAmount;
    }

    public String getForeignCur() {
        return ForeignCur;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public String getRate() {
        return Rate;
    }

    public String getRefNo() {
        return RefNo;
    }

    public String getReportedLocalAmount() {
        return ReportedLocalAmount;
    }

    public String getTransactionFee() {
        return TransactionFee;
    }

    public String getTransactionFeePercentage() {
        return TransactionFeePercentage;
    }

    public String getTransactionFeeVat() {
        return TransactionFeeVat;
    }

    public String getVAT() {
        return VAT;
    }

    public void setCommissionAmount(String commissionAmount) {
        CommissionAmount = commissionAmount;
    }

    public void setExchangeRateMargin(String exchangeRateMargin) {
        ExchangeRateMargin = exchangeRateMargin;
    }

    public void setForeignAmount(String foreignAmount) {
        ForeignAmount = foreignAmount;
    }

    public void setForeignCur(String foreignCur) {
        ForeignCur = foreignCur;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public void setReportedLocalAmount(String reportedLocalAmount) {
        ReportedLocalAmount = reportedLocalAmount;
    }

    public void setTransactionFee(String transactionFee) {
        TransactionFee = transactionFee;
    }

    public void setTransactionFeePercentage(String transactionFeePercentage) {
        TransactionFeePercentage = transactionFeePercentage;
    }

    public void setTransactionFeeVat(String transactionFeeVat) {
        TransactionFeeVat = transactionFeeVat;
    }

    public void setVAT(String VAT) {
        this.VAT = VAT;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in the Parcel constructor, one writeString
        // per field, twelve in total.
        dest.writeString(ForeignAmount);
        dest.writeString(Rate);
        dest.writeString(ExchangeRateMargin);
        dest.writeString(CommissionAmount);
        dest.writeString(TransactionFee);
        dest.writeString(VAT);
        dest.writeString(RefNo);
        dest.writeString(ForeignCur);
        dest.writeString(TransactionFeePercentage);
        dest.writeString(InvoiceNo);
        dest.writeString(TransactionFeeVat);
        dest.writeString(ReportedLocalAmount);
    }
}
