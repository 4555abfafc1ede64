package com.ralvozo.koolive.graphql;

final class StopLiveOperationName implements d.a.a.h.i_2 {
    public final static StopLiveOperationName INSTANCE = new StopLiveOperationName();

    private StopLiveOperationName() { }

    @Override
    public final String a() {
        // Must match the operation name "stopLive" in the query document.
        return "stopLive";
    }
}
