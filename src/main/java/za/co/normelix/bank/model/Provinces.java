package za.co.normelix.bank.model;

import java.util.ArrayList;

/**
 * Provinces, as a list (like RiskRatings).
 */
public class Provinces extends ArrayList<Province> {
}
