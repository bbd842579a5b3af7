/*
 * Holds fixed string names used for tracking: one self-KYC category, action names for KYC outcomes
 * and steps, OTP verification, image uploads and call-me requests, and one label for a mobile
 * number. The class holds constants only. Code that uses them sees only the string values, so
 * editing a value changes what is recorded, while renaming a constant does not.
 */
package com.normelix.HelloFinSurv.util;

public class EventNames {

    public static final String CATEGORY_SELF_KYC ="SELF KYC";

    //actions
    public static final String EVENT_KYC_FAILED ="KYC FAILED";
    public static final String EVENT_KYC_SUCCESS ="KYC SUCCESS";
    public static final String EVENT_KYC_STEP ="KYC STEP";

    /**
     * The _NEW step constants name each KYC step by its subject rather than by a number, in the
     * order profile, ID, address, terms, photo and sign.
     */
    public static final String EVENT_KYC_STEP_1_NEW ="KYC STEP PROFILE";
    public static final String EVENT_KYC_STEP_2_NEW ="KYC STEP ID";
    public static final String EVENT_KYC_STEP_3_NEW ="KYC STEP ADDRESS";
    public static final String EVENT_KYC_STEP_4_NEW ="KYC STEP TERMS";
    public static final String EVENT_KYC_STEP_5_NEW ="KYC STEP PHOTO";
    public static final String EVENT_KYC_STEP_6_NEW ="KYC STEP SIGN";
    public static final String EVENT_KYC_STEP_7_NEW ="KYC ULTRA OR LIGHT";
    public static final String EVENT_ULTRA_KYC_SUCCESS="ULTRA KYC SUCCESS";
    public static final String EVENT_ULTRA_KYC_FAILED="ULTRA KYC FAILED";


    /**
     * Unlike the upper-case KYC values above, these action strings are in sentence case, so any
     * comparison against them must keep that case.
     */
    public static final String EVENT_RESEND_OTP_REQUEST_RAISED="Resend otp Initiated";
    public static final String EVENT_MOBILE_NUMBER_VERIFICATION_INITIATED="Mobile Number Verification Initiated";
    public static final String EVENT_MOBILE_NUMBER_OTP_VERIFICATION_FAILED="OTP Verification Failed";
    public static final String EVENT_MOBILE_NUMBER_OTP_VERIFICATION_SUCCESS="OTP Verification Success";
    public static final String EVENT_UPLOAD_IMAGE_FAILED="Upload Image Failed";
    public static final String EVENT_UPLOAD_IMAGE_SUCCESS="Upload Image Success";
    public static final String EVENT_START_SELF_KYC="KYC initiated";



    public static final String EVENT_CALL_ME_REQUEST="Call Me Request Initiated";
    public static final String EVENT_CALL_ME_REQUEST_SUCCESS="Call Me Request Success";
    public static final String EVENT_CALL_ME_REQUEST_FAILED="Call Me Request Failed";




    //labels
    public static final String LABEL_PHONE_NUMBER ="Mobile Number";


}
