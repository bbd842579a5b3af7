/*
 * Receives the reply to a login call through Gson: a first name, surname, msisdn, user id and
 * token, each read from the JSON key in its annotation. The getters and setters only store and
 * return these strings.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("FirstName")
    private String firstName;


    /**
     * Keys such as "HPToken" and "FirstName" are matched case-sensitively, so the JSON must use
     * this exact capitalisation; only "userId" starts lower-case.
     */
    @SerializedName("HPToken")
    private String hPToken;


    @SerializedName("Msisdn")
    private String msisdn= null;

    @SerializedName("Surname")
    private String surname= null;

    @SerializedName("userId")
    private String userId ;

    public String getFirstName() {
        return firstName;
    }

    public String getHPToken() {
        return hPToken;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getSurname() {
        return surname;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHPToken(String hPToken) {
        this.hPToken = hPToken;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }




}
