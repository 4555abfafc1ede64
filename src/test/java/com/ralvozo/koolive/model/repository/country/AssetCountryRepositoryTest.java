/*
 * AssetCountryRepositoryTest checks the country list that AssetCountryRepository loads through the
 * Robolectric application. Taiwan and Malaysia come first, followed by name-sorted entries that
 * each carry a plus-prefixed calling code. Koin is stopped after the test, as in the other
 * Robolectric tests.
 */
package com.ralvozo.koolive.model.repository.country;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetCountryRepositoryTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void taiwanAndMalaysiaComeFirstThenTheAssetSortedByNameWithPlusCodes() {
        List<Country> countries = new AssetCountryRepository(RuntimeEnvironment.getApplication()).loadCountries();

        assertEquals(new Country("Taiwan", "+886"), countries.get(0));
        assertEquals(new Country("Malaysia", "+60"), countries.get(1));
        // Australia is the first sorted entry after the two pinned ones.
        assertEquals(new Country("Australia", "+61"), countries.get(2));
        assertEquals(new Country("Vietnam", "+84"), countries.get(countries.size() - 1));
        // The asset's own Taiwan and Malaysia entries are not listed a second time.
        assertEquals(24, countries.size());
        // The check starts at i = 3, comparing index 2 with index 3. This skips the pinned pair
        // and the Malaysia-to-Australia step, which is not alphabetical.
        for (int i = 3; i < countries.size(); i++) {
            assertEquals(true, countries.get(i - 1).getName().compareTo(countries.get(i).getName()) <= 0);
        }
    }
}
