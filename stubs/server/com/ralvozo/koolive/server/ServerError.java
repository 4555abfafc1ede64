package com.ralvozo.koolive.server;

import graphql.ErrorType;
import graphql.GraphQLError;
import graphql.language.SourceLocation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement server (see KooLiveServer): an error that a data fetcher throws; the
 * response carries its integer code, which the app's client reads from each error.
 */
public final class ServerError extends RuntimeException implements GraphQLError {
    public static final int BAD_REQUEST = 1400;
    public static final int UNAUTHENTICATED = 1401;
    public static final int LICENSE_REFUSED = 1402;
    public static final int NOT_FOUND = 1404;
    public static final int CONFLICT = 1409;
    /** The Facebook access token is not one the server knows (the client's Facebook range). */
    public static final int FACEBOOK_TOKEN_INVALID = 8001;

    private final int code;

    public ServerError(int code, String message) {
        super(message, null, false, false);
        this.code = code;
    }

    public int code() {
        return code;
    }

    @Override
    public List<SourceLocation> getLocations() {
        return Collections.emptyList();
    }

    @Override
    public ErrorType getErrorType() {
        return ErrorType.DataFetchingException;
    }

    @Override
    public Map<String, Object> getExtensions() {
        Map<String, Object> extensions = new LinkedHashMap<>();
        extensions.put("code", code);
        return extensions;
    }
}
