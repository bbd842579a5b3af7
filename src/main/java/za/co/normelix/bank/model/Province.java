package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one province of the reference data.
 */
public class Province {
    @SerializedName("provinceDescription")
    private String provinceDescription = null;

    public String getProvinceDescription() {
        return provinceDescription;
    }
}
