package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Entry point for parsing a response into Data through Data.Companion.read. It is stateless and
 * shared as INSTANCE.
 */
final class DataMapper<T> implements ResponseFieldMapper<ExistLiveQuery.Data> {
    public static final DataMapper<Object> INSTANCE = new DataMapper<>();

    DataMapper() {
    }

    @Override
    public final ExistLiveQuery.Data map(ResponseReader it) {
        ExistLiveQuery.Data.Companion companion = ExistLiveQuery.Data.Companion;
        return companion.read(it);
    }
}
