/*
 * Lets Apollo build a Merchant from a nested response object by forwarding each read call to
 * MerchantQuery.Merchant.Companion.map; DataCompanion.map passes the shared INSTANCE to
 * readObject.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class MerchantMapper<T> implements ResponseReader.ObjectReader<MerchantQuery.Merchant> {
    public static final MerchantMapper INSTANCE = new MerchantMapper<>();

    MerchantMapper() {
    }

    @Override
    public final MerchantQuery.Merchant read(ResponseReader reader) {
        MerchantQuery.Merchant.MerchantCompanion merchantCompanion = MerchantQuery.Merchant.Companion;
        return merchantCompanion.map(reader);
    }
}
