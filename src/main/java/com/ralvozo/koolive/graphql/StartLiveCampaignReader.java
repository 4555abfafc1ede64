/*
 * Adapts LiveCampaign's static parser to Apollo's ObjectReader interface, so Data's parser can
 * pass this shared INSTANCE to readObject when it reads the nested liveCampaign object.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class StartLiveCampaignReader<T> implements ResponseReader.ObjectReader<StartLiveMutation.LiveCampaign> {
    public static final StartLiveCampaignReader INSTANCE = new StartLiveCampaignReader();

    @Override
    public final StartLiveMutation.LiveCampaign read(ResponseReader reader) {
        StartLiveMutation.LiveCampaign.LiveCampaignParser parser = StartLiveMutation.LiveCampaign.Companion;
            return parser.parse(reader);
    }
}
