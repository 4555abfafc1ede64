package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

final class UpdateMapper<T> implements ResponseReader.ObjectReader<UpdateTickerMutation.Update> {

    public static final UpdateMapper INSTANCE = new UpdateMapper();

    /**
     * Adapter for the nested update object; it delegates to Update.Companion.parse.
     */
    @Override
    public final UpdateTickerMutation.Update read(ResponseReader o) {
        UpdateTickerMutation.Update.Companion companion = UpdateTickerMutation.Update.Companion;
        Intrinsics.checkNotNullExpressionValue(o, "reader");
        return companion.parse(o);
    }
}
