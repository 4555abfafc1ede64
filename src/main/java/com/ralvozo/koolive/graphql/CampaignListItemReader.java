/*
 * Reads one element of the campaignList array for Data.Companion.read, which hands this reader to
 * readList; each element is parsed as an object through CampaignListReader.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class CampaignListItemReader<T> implements ResponseReader.ListReader<ExistLiveQuery.CampaignList> {
    public static final CampaignListItemReader<Object> INSTANCE = new CampaignListItemReader<>();

    CampaignListItemReader() {
    }

    @Override
    public final ExistLiveQuery.CampaignList read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readObject(CampaignListReader.INSTANCE);
    }
}
