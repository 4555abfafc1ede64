package com.ralvozo.koolive.api.apollo;

import d.a.a.h.h_2;

import e.b.i_2;

import g.j0.c.l_2;
import g.j0.d.k_2;

/**
 * Base for mutations: subclasses build the GraphQL mutation, and this class runs it and maps the
 * raw response into ApiResponse.
 */
public abstract class MutationOperation<InputType, OutputType, GraphQLData extends h_2.a> extends ApolloBaseClient<InputType, OutputType, GraphQLData> {
    protected abstract d.a.a.h.g_2<GraphQLData, GraphQLData, ?> buildMutation(InputType inputType);

    public final i_2<ApiResponse<OutputType>> execute(InputType inputType) {
        d.a.a.c_2 mutationCall = createApolloClient().b(buildMutation(inputType));
        k_2.c(mutationCall, "mutate(mutation).apply(configure)");
        e.b.c_2 observable = d.a.a.q.a.c(mutationCall);
        k_2.c(observable, "Rx2Apollo.from(this)");
        // The observable is turned into a single result and then given a scheduler before mapping
        // is applied.
        i_2 single = observable.q().f(e.b.s.a.a());
        l_2<d.a.a.h.k_2<GraphQLData>, ApiResponse<OutputType>> responseMapper = getResponseMapper();
        // The mapper is wrapped only when present; a null mapper is passed on as is
        Object mapper = responseMapper;
        if (responseMapper != null) {
            mapper = new MutationResultMapper(responseMapper);
        }
        i_2<ApiResponse<OutputType>> apollo = (i_2<ApiResponse<OutputType>>) single.b((e.b.o.d_2) mapper);
        k_2.e(apollo, "apolloClient\n           \u2026 .map(checkErrorFunction)");
        return apollo;
    }
}
