/*
 * Provides one shared object reader that Data.Companion.parse uses to read the nested liveCampaign
 * object, passing the reader on to LiveCampaign.Companion.parse.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

final class UpdateTickerLiveCampaignMapper<T> implements ResponseReader.ObjectReader<UpdateTickerMutation.LiveCampaign> {

    public static final UpdateTickerLiveCampaignMapper INSTANCE = new UpdateTickerLiveCampaignMapper();

    @Override
    public final UpdateTickerMutation.LiveCampaign read(ResponseReader reader) {
        UpdateTickerMutation.LiveCampaign.Companion companion =UpdateTickerMutation.LiveCampaign.Companion;
        // A null reader throws here rather than inside parse.
        Intrinsics.checkNotNullExpressionValue(reader, "reader");
        return companion.parse(reader);
    }
}
