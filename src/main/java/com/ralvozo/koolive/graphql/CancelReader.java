/*
 * Adapts Cancel.MAPPER to Apollo's ObjectReader, so LiveCampaignMapper can pass INSTANCE to
 * readObject for the nested cancel object.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class CancelReader<T> implements ResponseReader.ObjectReader<CancelLiveMutation.Cancel> {

    @Override
    public final CancelLiveMutation.Cancel read(ResponseReader reader) {
        return CancelLiveMutation.Cancel.MAPPER.map(reader);
    }

    public static final CancelReader INSTANCE = new CancelReader();
}
