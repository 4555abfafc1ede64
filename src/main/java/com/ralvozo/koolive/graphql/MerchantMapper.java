package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Adapter that lets the reader build a nested Merchant through its companion mapper.
 */
final class MerchantMapper<T> implements o.d_2<MerchantQuery.Merchant> {
    public static final MerchantMapper INSTANCE = new MerchantMapper<>();

    MerchantMapper() {
    }

    @Override
    public final MerchantQuery.Merchant a(o reader) {
        // Delegates so the field-index logic stays in MerchantCompanion.
        MerchantQuery.Merchant.MerchantCompanion merchantCompanion = MerchantQuery.Merchant.Companion;
        return merchantCompanion.map(reader);
    }
}
