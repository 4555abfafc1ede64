/*
 * Base for sellable items: a name plus a list of priced variants, from which getPriceRange derives
 * the lowest and highest price. Subclasses are built through the marker constructor.
 */
package com.ralvozo.koolive.live.activity;

import android.util.Range;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Product {
    private String name;
    private List<? extends ProductVariant> variations;

    public final String getName() {
        return this.name;
    }

    /**
     * Casts the stored wildcard list; callers get the same list object, not a copy.
     */
    public final List<ProductVariant> getVariations() {
        return (List<ProductVariant>) this.variations;
    }

    private Product(String name, List<? extends ProductVariant> variations, int kind) {
        this.name = name;
        this.variations = variations;
    }

    public Product(String name, List variations, int kind, DefaultConstructorMarker marker) {
        this(name, variations, kind);
    }

    /**
     * Scans variations for lowest and highest price. With no variations the range is 0 to 0; a max
     * of 0 also hides all-negative prices.
     */
    public final Range<Double> getPriceRange() {
        // Example: prices 5.0 and 12.5 give a range from 5.0 to 12.5; a single price of 3.0 gives
        // 3.0 to 3.0.
        double min = this.variations.isEmpty() ? 0.0d : Double.MAX_VALUE;
        double max = 0.0d;
        for (ProductVariant it : this.variations) {
            double price = it.getPrice();
            if (price < min) {
                min = price;
            }
            if (price > max) {
                max = price;
            }
        }
        return new Range(Double.valueOf(min), Double.valueOf(max));
    }
}
