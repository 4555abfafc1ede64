package com.ralvozo.koolive.api.apollo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
/**
 * Base for queries: subclasses build the query, and the result is returned as a stream of mapped
 * ApiResponse values.
 */
public abstract class QueryOperation<InputType, OutputType, GraphQLData extends Operation.Data> extends ApolloBaseClient<InputType, OutputType, GraphQLData> {
    protected abstract Query<GraphQLData, GraphQLData, ?> buildQuery(InputType inputType);

    public final io.reactivex.Observable<ApiResponse<OutputType>> execute(InputType inputType) {
        d.a.a.d_2 queryCall = createApolloClient().d(buildQuery(inputType));
        Intrinsics.checkNotNullExpressionValue(queryCall, "query(query).apply(configure)");
        io.reactivex.Observable observable = d.a.a.q.a.c(queryCall);
        Intrinsics.checkNotNullExpressionValue(observable, "Rx2Apollo.from(this)");
        // The scheduler is set before mapping, so the mapper runs on that scheduler.
        io.reactivex.Observable scheduled = observable.u(io.reactivex.schedulers.Schedulers.io());
        Function1<Response<GraphQLData>, ApiResponse<OutputType>> responseMapper = getResponseMapper();
        // The mapper is wrapped only when present; a null mapper is passed on as is
        Object mapper = responseMapper;
        if (responseMapper != null) {
            mapper = new QueryResultMapper(responseMapper);
        }
        io.reactivex.Observable<ApiResponse<OutputType>> apollo = scheduled.n((io.reactivex.functions.Function) mapper);
        Intrinsics.checkNotNullExpressionValue(apollo, "apolloClient\n           \u2026 .map(checkErrorFunction)");
        return apollo;
    }
}
