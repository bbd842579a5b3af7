package com.normelix.HelloFinSurv.kyc.model;

import com.google.gson.x.b;

public class IdType {

    public IdType() {

    }

    /**
     * Parameter order differs from field order. Updated comes between isSelfKYCMalaicha and the
     * ultra-lite flag.
     */
    public IdType(int Id, String Description, String displayDescription, String category, int isSelfKYCMalaicha, String Updated, int isSelfKYCFicaUltraLite, int isSelfKYC) {
        this.id = Id;
        this.description = Description;
        this.displayDescription = displayDescription;
        this.category = category;
        this.isSelfKYCMalaicha = isSelfKYCMalaicha;
        this.updated = Updated;
        // The isSelfKYCFicaUltraLite argument is stored in isSelfKYCUltraLite, whose annotation
        // key keeps the longer name.
        this.isSelfKYCUltraLite = isSelfKYCFicaUltraLite;
        this.isSelfKYC = isSelfKYC;
    }

    @b("Id")
    public int id;

    @b("Description")
    public String description;

    @b("DisplayDescription")
    public String displayDescription;

    @b("Category")
    public String category;

    @b("isSelfKYCMalaicha")
    public int isSelfKYCMalaicha;

    @b("Updated")
    public String updated;

    @b("isSelfKYCFicaUltraLite")
    public int isSelfKYCUltraLite;

    @b("isSelfKYC")
    public int isSelfKYC;
}
