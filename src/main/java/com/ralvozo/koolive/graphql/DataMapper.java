package com.ralvozo.koolive.graphql;

import d.a.a.h.m_2;
import d.a.a.h.o;

/**
 * Response mapper returned by MerchantQuery.c(), building the root Data object.
 */
final class DataMapper<T> implements m_2<MerchantQuery.Data> {
    public static final DataMapper INSTANCE = new DataMapper<>();

    DataMapper() {
    }

    @Override
    public final MerchantQuery.Data a(o reader) {
        // Delegates to the companion, which reads the merchant field at index 0.
        MerchantQuery.Data.DataCompanion dataCompanion = MerchantQuery.Data.Companion;
        return dataCompanion.map(reader);
    }
}
