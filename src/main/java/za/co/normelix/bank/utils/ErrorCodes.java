/*
 * Names the seven-digit error code strings for server failure, timeout, invalid account, missing
 * recipient and invalid account number.
 */
package za.co.normelix.bank.utils;

public class ErrorCodes {
    public static final String DT_SERVER_ERROR = "3100006";
    public static final String DT_TIME_OUT_ERROR = "3100008";
    public static final String INVALID_ACCOUNT_ERROR = "1200273";
    public static final String NO_RECIPIENT_ERROR="1200277";
    public static final String INVALID_ACCOUNT_NO_ERROR = "1200333";
}
