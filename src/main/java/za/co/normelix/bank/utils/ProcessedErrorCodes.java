/*
 * Holds the seven-digit error code string for a file that is not found.
 */
package za.co.normelix.bank.utils;

public class ProcessedErrorCodes {
    public static final String ERROR_CODE_FILE_NOT_FOUND="9994006";
}
