/*
 * Orders Countries by country name; Kotlin's compareValues puts null names first.
 */
package za.co.normelix.bank.airtime;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import za.co.normelix.bank.model.Countries;

public final class CountryNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Both arguments are cast to Countries, so any other element type throws.
        return ComparisonsKt.compareValues(((Countries) first).getCountryName(), ((Countries) second).getCountryName());
    }
}
