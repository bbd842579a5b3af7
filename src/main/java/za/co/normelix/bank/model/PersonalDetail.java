package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a customer's personal details.
 */
public class PersonalDetail {
    @SerializedName("title")
    private String title = null;

    @SerializedName("firstName")
    private String firstName = null;

    @SerializedName("lastName")
    private String lastName = null;

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
