/*
 * Orders countries alphabetically by name, using each element's natural String ordering.
 */
package com.ralvozo.koolive.model.repository.country;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Every element must be a Country, or the cast throws ClassCastException.
        String secondName = ((Country) second).getName();
        // compareValues places a null name before any non-null name.
        return ComparisonsKt.compareValues(((Country) first).getName(), secondName);
    }
}
