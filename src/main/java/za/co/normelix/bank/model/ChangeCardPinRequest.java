/*
 * Request body with a card tracking number and an encrypted PIN, each written under a JSON key
 * equal to its field name.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class ChangeCardPinRequest {
    @SerializedName("cardTrackingNumber")
    private String cardTrackingNumber;
    /**
     * Carried as an opaque string; nothing in this class encrypts, decodes or checks it.
     */
    @SerializedName("encryptedPin")
    private String encryptedPin;

    public String getCardTrackingNumber() {
        return this.cardTrackingNumber;
    }

    public String getEncryptedPin() {
        return this.encryptedPin;
    }

    public void setCardTrackingNumber(String cardTrackingNumber) {
        this.cardTrackingNumber = cardTrackingNumber;
    }

    public void setEncryptedPin(String encryptedPin) {
        this.encryptedPin = encryptedPin;
    }
}
