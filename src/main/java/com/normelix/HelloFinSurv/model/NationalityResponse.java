/*
 * Decodes a reply whose "Nationalities" array becomes a list of the nested Nationalities class, on
 * top of whatever BaseResponse declares.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import za.co.normelix.bank.model.BaseResponse;

public class NationalityResponse extends BaseResponse {


    @SerializedName("Nationalities")
    private ArrayList<Nationalities>listNationalities;

    public ArrayList<Nationalities> getListlistNationalities() {
        return listNationalities;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through the
     * getter.
     */
    public void setListlistNationalities(ArrayList<Nationalities> listPerformance) {
        this.listNationalities = listPerformance;
    }

    /**
     * Prints the list under the label "listPerformance". Its elements print in Object's default
     * form, because Nationalities has no toString.
     */
    @Override
    public String toString() {
        return "NationalityResponse{" +
                "listPerformance=" + listNationalities +
                '}';
    }

    /**
     * Narrower than Nationality: it reads only code, id and nationalityDescr, using the same keys,
     * and Gson skips any other keys in each element.
     */
    public static class Nationalities {

        @SerializedName("code")
        private String code;

        @SerializedName("id")
        private int id;


        @SerializedName("nationalityDescr")
        private String nationalityDescr;

        public  String getCode() {
            return code;
        }

        public int getId() {
            return id;
        }

        public String getNationalityDescr() {
            return nationalityDescr;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNationalityDescr(String nationalityDescr) {
            this.nationalityDescr = nationalityDescr;
        }
    }

}
