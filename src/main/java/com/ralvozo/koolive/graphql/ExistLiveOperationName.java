/*
 * Gives Apollo the name queryExistLive for the exist-live query; the private constructor leaves
 * INSTANCE as the only object.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

final class ExistLiveOperationName implements OperationName {
    @Override
    public final String name() {
        return "queryExistLive";
    }

    public static final ExistLiveOperationName INSTANCE = new ExistLiveOperationName();

    private ExistLiveOperationName() {
    }
}
