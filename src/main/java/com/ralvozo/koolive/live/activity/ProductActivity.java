/*
 * A live activity that sells one product. Its type is PLUSONE and it takes its name from the
 * product, so the product must be non-null when it is constructed.
 */
package com.ralvozo.koolive.live.activity;

import com.ralvozo.koolive.live.activity.LiveActivityViewModel.ActivityStatus;

public class ProductActivity<T extends Product> extends LiveActivity {
    private final T product;

    public final T getProduct() {
        return this.product;
    }

    public ProductActivity(String id, ActivityStatus status, boolean visible, int displayOrder, T product) {
        super(id, ActivityType.PLUSONE, product.getName(), status, visible, displayOrder);
        this.product = product;
    }
}
