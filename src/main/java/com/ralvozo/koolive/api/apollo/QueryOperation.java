/*
 * Runs a GraphQL query that a subclass builds from its input and returns the results as an
 * Observable of ApiResponse. Unlike the mutation path, it does not reduce the stream to one item.
 * Every response Apollo emits for the call is mapped by the base class's response mapper. The work
 * is subscribed on the IO scheduler.
 */
package com.ralvozo.koolive.api.apollo;

import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.apollographql.apollo.api.Query;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public abstract class QueryOperation<InputType, OutputType, GraphQLData extends Operation.Data> extends ApolloBaseClient<InputType, OutputType, GraphQLData> {
    /**
     * Subclasses turn the input into the concrete query that is sent.
     */
    protected abstract Query<GraphQLData, GraphQLData, ?> buildQuery(InputType inputType);

    public final Observable<ApiResponse<OutputType>> execute(InputType inputType) {
        ApolloQueryCall<GraphQLData> queryCall = createApolloClient().query(buildQuery(inputType));
        Intrinsics.checkNotNullExpressionValue(queryCall, "query(query).apply(configure)");
        Observable observable = Rx2Apollo.from(queryCall);
        Intrinsics.checkNotNullExpressionValue(observable, "Rx2Apollo.from(this)");
        // subscribeOn only moves the subscription and call onto the IO pool; callers still choose
        // where to observe the results.
        Observable scheduled = observable.subscribeOn(Schedulers.io());
        Function1<Response<GraphQLData>, ApiResponse<OutputType>> responseMapper = getResponseMapper();
        // The mapper is wrapped only when present; a null mapper is passed on as is
        Object mapper = responseMapper;
        if (responseMapper != null) {
            // Wraps the Kotlin function in RxJava's Function type so that map can use it.
            mapper = new QueryResultMapper(responseMapper);
        }
        Observable<ApiResponse<OutputType>> apollo = scheduled.map((Function) mapper);
        Intrinsics.checkNotNullExpressionValue(apollo, "apolloClient\n           \u2026 .map(checkErrorFunction)");
        return apollo;
    }
}
