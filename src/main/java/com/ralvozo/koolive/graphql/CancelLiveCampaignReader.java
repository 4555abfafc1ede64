/*
 * Reads one LiveCampaign object from the cancel-live response by delegating to
 * LiveCampaign.MAPPER; the reader holds no state, so the single INSTANCE serves every read.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class CancelLiveCampaignReader<T> implements ResponseReader.ObjectReader<CancelLiveMutation.LiveCampaign> {

    @Override
    public final CancelLiveMutation.LiveCampaign read(ResponseReader reader) {
        return CancelLiveMutation.LiveCampaign.MAPPER.map(reader);
    }

    public static final CancelLiveCampaignReader INSTANCE = new CancelLiveCampaignReader();
}
