/*
 * Supplies the list of countries, in the order they should be shown.
 */
package com.ralvozo.koolive.model.repository.country;

import java.util.List;

public interface CountryRepository {
    List<Country> loadCountries();
}
