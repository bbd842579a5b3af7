package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a customer's personal details.
 */
public class PersonalDetail {
    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
