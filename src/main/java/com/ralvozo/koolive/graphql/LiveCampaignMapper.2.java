package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

final class LiveCampaignMapper<T> implements o.d_2<UpdateTickerMutation.LiveCampaign> {

    public static final LiveCampaignMapper INSTANCE = new LiveCampaignMapper();

    /**
     * Adapter for the nested liveCampaign object; the framework calls it with the reader
     * positioned on that object.
     */
    @Override
    public final UpdateTickerMutation.LiveCampaign a(o o) {
        UpdateTickerMutation.LiveCampaign.Companion companion =UpdateTickerMutation.LiveCampaign.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, "reader");
        return companion.parse(o);
    }
}
