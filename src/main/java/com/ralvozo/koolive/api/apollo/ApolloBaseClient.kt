package com.ralvozo.koolive.api.apollo

import com.ralvozo.koolive.KooLive
import com.ralvozo.koolive.R
import com.ralvozo.koolive.api.ApiStatus
import com.ralvozo.koolive.prefs.PrefStore
import d.a.a.h.h_2
import d.a.a.h.k_2
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.OkHttpClient

abstract class ApolloBaseClient<InputType, OutputType, GraphQLData : h_2.a> {

    private val httpClientBuilder: z.a = z.a()

    // Maps an Apollo response to an ApiResponse, collecting each error's message and numeric code.
    private val responseMapper: (k_2<GraphQLData>) -> ApiResponse<OutputType> = { response ->
        val responseData = response.b()
        val data = responseData?.let {
            mapData(it)
        }

        val status = if (!response.d() && data != null) ApiStatus.SUCCESS else ApiStatus.ERROR

        val errors = response.c().map {
            // A missing message becomes an empty string so GraphQLError always gets a non-null
            // text.
            val message = it.b() ?: ""
            // A missing or non-numeric "code" makes toString().toInt() throw
            // NumberFormatException, aborting the whole mapping.
            val code = it.a()["code"].toString().toInt()
            GraphQLError(message, code)
        }

        ApiResponse(data, status, errors.toTypedArray())
    }

    protected abstract fun mapData(data: GraphQLData): OutputType

    open protected fun addCustomHeader(builder: z.a) {
        builder.a(AuthHeaderInterceptor())
    }

    open protected fun createApolloClientBuilder(): d.a.a.b_2.a {
        // Interceptors are added to the shared builder before it is built into the HTTP client.
        addCustomHeader(httpClientBuilder)
        return d.a.a.b_2.a().apply {
            f(getHost())
            e(httpClientBuilder.b())
        }
    }

    open protected fun getHost(): String = "https://${KooLive.getContext().getString(R.string.host)}/api/v1/graphql"

    protected fun getResponseMapper(): (k_2<GraphQLData>) -> ApiResponse<OutputType> = responseMapper

    protected fun createApolloClient(): d.a.a.b_2 = createApolloClientBuilder().b()

    internal class AuthHeaderInterceptor : w {
        override fun a(chain: w.a): e0 {
            val originalRequest = chain.e()
            val requestBuilder = originalRequest.h().apply {
                // Keeps the original method and body, so only headers change.
                f(originalRequest.g(), originalRequest.a())
                // The token is read on every request, so a refreshed token applies without
                // rebuilding the client.
                d("Authorization", "JWT ${PrefStore.kooLiveToken.value}")
            }
            return chain.d(requestBuilder.a())
        }
    }
}
