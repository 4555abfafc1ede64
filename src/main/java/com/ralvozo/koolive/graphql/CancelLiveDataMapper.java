package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Root response reader; responseFieldMapper() returns it to parse the whole data object.
 */
final class CancelLiveDataMapper<T> implements ResponseFieldMapper<CancelLiveMutation.Data> {

    @Override
    public final CancelLiveMutation.Data map(ResponseReader reader) {
        // All field reading happens in Data.MAPPER; this class adds nothing on top.
        return CancelLiveMutation.Data.MAPPER.map(reader);
    }

    /**
     * Holds no fields, so one instance serves every response.
     */
    public static final CancelLiveDataMapper INSTANCE = new CancelLiveDataMapper();
}
