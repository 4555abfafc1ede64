/*
 * Adapts CampaignList.Companion.read to the object-reader callback, so CampaignListItemReader can
 * pass each array element to it and get a CampaignList back.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class CampaignListReader<T> implements ResponseReader.ObjectReader<ExistLiveQuery.CampaignList> {
    public static final CampaignListReader<Object> INSTANCE = new CampaignListReader<>();

    CampaignListReader() {
    }

    @Override
    public final ExistLiveQuery.CampaignList read(ResponseReader reader) {
        ExistLiveQuery.CampaignList.Companion companion = ExistLiveQuery.CampaignList.Companion;
        return companion.read(reader);
    }
}
