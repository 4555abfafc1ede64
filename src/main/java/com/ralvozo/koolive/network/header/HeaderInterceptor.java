package com.ralvozo.koolive.network.header;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Intercepts HTTP requests before they are sent.
 *
 * <p/>
 * This class implements the {@link Interceptor} interface and rebuilds
 * each outgoing request with its original method and body.
 */
public final class HeaderInterceptor implements Interceptor {

    /**
     * Rebuilds the outgoing request and passes it on along the chain.
     *
     * @param chain The chain of interceptors for the request.
     * @return The response from the server after processing the request.
     */
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The request is copied through its builder rather than changed in place, since OkHttp
        // requests are immutable.
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // Method and body are carried over unchanged; headers set on the builder here would be
        // added on top of the original ones.
        requestBuilder.method(originalRequest.method(), originalRequest.body());

        Request request = requestBuilder.build();

        // Proceeding with the rebuilt request hands it to the next interceptor or the network.
        return chain.proceed(request);
    }

}
