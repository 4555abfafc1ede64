package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Stateless adapter that hands nested parsing to LiveCampaign.Companion.map; the shared INSTANCE
 * serves every call.
 */
final class LiveCampaignMapper<T> implements o.d_2<StopLiveMutation.LiveCampaign> {
    public final static LiveCampaignMapper INSTANCE = new LiveCampaignMapper();

    private LiveCampaignMapper() { }

    @Override
    public final StopLiveMutation.LiveCampaign a(o reader) {
        StopLiveMutation.LiveCampaign.Companion companion = StopLiveMutation.LiveCampaign.Companion;
        return companion.map(reader);
    }
}
