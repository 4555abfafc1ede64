/*
 * Reads the live campaign object in the stop-live response by delegating to the LiveCampaign
 * companion's map. The mapper is stateless, and the private constructor keeps INSTANCE as the only
 * copy.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class StopLiveCampaignMapper<T> implements ResponseReader.ObjectReader<StopLiveMutation.LiveCampaign> {
    public final static StopLiveCampaignMapper INSTANCE = new StopLiveCampaignMapper();

    private StopLiveCampaignMapper() { }

    @Override
    public final StopLiveMutation.LiveCampaign read(ResponseReader reader) {
        StopLiveMutation.LiveCampaign.Companion companion = StopLiveMutation.LiveCampaign.Companion;
        return companion.map(reader);
    }
}
