package com.ralvozo.koolive.graphql;

import d.a.a.h.m_2;
import d.a.a.h.o;

/**
 * Root mapper returned from StopLiveMutation.c(); parsing of the response starts with
 * Data.Companion.map.
 */
final class DataMapper<T> implements m_2<StopLiveMutation.Data> {
    public final static DataMapper INSTANCE = new DataMapper();

    private DataMapper() { }

    @Override
    public final StopLiveMutation.Data a(o reader) {
        StopLiveMutation.Data.Companion companion = StopLiveMutation.Data.Companion;
        return companion.map(reader);
    }
}
