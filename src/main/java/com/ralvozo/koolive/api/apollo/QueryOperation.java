package com.ralvozo.koolive.api.apollo;

import d.a.a.h.h_2;
import d.a.a.h.j_2;

import g.j0.c.l_2;
import g.j0.d.k_2;

/**
 * Base for queries: subclasses build the query, and the result is returned as a stream of mapped
 * ApiResponse values.
 */
public abstract class QueryOperation<InputType, OutputType, GraphQLData extends h_2.a> extends ApolloBaseClient<InputType, OutputType, GraphQLData> {
    protected abstract j_2<GraphQLData, GraphQLData, ?> buildQuery(InputType inputType);

    public final e.b.c_2<ApiResponse<OutputType>> execute(InputType inputType) {
        d.a.a.d_2 queryCall = createApolloClient().d(buildQuery(inputType));
        k_2.c(queryCall, "query(query).apply(configure)");
        e.b.c_2 observable = d.a.a.q.a.c(queryCall);
        k_2.c(observable, "Rx2Apollo.from(this)");
        // The scheduler is set before mapping, so the mapper runs on that scheduler.
        e.b.c_2 scheduled = observable.u(e.b.s.a.a());
        l_2<d.a.a.h.k_2<GraphQLData>, ApiResponse<OutputType>> responseMapper = getResponseMapper();
        // The mapper is wrapped only when present; a null mapper is passed on as is
        Object mapper = responseMapper;
        if (responseMapper != null) {
            mapper = new QueryResultMapper(responseMapper);
        }
        e.b.c_2<ApiResponse<OutputType>> apollo = scheduled.n((e.b.o.d_2) mapper);
        k_2.e(apollo, "apolloClient\n           \u2026 .map(checkErrorFunction)");
        return apollo;
    }
}
