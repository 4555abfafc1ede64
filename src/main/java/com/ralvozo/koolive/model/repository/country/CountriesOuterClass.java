/*
 * Gson fills this holder from the countries asset JSON, and its map is the only state. The field
 * has no setter, so Gson writes it directly. It stays null when the JSON has no matching key.
 */
package com.ralvozo.koolive.model.repository.country;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CountriesOuterClass {
    private Map<String, Country> countries;

    public final Map<String, Country> getCountries() {
        return this.countries;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CountriesOuterClass) {
                CountriesOuterClass that = (CountriesOuterClass) other;
                if (Intrinsics.areEqual(this.countries, that.countries)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A null map hashes to 0, matching equals, which treats two null maps as equal.
     */
    @Override
    public int hashCode() {
        Map map = this.countries;
        return map != null ? map.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CountriesOuterClass(countries=" + this.countries + ")";
    }
}
