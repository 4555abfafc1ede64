package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

final class UpdateMapper<T> implements o.d_2<UpdateTickerMutation.Update> {

    public static final UpdateMapper INSTANCE = new UpdateMapper();

    /**
     * Adapter for the nested update object; it delegates to Update.Companion.parse.
     */
    @Override
    public final UpdateTickerMutation.Update a(o o) {
        UpdateTickerMutation.Update.Companion companion = UpdateTickerMutation.Update.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, "reader");
        return companion.parse(o);
    }
}
