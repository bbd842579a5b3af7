/*
 * Holds nine string values in one mutable object: a type and document type, a description and
 * amount, and employment details such as occupation, employer name, employer contact and
 * employment type. Nothing is parsed or checked. Every field starts null, and each setter stores
 * its argument as given, so each getter returns exactly what was last set.
 */
package com.normelix.HelloFinSurv.model;

public class SOFScreenModel {

    /**
     * The fields have package-level access, so any class in this package can read or write them
     * directly and skip the setters.
     */
    String type;
    String docType;

    String desc;
    /**
     * Amount is kept as text, so any numeric check or conversion has to happen where the value is
     * used.
     */
    String amount;

    String employmentOccupation;
    String employerName;
    String employerContact;
    String selectedSourceOfFundChild;
    String employmentType;

    /**
     *Getters
     */
    public String getType() {
        return type;
    }
    public String getDocType() {
        return docType;
    }

    public String getAmount() {
        return amount;
    }
    public String getDesc() {
        return desc;
    }

    public String getEmployerContact() {
        return employerContact;
    }
    public String getEmploymentOccupation() {
        return employmentOccupation;
    }
    public String getEmployerName() {
        return employerName;
    }
    public String getEmploymentType() {
        return employmentType;
    }

    public String getSelectedSourceOfFundChild() {
        return selectedSourceOfFundChild;
    }


    /**
     *Setters
     */
    public void setType(String type) {
        this.type = type;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setEmploymentOccupation(String employmentOccupation) {
        this.employmentOccupation = employmentOccupation;
    }
    public void setEmployerContact(String employerContact) {
        this.employerContact = employerContact;
    }
    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }
    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public void setSelectedSourceOfFundChild(String selectedSourceOfFundChild) {
        this.selectedSourceOfFundChild = selectedSourceOfFundChild;
    }


}
