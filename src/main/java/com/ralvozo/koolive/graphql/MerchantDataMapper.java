/*
 * Parses the root Data of the merchant query by passing the reader to the Data companion's map.
 * The mapper holds no state, so the one INSTANCE is shared. Its package-private constructor keeps
 * creation inside the graphql package.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Response mapper returned by MerchantQuery.responseFieldMapper(), building the root Data object.
 */
final class MerchantDataMapper<T> implements ResponseFieldMapper<MerchantQuery.Data> {
    public static final MerchantDataMapper INSTANCE = new MerchantDataMapper<>();

    MerchantDataMapper() {
    }

    @Override
    public final MerchantQuery.Data map(ResponseReader reader) {
        MerchantQuery.Data.DataCompanion dataCompanion = MerchantQuery.Data.Companion;
        return dataCompanion.map(reader);
    }
}
