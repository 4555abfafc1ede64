/*
 * Base for GraphQL clients. createApolloClient builds an ApolloClient that targets the host from
 * string resources. It runs over an OkHttp client that adds a JWT Authorization header to each
 * request and uses a pass-through adapter for the timestamp scalar. getResponseMapper gives
 * subclasses a function that turns an Apollo Response into an ApiResponse, using their mapData for
 * the payload and collecting the errors.
 */
package com.ralvozo.koolive.api.apollo

import com.ralvozo.koolive.KooLive
import com.ralvozo.koolive.R
import com.ralvozo.koolive.api.ApiStatus
import com.ralvozo.koolive.prefs.PrefStore
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.response.CustomTypeAdapter
import com.apollographql.apollo.response.CustomTypeValue
import com.ralvozo.koolive.enums.CustomScalar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

abstract class ApolloBaseClient<InputType, OutputType, GraphQLData : Operation.Data> {

    /**
     * Held for the life of the client: createApolloClientBuilder lets addCustomHeader add
     * interceptors to it and then builds the OkHttpClient from it.
     */
    private val httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

    // Maps an Apollo response to an ApiResponse, collecting each error's message and numeric code.
    private val responseMapper: (Response<GraphQLData>) -> ApiResponse<OutputType> = { response ->
        val responseData = response.data()
        val data = responseData?.let {
            // mapData runs only when data() is non-null. Status is SUCCESS only when there are no
            // errors and the mapped data is non-null, so a response with both data and errors is
            // ERROR but still carries the data.
            mapData(it)
        }

        val status = if (!response.hasErrors() && data != null) ApiStatus.SUCCESS else ApiStatus.ERROR

        val errors = response.errors().map {
            val message = it.message() ?: ""
            // A missing or non-numeric "code" becomes 0, so the data and the other errors are
            // still mapped.
            val code = it.customAttributes()["code"]?.toString()?.toIntOrNull() ?: 0
            GraphQLError(message, code)
        }

        ApiResponse(data, status, errors.toTypedArray())
    }

    /**
     * Receives only non-null response data; a null result turns the status into ERROR.
     */
    protected abstract fun mapData(data: GraphQLData): OutputType

    /**
     * An override replaces the JWT interceptor unless it calls super.
     */
    open protected fun addCustomHeader(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AuthHeaderInterceptor())
    }

    open protected fun createApolloClientBuilder(): ApolloClient.Builder {
        // Interceptors must be added before build below, or the built OkHttpClient would not carry
        // them.
        addCustomHeader(httpClientBuilder)
        return ApolloClient.builder().apply {
            serverUrl(getHost())
            okHttpClient(httpClientBuilder.build())
            // Apollo 1.0.x has no built-in adapter for scalars mapped to Object: timestamps pass through as read.
            addCustomTypeAdapter(CustomScalar.TIMESTAMPSCALAR, object : CustomTypeAdapter<Any> {
                override fun decode(value: CustomTypeValue<*>): Any = value.value
                override fun encode(value: Any): CustomTypeValue<*> = CustomTypeValue.fromRawValue(value)
            })
        }
    }

    open protected fun getHost(): String = "https://${KooLive.getContext().getString(R.string.host)}/api/v1/graphql"

    protected fun getResponseMapper(): (Response<GraphQLData>) -> ApiResponse<OutputType> = responseMapper

    protected fun createApolloClient(): ApolloClient = createApolloClientBuilder().build()

    internal class AuthHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder().apply {
                method(originalRequest.method(), originalRequest.body())
                // The token is read from PrefStore on each request, so a token stored later is
                // used by the same client without rebuilding it.
                header("Authorization", "JWT ${PrefStore.kooLivePrefs.kooLiveToken.resourceToken}")
            }
            return chain.proceed(requestBuilder.build())
        }
    }
}
