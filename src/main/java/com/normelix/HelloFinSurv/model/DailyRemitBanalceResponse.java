/*
 * Maps a Gson reply about today's remittance allowance. A data block carries the currency code,
 * rate and remaining amount, and a result block carries a response code and description. Both
 * nested blocks stay null when their key is missing from the JSON, so check each one before
 * reading from it.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class DailyRemitBanalceResponse {
    /**
     * Data and Result are static nested classes, so they can be created without an outer response
     * instance.
     */
    public static class Data {
        @SerializedName("currencyCode")
        private String currencyCode;
        /**
         * The rate and the remaining amount arrive as strings, not numbers, so any arithmetic
         * needs parsing first, and an empty or non-numeric value will fail at that parse.
         */
        @SerializedName("rate")
        private String rate;
        @SerializedName("remainingAmountToday")
        private String remainingAmountToday;

        public String getCurrencyCode() {
            return this.currencyCode;
        }

        public String getRate() {
            return this.rate;
        }

        public String getRemainingAmountToday() {
            return this.remainingAmountToday;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRemainingAmountToday(String remainingAmountToday) {
            this.remainingAmountToday = remainingAmountToday;
        }
    }

    public static class Result {
        @SerializedName("responseCode")
        private String responseCode;
        @SerializedName("responseDescription")
        private String responseDescription;

        public String getResponseCode() {
            return this.responseCode;
        }

        public String getResponseDescription() {
            return this.responseDescription;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseDescription(String responseDescription) {
            this.responseDescription = responseDescription;
        }
    }

    @SerializedName("data")
    private Data data;
    @SerializedName("result")
    private Result result;

    public Data getData() {
        return this.data;
    }

    public Result getResult() {
        return this.result;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
