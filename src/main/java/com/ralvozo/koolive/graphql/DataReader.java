package com.ralvozo.koolive.graphql;

import d.a.a.h.m_2;
import d.a.a.h.o;

/**
 * Root response reader; c() returns it to parse the whole data object.
 */
final class DataReader<T> implements m_2<CancelLiveMutation.Data> {

    @Override
    public final CancelLiveMutation.Data a(o reader) {
        return CancelLiveMutation.Data.MAPPER.map(reader);
    }

    public static final DataReader INSTANCE = new DataReader();
}
