package za.co.normelix.bank.model;

/**
 * Gson model of a beneficiary payment's data; no caller reads any of its fields.
 */
public class Payment {
}
