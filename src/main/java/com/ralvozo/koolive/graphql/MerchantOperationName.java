package com.ralvozo.koolive.graphql;

import d.a.a.h.i_2;

/**
 * Supplies the operation name returned by MerchantQuery.a().
 */
final class MerchantOperationName implements i_2 {
    public static final MerchantOperationName INSTANCE = new MerchantOperationName();

    MerchantOperationName() {
    }

    @Override
    public final String a() {
        // Same name as the operation declared in the query document.
        return "merchant";
    }
}
