/*
 * Builds a fixed list of eleven IdType entries in memory. getIdType creates fresh objects on each
 * call and adds them in id order, so the list index equals the id, from 0 to 10. The entries fall
 * into three groups by their flags: ids 0 to 2 set no flag, ids 3 to 6 set isSelfKYCMalaicha and
 * isSelfKYC, and ids 7 to 10 set only isSelfKYCUltraLite.
 */
package com.normelix.HelloFinSurv.kyc.model;

import java.util.ArrayList;
import java.util.List;

public class SelfSignUpData {


    /**
     * Returns a new, mutable ArrayList on each call, so a caller may sort or filter it without
     * affecting other callers.
     */
    public static List<IdType> getIdType() {

        List<IdType> idList = new ArrayList<>();

        // Base group: ids 0 to 2 cover RSA ID, Passport and Asylum with all three flags 0, so a
        // filter that requires any flag to be 1 leaves them out.
        IdType idTypeRsa = new IdType();
        idTypeRsa.id = 0;
        idTypeRsa.description = "RSA ID";
        idTypeRsa.displayDescription = "South African Id";
        idTypeRsa.category = "RSA ID";
        idTypeRsa.isSelfKYCMalaicha = 0;
        idTypeRsa.updated = "2017-03-24 13:48:44";
        idTypeRsa.isSelfKYCUltraLite = 0;
        idTypeRsa.isSelfKYC = 0;

        idList.add(idTypeRsa);

        IdType idTypePassport = new IdType();
        idTypePassport.id = 1;
        idTypePassport.description = "Passport";
        idTypePassport.displayDescription = "Passport";
        idTypePassport.category = "Passport";
        idTypePassport.isSelfKYCMalaicha = 0;
        idTypePassport.updated = "2017-03-24 10:25:09";
        idTypePassport.isSelfKYCUltraLite = 0;
        idTypePassport.isSelfKYC = 0;
        idList.add(idTypePassport);

        IdType idTypeAsylum = new IdType();
        idTypeAsylum.id = 2;
        idTypeAsylum.description = "Asylum";
        idTypeAsylum.displayDescription = "Asylum";
        idTypeAsylum.category = "Asylum";
        idTypeAsylum.isSelfKYCMalaicha = 0;
        idTypeAsylum.updated = "2017-03-24 10:25:09";
        idTypeAsylum.isSelfKYCUltraLite = 0;
        idTypeAsylum.isSelfKYC = 0;
        idList.add(idTypeAsylum);

        // Lite group: ids 3 to 6 repeat the three base categories and add Other ID, with
        // isSelfKYCMalaicha and isSelfKYC both 1 and isSelfKYCUltraLite 0; filtering on isSelfKYC
        // == 1 yields exactly these four.
        IdType idTypeRsaLite = new IdType();
        idTypeRsaLite.id = 3;
        idTypeRsaLite.description = "RSA ID LITE";
        idTypeRsaLite.displayDescription = "South African Id";
        idTypeRsaLite.category = "RSA ID";
        idTypeRsaLite.isSelfKYCMalaicha = 1;
        idTypeRsaLite.updated = "2017-03-24 13:47:26";
        idTypeRsaLite.isSelfKYCUltraLite = 0;
        idTypeRsaLite.isSelfKYC = 1;
        idList.add(idTypeRsaLite);

        IdType idTypePassportLite = new IdType();
        idTypePassportLite.id = 4;
        idTypePassportLite.description = "PASSPORT LITE";
        idTypePassportLite.displayDescription = "Passport";
        idTypePassportLite.category = "Passport";
        idTypePassportLite.isSelfKYCMalaicha = 1;
        idTypePassportLite.updated = "2017-03-24 13:59:42";
        idTypePassportLite.isSelfKYCUltraLite = 0;
        idTypePassportLite.isSelfKYC = 1;
        idList.add(idTypePassportLite);

        IdType idTypeAsylumLite = new IdType();
        idTypeAsylumLite.id = 5;
        idTypeAsylumLite.description = "ASYLUM LITE";
        idTypeAsylumLite.displayDescription = "Asylum";
        idTypeAsylumLite.category = "Asylum";
        idTypeAsylumLite.isSelfKYCMalaicha = 1;
        idTypeAsylumLite.updated = "2017-03-24 13:47:26";
        idTypeAsylumLite.isSelfKYCUltraLite = 0;
        idTypeAsylumLite.isSelfKYC = 1;
        idList.add(idTypeAsylumLite);

        IdType idTypeOtherIdLite = new IdType();
        idTypeOtherIdLite.id = 6;
        idTypeOtherIdLite.description = "OTHER ID LITE";
        idTypeOtherIdLite.displayDescription = "Other Id";
        idTypeOtherIdLite.category = "Other ID";
        idTypeOtherIdLite.isSelfKYCMalaicha = 1;
        idTypeOtherIdLite.updated = "2017-03-24 13:47:26";
        idTypeOtherIdLite.isSelfKYCUltraLite = 0;
        idTypeOtherIdLite.isSelfKYC = 1;
        idList.add(idTypeOtherIdLite);

        // Ultra-lite group: ids 7 to 10 set only isSelfKYCUltraLite to 1, so filtering on that
        // flag yields these four in the order RSA ID, Passport, Asylum, Other ID.
        IdType idTypeRsaUltraLite = new IdType();
        idTypeRsaUltraLite.id = 7;
        idTypeRsaUltraLite.description = "RSA ID ULTRA LITE";
        // The display label here is RSA ID, while ids 0 and 3 show South African Id.
        idTypeRsaUltraLite.displayDescription = "RSA ID";
        idTypeRsaUltraLite.category = "RSA ID";
        idTypeRsaUltraLite.isSelfKYCMalaicha = 0;
        idTypeRsaUltraLite.updated = "2017-03-24 13:47:26";
        idTypeRsaUltraLite.isSelfKYCUltraLite = 1;
        idTypeRsaUltraLite.isSelfKYC = 0;
        idList.add(idTypeRsaUltraLite);

        IdType idTypePassportUltraLite = new IdType();
        idTypePassportUltraLite.id = 8;
        idTypePassportUltraLite.description = "Passport ULTRA LITE";
        idTypePassportUltraLite.displayDescription = "Passport";
        idTypePassportUltraLite.category = "Passport";
        idTypePassportUltraLite.isSelfKYCMalaicha = 0;
        idTypePassportUltraLite.updated = "2017-03-24 13:47:26";
        idTypePassportUltraLite.isSelfKYCUltraLite = 1;
        idTypePassportUltraLite.isSelfKYC = 0;
        idList.add(idTypePassportUltraLite);

        IdType idTypeAsylumUltraLite = new IdType();
        idTypeAsylumUltraLite.id = 9;
        idTypeAsylumUltraLite.description = "Asylum ULTRA LITE";
        idTypeAsylumUltraLite.displayDescription = "ASYLUM";
        // Category is upper-case ASYLUM here while ids 2 and 5 use Asylum, so a case-sensitive
        // comparison treats them as different categories.
        idTypeAsylumUltraLite.category = "ASYLUM";
        idTypeAsylumUltraLite.isSelfKYCMalaicha = 0;
        idTypeAsylumUltraLite.updated = "2017-03-24 13:47:26";
        idTypeAsylumUltraLite.isSelfKYCUltraLite = 1;
        idTypeAsylumUltraLite.isSelfKYC = 0;
        idList.add(idTypeAsylumUltraLite);

        IdType idTypeOtherIdUltraLite = new IdType();
        idTypeOtherIdUltraLite.id = 10;
        idTypeOtherIdUltraLite.description = "Other ID Ultra lite";
        idTypeOtherIdUltraLite.displayDescription = "Other Id";
        // Category Other Id differs in case from the Other ID used by id 6, so a case-sensitive
        // comparison keeps them apart.
        idTypeOtherIdUltraLite.category = "Other Id";
        idTypeOtherIdUltraLite.isSelfKYCMalaicha = 0;
        idTypeOtherIdUltraLite.updated = "2017-03-24 13:47:26";
        idTypeOtherIdUltraLite.isSelfKYCUltraLite = 1;
        idTypeOtherIdUltraLite.isSelfKYC = 0;
        idList.add(idTypeOtherIdUltraLite);

        // Since ids run from 0 to 10 with no gaps and in order, a caller holding an id can use it
        // directly as the list index.
        return idList;
    }
}
