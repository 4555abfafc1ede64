/*
 * A product built from a list of variants; it passes its name, the variant list and the start
 * index to Product, with null as the last argument.
 */
package com.ralvozo.koolive.live.activity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductWithVariations extends Product {
    public ProductWithVariations(String productName, List<? extends ProductVariant> variationList, int productStartIndex) {
        super(productName, variationList, productStartIndex, null);
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(variationList, "variationList");
    }
}
