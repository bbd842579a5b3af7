package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one store where a card can be picked up.
 */
public class HpStores {
    @SerializedName("storeName")
    private String storeName = null;

    @SerializedName("address")
    private String address = null;

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }
}
