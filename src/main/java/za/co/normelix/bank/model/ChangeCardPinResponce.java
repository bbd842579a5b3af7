/*
 * Gson model of the PIN-change reply. It has a data object holding pinChangeRequestId and a result
 * object holding responseCode and responseDescription. Either part stays null when its key is
 * absent from the JSON.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

public class ChangeCardPinResponce {
    @SerializedName("data")
    private Data data;

    @SerializedName("result")
    private Result result;

    /**
     * Declared static, so Gson can create it without an enclosing ChangeCardPinResponce instance.
     */
    public static class Data {

        @SerializedName("pinChangeRequestId")
        private String pinChangeRequestId;

        public String getPinChangeRequestId() {
            return this.pinChangeRequestId;
        }

        public void setPinChangeRequestId(String pinChangeRequestId) {
            this.pinChangeRequestId = pinChangeRequestId;
        }
    }

    /**
     * Inside this class the name Result refers to this nested type, which shadows the imported
     * Result. getResult and setResult therefore work with these two string fields.
     */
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
