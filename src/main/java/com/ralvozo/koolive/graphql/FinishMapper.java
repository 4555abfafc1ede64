package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Stateless adapter that hands parsing of finish to Finish.Companion.map; one shared instance is
 * reused.
 */
final class FinishMapper<T> implements o.d_2<StopLiveMutation.Finish> {
    public final static FinishMapper INSTANCE = new FinishMapper();

    private FinishMapper() { }

    @Override
    public final StopLiveMutation.Finish a(o reader) {
        StopLiveMutation.Finish.Companion companion = StopLiveMutation.Finish.Companion;
        return companion.map(reader);
    }
}
