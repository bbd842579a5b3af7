package za.co.normelix.bank.model;

/**
 * Gson model of an inter-account transfer's data; no caller reads any of its fields.
 */
public class AccountTransferData {
}
