package com.ralvozo.koolive.network.request;

import com.ralvozo.koolive.live.activity.LiveActivity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * A comparator for comparing two {@link LiveActivity} items based on their sequence.
 * This comparator implements {@link Comparator} and is used to sort {@link LiveActivity} items.
 *
 * @param <T> The type of items being compared, must extend {@link LiveActivity}.
 */
final class ItemComparator<T extends LiveActivity> implements Comparator<T> {

    /**
     * Compares two {@link LiveActivity} items based on their sequence.
     * If the sequences are equal, the comparison result is 0.
     *
     * @param o1 The first item to compare.
     * @param o2 The second item to compare.
     * @return A negative integer, zero, or a positive integer as the first item's sequence
     * is less than, equal to, or greater than the second item's sequence.
     */
    @Override
    public int compare(T o1, T o2) {
        // compareValues orders null sort orders before any non-null ones instead of throwing.
        return ComparisonsKt.compareValues(o1.getSortOrder(), o2.getSortOrder());
    }

}
