/*
 * Adapts Data's static parser to Apollo's ResponseFieldMapper; StartLiveMutation returns this
 * shared INSTANCE as its response mapper, so every response read begins here.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

final class StartLiveDataMapper<T> implements ResponseFieldMapper<StartLiveMutation.Data> {
    public static final StartLiveDataMapper INSTANCE = new StartLiveDataMapper();

    @Override
    public final StartLiveMutation.Data map(ResponseReader reader) {
        StartLiveMutation.Data.DataParser parser = StartLiveMutation.Data.Companion;
            return parser.parse(reader);
    }
}
