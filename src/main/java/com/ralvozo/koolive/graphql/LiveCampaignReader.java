package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Adapter that turns a nested liveCampaign object into a LiveCampaign through its mapper.
 */
final class LiveCampaignReader<T> implements o.d_2<CancelLiveMutation.LiveCampaign> {

    @Override
    public final CancelLiveMutation.LiveCampaign a(o reader) {
        return CancelLiveMutation.LiveCampaign.MAPPER.map(reader);
    }

    public static final LiveCampaignReader INSTANCE = new LiveCampaignReader();
}
