/*
 * One immutable option of a product, holding a name, a keyword and a price; the price feeds
 * Product.getPriceRange.
 */
package com.ralvozo.koolive.live.activity;

public class ProductVariant {
    private final double price;
    private final String name;
    private final String keyword;

    public String getKeyword() {
        return this.keyword;
    }

    public String getName() {
        return this.name;
    }

    public double getPrice() {
        return this.price;
    }

    public ProductVariant(String name, String keyword, double price, String variationId) {
        this.name = name;
        this.keyword = keyword;
        this.price = price;
    }
}
