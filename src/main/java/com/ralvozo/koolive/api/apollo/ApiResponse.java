/*
 * Holds the outcome of an API call: optional data, a status and an array of GraphQL errors, all
 * read through getters. The second constructor fills in defaults chosen by a bit mask and then
 * delegates to the first.
 */
package com.ralvozo.koolive.api.apollo;

import com.ralvozo.koolive.api.ApiStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiResponse<T> {
    private final T data;
    private ApiStatus status;

    private final GraphQLError[] errors;

    public final ApiStatus getStatus() {
        return this.status;
    }

    public final T getData() {
        return this.data;
    }

    public final GraphQLError[] getErrors() {
        return this.errors;
    }

    public ApiResponse(T data, ApiStatus apiStatus, GraphQLError[] errors) {
        // Status and errors must be non-null; only data may be null.
        Intrinsics.checkNotNullParameter(apiStatus, "apiStatus");
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.data = data;
        this.status = apiStatus;
        this.errors = errors;
    }

    // Bits 2 and 4 of the mask select the default status and an empty error list
    public ApiResponse(Object data, ApiStatus apiStatus, GraphQLError[] errors, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 gives status INIT and a new empty error array, ignoring the values
        // passed in; data is always taken as given.
        this((T) data, (mask & 2) != 0 ? ApiStatus.INIT : apiStatus, (mask & 4) != 0 ? new GraphQLError[0] : errors);
    }
}
