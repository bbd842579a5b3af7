/*
 * Gson model that holds an account's signup date as a raw string, read from the JSON key
 * signupDate and null when that key is absent.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class AccountCreation {

    @SerializedName("signupDate")
    private String signupDate = null;

    public String getSignupDate() {
        return signupDate;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

}
