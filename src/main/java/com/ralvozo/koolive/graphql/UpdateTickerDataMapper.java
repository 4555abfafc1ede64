/*
 * Provides one shared ResponseFieldMapper that turns the root of an updateTicker response into
 * UpdateTickerMutation.Data by passing the reader to Data.Companion.parse.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

final class UpdateTickerDataMapper<T> implements ResponseFieldMapper<UpdateTickerMutation.Data> {
    public static final UpdateTickerDataMapper INSTANCE = new UpdateTickerDataMapper();


    /**
     * Top-level response adapter returned by UpdateTickerMutation.responseFieldMapper(); it builds Data from the
     * root reader.
     */
    @Override
    public final UpdateTickerMutation.Data map(ResponseReader reader) {
        UpdateTickerMutation.Data.Companion companion = UpdateTickerMutation.Data.Companion;
        // A null reader throws here, before parsing starts.
        Intrinsics.checkNotNullExpressionValue(reader, "it");
        return companion.parse(reader);
    }
}
