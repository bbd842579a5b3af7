/*
 * Gson type token that captures ArrayList<Countries>, so country lists deserialize with their
 * element type.
 */
package za.co.normelix.bank.airtime;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import za.co.normelix.bank.model.Countries;

public final class CountryListTypeToken extends TypeToken<ArrayList<Countries>> {
    CountryListTypeToken() {
    }
}
