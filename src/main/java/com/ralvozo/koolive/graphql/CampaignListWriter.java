/*
 * Writes the campaignList array back out for Data's marshaller, one object per element, each
 * written through that element's own marshaller.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseWriter;

import java.util.List;

final class CampaignListWriter<T> implements ResponseWriter.ListWriter<ExistLiveQuery.CampaignList> {
    public static final CampaignListWriter<Object> INSTANCE = new CampaignListWriter<>();

    CampaignListWriter() {
    }

    @Override
    public final void write(List<ExistLiveQuery.CampaignList> list, ResponseWriter.ListItemWriter listItemWriter) {
        // A null list writes no items; a null element is written as a null object, so the array
        // keeps its positions.
        if (list != null) {
            for (ExistLiveQuery.CampaignList campaignList : list) {
                listItemWriter.writeObject(campaignList != null ? campaignList.marshaller() : null);
            }
        }
    }
}
