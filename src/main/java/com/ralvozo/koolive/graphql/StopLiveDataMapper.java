/*
 * Builds the stop-live response's root Data by passing the reader to the Data companion's map.
 * Because the constructor is private and there are no fields, the one INSTANCE is what every parse
 * uses.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Root mapper returned from StopLiveMutation.responseFieldMapper(); parsing of the response starts with
 * Data.Companion.map.
 */
final class StopLiveDataMapper<T> implements ResponseFieldMapper<StopLiveMutation.Data> {
    public final static StopLiveDataMapper INSTANCE = new StopLiveDataMapper();

    private StopLiveDataMapper() { }

    @Override
    public final StopLiveMutation.Data map(ResponseReader reader) {
        StopLiveMutation.Data.Companion companion = StopLiveMutation.Data.Companion;
        return companion.map(reader);
    }
}
