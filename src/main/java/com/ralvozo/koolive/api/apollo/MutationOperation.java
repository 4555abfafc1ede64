/*
 * Runs a GraphQL mutation that a subclass builds from its input and returns the outcome as a
 * Single. The call is made on the Apollo client from the base class and turned into an Rx stream.
 * That stream is reduced to one response and subscribed on the IO scheduler. The response is then
 * mapped to an ApiResponse by the base class's response mapper.
 */
package com.ralvozo.koolive.api.apollo;

import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class MutationOperation<InputType, OutputType, GraphQLData extends Operation.Data> extends ApolloBaseClient<InputType, OutputType, GraphQLData> {
    /**
     * Subclasses turn the input into the concrete mutation that is sent.
     */
    protected abstract Mutation<GraphQLData, GraphQLData, ?> buildMutation(InputType inputType);

    public final Single<ApiResponse<OutputType>> execute(InputType inputType) {
        ApolloMutationCall<GraphQLData> mutationCall = createApolloClient().mutate(buildMutation(inputType));
        Intrinsics.checkNotNullExpressionValue(mutationCall, "mutate(mutation).apply(configure)");
        Observable observable = Rx2Apollo.from(mutationCall);
        Intrinsics.checkNotNullExpressionValue(observable, "Rx2Apollo.from(this)");
        // singleOrError fails the Single if the stream ends with no response or emits more than
        // one.
        Single single = observable.singleOrError().subscribeOn(Schedulers.io());
        Function1<Response<GraphQLData>, ApiResponse<OutputType>> responseMapper = getResponseMapper();
        // The mapper is wrapped only when present; a null mapper is passed on as is
        Object mapper = responseMapper;
        if (responseMapper != null) {
            // Wraps the Kotlin function in RxJava's Function type so that map can use it.
            mapper = new MutationResultMapper(responseMapper);
        }
        Single<ApiResponse<OutputType>> apollo = single.map((Function) mapper);
        Intrinsics.checkNotNullExpressionValue(apollo, "apolloClient\n           \u2026 .map(checkErrorFunction)");
        return apollo;
    }
}
