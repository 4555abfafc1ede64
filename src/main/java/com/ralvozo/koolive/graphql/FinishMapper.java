/*
 * Adapts Finish.Companion.map to Apollo's ObjectReader interface, so LiveCampaign parsing can read
 * the nested finish object through one shared, stateless instance.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class FinishMapper<T> implements ResponseReader.ObjectReader<StopLiveMutation.Finish> {
    public final static FinishMapper INSTANCE = new FinishMapper();

    private FinishMapper() { }

    @Override
    public final StopLiveMutation.Finish read(ResponseReader reader) {
        StopLiveMutation.Finish.Companion companion = StopLiveMutation.Finish.Companion;
        return companion.map(reader);
    }
}
