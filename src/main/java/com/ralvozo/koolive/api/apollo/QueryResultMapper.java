/*
 * Adapts a Kotlin one-argument function to RxJava's Function, so the query stream can map each
 * response through it.
 */
package com.ralvozo.koolive.api.apollo;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

final class QueryResultMapper implements Function {
    private final Function1 function;

    QueryResultMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
