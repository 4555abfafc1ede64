/*
 * Supplies the fixed operation name "stopLive" as a singleton that StopLiveMutation.name()
 * returns.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

final class StopLiveOperationName implements OperationName {
    public final static StopLiveOperationName INSTANCE = new StopLiveOperationName();

    private StopLiveOperationName() { }

    @Override
    public final String name() {
        return "stopLive";
    }
}
