package za.co.normelix.bank.model;

/**
 * Gson model of a customer's risk rating; no caller reads any of its fields.
 */
public class RiskRating {
}
