/*
 * Plain holder for the details of a card request: how the card is delivered, the pick-up location
 * and address, the account and card numbers, and a reason code. It has no serialization
 * annotations, no equals or hashCode, and no checks. Every field starts null and holds whatever
 * its setter last stored.
 */
package za.co.normelix.bank.model;

public class CardRequestInformation {
    /**
     * These explicit null initializers match the Java default and only make the starting state
     * visible.
     */
    private String cardDeliveryMethod = null;
    private String cardPickUpLocation = null;
    private String cardPickUpAddress = null;
    private String accountNumber = null;
    private String reasonCode = null;
    private String cardNumber = null;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCardDeliveryMethod() {
        return cardDeliveryMethod;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardPickUpAddress() {
        return cardPickUpAddress;
    }

    public String getCardPickUpLocation() {
        return cardPickUpLocation;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCardDeliveryMethod(String cardDeliveryMethod) {
        this.cardDeliveryMethod = cardDeliveryMethod;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardPickUpAddress(String cardPickUpAddress) {
        this.cardPickUpAddress = cardPickUpAddress;
    }

    public void setCardPickUpLocation(String cardPickUpLocation) {
        this.cardPickUpLocation = cardPickUpLocation;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
