/*
 * Maps one city record from JSON whose keys are capitalised (City, Id, ProvinceId, Updated) and
 * links it to a province by a numeric id.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class Cities {

    @SerializedName("City")
    public String cityName;

    @SerializedName("Id")
    public int id;

    @SerializedName("ProvinceId")
    public int provinceId;

    @SerializedName("Updated")
    public String updated;

    public Cities() {

    }

    public Cities(int id, String cityName, int provinceId, String updated) {
        this.id = id;
        this.cityName = cityName;
        this.provinceId = provinceId;
        this.updated = updated;
    }
}
