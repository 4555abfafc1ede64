/*
 * Serves as the response mapper returned by ExistLiveQuery.responseFieldMapper, turning the root
 * of a response into Data by delegating to Data.Companion.read.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

final class ExistLiveDataMapper<T> implements ResponseFieldMapper<ExistLiveQuery.Data> {
    public static final ExistLiveDataMapper<Object> INSTANCE = new ExistLiveDataMapper<>();

    ExistLiveDataMapper() {
    }

    @Override
    public final ExistLiveQuery.Data map(ResponseReader it) {
        ExistLiveQuery.Data.Companion companion = ExistLiveQuery.Data.Companion;
        return companion.read(it);
    }
}
