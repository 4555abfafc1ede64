/*
 * Gives Apollo the operation name updateTicker for the ticker mutation, through one shared
 * INSTANCE.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

final class UpdateTickerOperationName implements OperationName {

    public static final UpdateTickerOperationName INSTANCE = new UpdateTickerOperationName();

    @Override
    public final String name() {
        return "updateTicker";
    }
}
