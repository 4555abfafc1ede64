/*
 * Reads the update object of the update-ticker response by passing the reader to the Update
 * companion's parse. It checks the reader first, and it is shared as one INSTANCE.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

final class UpdateTickerUpdateMapper<T> implements ResponseReader.ObjectReader<UpdateTickerMutation.Update> {

    public static final UpdateTickerUpdateMapper INSTANCE = new UpdateTickerUpdateMapper();

    @Override
    public final UpdateTickerMutation.Update read(ResponseReader reader) {
        UpdateTickerMutation.Update.Companion companion = UpdateTickerMutation.Update.Companion;
        // A null reader throws a NullPointerException naming "reader" here, before parse is
        // reached.
        Intrinsics.checkNotNullExpressionValue(reader, "reader");
        return companion.parse(reader);
    }
}
