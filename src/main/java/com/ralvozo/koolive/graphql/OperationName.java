package com.ralvozo.koolive.graphql;

/**
 * Name reported for the query. It must match the operation name in the query text.
 */
final class OperationName implements com.ralvozo.koolive.graphql.OperationName {
    @Override
    public final String name() {
        return "queryExistLive";
    }

    public static final OperationName INSTANCE = new OperationName();

    private OperationName() {
    }
}
