/*
 * Request body that names one card by its tracking number, sent under the JSON key
 * cardTrackingNumber; the value stays null until it is set.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class CheckCardStatusRequest {
    @SerializedName("cardTrackingNumber")
    private String cardTrackingNumber;

    public String getCardTrackingNumber() {
        return this.cardTrackingNumber;
    }

    public void setCardTrackingNumber(String cardTrackingNumber) {
        this.cardTrackingNumber = cardTrackingNumber;
    }
}
