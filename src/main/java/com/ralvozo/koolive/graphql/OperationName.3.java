package com.ralvozo.koolive.graphql;

final class OperationName implements d.a.a.h.i_2 {

    public static final OperationName INSTANCE = new OperationName();

    @Override
    public final String a() {
        // Must stay equal to the operation name in the document text.
        return "updateTicker";
    }
}
