/*
 * Enumerates kinds of network and request failure, from no connection to payment timeouts.
 */
package za.co.normelix.bank.utils;

public enum NetworkErrorType {

NO_NETWORK,
INFERNAL_ERROR,
COULD_NOT_FIND,
SESSION_TIME_OUT,
THE_SERVICE_UNAVAILABLE,
FORBIDDEN,
TIME_OUT_EXCEPTION,
UNSUCCESSFUL,
FAILED_DOWNLOAD_FILE,
PAYMENT_TIME_OUT;
}
