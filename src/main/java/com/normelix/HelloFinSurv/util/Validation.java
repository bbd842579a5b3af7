package com.normelix.HelloFinSurv.util;

import android.util.Patterns;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Input rules of the forms: names, cellphone numbers, id numbers, addresses, e-mail and password.
 * Each check returns true for valid input; a null input is never valid.
 */
public class Validation {

    /** Letters in any script, with single spaces, apostrophes, hyphens or dots between them. */
    private static final Pattern NAME = Pattern.compile("^\\p{L}+(?:[ '\\-.]+\\p{L}+)*\\.?$");
    /** International cellphone number: optional +, then 7 to 15 digits. */
    private static final Pattern CELL_NUMBER = Pattern.compile("^\\+?[0-9]{7,15}$");
    /** South African cellphone number written with the trunk prefix: 0 and nine digits. */
    private static final Pattern CELL_NUMBER_STARTS_WITH_ZERO = Pattern.compile("^0[0-9]{9}$");
    /** South African id number: 13 digits. */
    private static final Pattern RSA_ID = Pattern.compile("^[0-9]{13}$");
    /** Passport number: 6 to 20 letters and digits. */
    private static final Pattern PASSPORT = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    /** Asylum or refugee permit number: 6 to 30 letters and digits, with / or - allowed between. */
    private static final Pattern ASYLUM = Pattern.compile("^[A-Za-z0-9][A-Za-z0-9/\\-]{4,28}[A-Za-z0-9]$");
    /** Any other id document number: 4 to 30 letters and digits, with / or - allowed between. */
    private static final Pattern OTHER_ID = Pattern.compile("^[A-Za-z0-9][A-Za-z0-9/\\-]{2,28}[A-Za-z0-9]$");
    /** Id number before the type-specific rule: 4 to 30 letters, digits, / or -. */
    private static final Pattern ID_NUMBER = Pattern.compile("^[A-Za-z0-9/\\-]{4,30}$");
    /** Street number: 1 to 10 letters and digits, such as "12" or "12A", / or - allowed between. */
    private static final Pattern STREET_NO = Pattern.compile("^[A-Za-z0-9](?:[A-Za-z0-9/\\- ]{0,8}[A-Za-z0-9])?$");
    /** Street name: at least two characters of letters, digits, spaces and . , ' - */
    private static final Pattern STREET_NAME = Pattern.compile("^(?=.*\\p{L})[\\p{L}0-9 .,'\\-]{2,100}$");
    /** Suburb: at least two characters of letters, spaces and . ' - */
    private static final Pattern SUBURB = Pattern.compile("^(?=.*\\p{L})[\\p{L} .'\\-]{2,100}$");
    /** Password: 4 to 20 characters without whitespace. */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{4,20}$");

    private static boolean matches(Pattern pattern, String value) {
        return value != null && pattern.matcher(value).matches();
    }

    public boolean validateName(String name) {
        return matches(NAME, name != null ? name.trim() : null);
    }

    public boolean validateSurName(String surName) {
        return matches(NAME, surName != null ? surName.trim() : null);
    }

    public boolean validateCellNumber(String cellNumber) {
        return matches(CELL_NUMBER, cellNumber != null ? cellNumber.trim() : null);
    }

    public boolean validateCellNumberStartsWithZero(String cellNumber) {
        return matches(CELL_NUMBER_STARTS_WITH_ZERO, cellNumber);
    }

    public boolean validatePassword(String password) {
        return matches(PASSWORD, password);
    }

    public boolean validateIdNumber(String idNumber) {
        return matches(ID_NUMBER, idNumber != null ? idNumber.trim() : null);
    }

    public boolean validatePassportNumber(String passportNumber) {
        return matches(PASSPORT, passportNumber);
    }

    public boolean validateAsylumNumber(String asylumNumber) {
        return matches(ASYLUM, asylumNumber);
    }

    public static boolean validateOtherId(String otherId) {
        return matches(OTHER_ID, otherId);
    }

    public static boolean validateRSAID(String idNumber) {
        return isValidRSAIdNumber(idNumber);
    }

    /**
     * A South African id number: 13 digits, YYMMDD a real date of birth, the citizenship digit
     * (11th) 0, 1 or 2, and the Luhn check digit last.
     */
    public static boolean isValidRSAIdNumber(String idNumber) {
        if (!matches(RSA_ID, idNumber)) {
            return false;
        }
        int month = Integer.parseInt(idNumber.substring(2, 4));
        int day = Integer.parseInt(idNumber.substring(4, 6));
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        int year = Integer.parseInt(idNumber.substring(0, 2));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The century is not written: the day is checked against 20YY, whose months match 19YY
        // except February of "00" (2000 is a leap year, 1900 is not), which thus allows the 29th.
        calendar.set(Calendar.YEAR, 2000 + year);
        calendar.set(Calendar.MONTH, month - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (day > maxDay) {
            return false;
        }
        char citizenship = idNumber.charAt(10);
        if (citizenship != '0' && citizenship != '1' && citizenship != '2') {
            return false;
        }
        return luhnValid(idNumber);
    }

    private static boolean luhnValid(String digits) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    public boolean validateStreetNo(String streetNo) {
        return matches(STREET_NO, streetNo);
    }

    public boolean validateStreetName(String streetName) {
        return matches(STREET_NAME, streetName);
    }

    public boolean validateSuburb(String suburb) {
        return matches(SUBURB, suburb);
    }

    public static boolean isValidEmailAddress(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
