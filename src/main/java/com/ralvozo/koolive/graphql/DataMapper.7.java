package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

final class DataMapper<T> implements d.a.a.h.m_2<UpdateTickerMutation.Data> {
    public static final DataMapper INSTANCE = new DataMapper();


    /**
     * Top-level response adapter returned by UpdateTickerMutation.c(); it builds Data from the
     * root reader.
     */
    @Override
    public final UpdateTickerMutation.Data a(o o) {
        UpdateTickerMutation.Data.Companion companion = UpdateTickerMutation.Data.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, "it");
        return companion.parse(o);
    }
}
