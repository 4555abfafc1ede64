package com.ralvozo.koolive.model.repository.country;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads countries from a bundled JSON asset and orders them for display.
 */
public final class AssetCountryRepository implements CountryRepository {
    private final Context appContext;

    public AssetCountryRepository(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public List<Country> loadCountries() {
        // The asset stream is closed when the list is built or the parsing fails.
        try (InputStream stream = this.appContext.getAssets().open("countries/countries.json")) {
            // Any failure, such as a missing asset or malformed JSON, propagates unchecked through
            // sneakyThrow rather than yielding an empty list.
            CountriesOuterClass countriesOuter = new Gson()
                    .fromJson(new JsonReader(new InputStreamReader(stream)), CountriesOuterClass.class);
            // Taiwan and Malaysia are pinned to the top; the rest follow sorted by name
            ArrayList<Country> pinned = CollectionsKt.arrayListOf(new Country[]{new Country("Taiwan", "+886"), new Country("Malaysia", "+60")});
            // The map keys are dropped; only the Country values are used.
            Iterable values = CollectionsKt.toList(countriesOuter.getCountries().values());
            ArrayList<Country> withPlusPrefix = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (Country country : (Iterable<Country>) values) {
                // Prefixes each dialling code with "+", for example "886" becomes "+886", as the
                // pinned entries carry it.
                withPlusPrefix.add(new Country(country.getName(), "+" + country.getPhone()));
            }
            Collection<Country> others = new ArrayList<>();
            Iterator<Country> iterator = withPlusPrefix.iterator();
            while (iterator.hasNext()) {
                Country country = iterator.next();
                // Asset entries for the pinned names are dropped so they are not listed twice.
                if (!Intrinsics.areEqual(country.getName(), "Taiwan") && !Intrinsics.areEqual(country.getName(), "Malaysia")) {
                    others.add(country);
                }
            }
            // The result is the pinned entries followed by the rest sorted by name.
            return CollectionsKt.plus(pinned, CollectionsKt.sortedWith(others, new CountryNameComparator<>()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the return
        // type exists only so callers can write throw.
        throw (T) thrown;
    }
}
