package com.ralvozo.koolive.api.apollo;

import g.j0.c.l_2;

/**
 * Adapts a single-argument function into the Rx mapping interface used by a mutation result.
 */
final class MutationResultMapper implements e.b.o.d_2 {
    private final l_2 function;

    MutationResultMapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object obj) {
        return this.function.l(obj);
    }
}
