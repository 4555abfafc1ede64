package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Adapter that lets the response reader build a Cancel through its mapper.
 */
final class CancelReader<T> implements o.d_2<CancelLiveMutation.Cancel> {

    @Override
    public final CancelLiveMutation.Cancel a(o reader) {
        return CancelLiveMutation.Cancel.MAPPER.map(reader);
    }

    public static final CancelReader INSTANCE = new CancelReader();
}
