/*
 * Reads the conditional part of a campaignList entry. CampaignList.Companion.read passes the
 * entry's type name here, and only a matching type is parsed.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

import kotlin.collections.ArraysKt;

final class AsLiveCampaignNodeReader<T> implements ResponseReader.ConditionalTypeReader<ExistLiveQuery.AsLiveCampaignNode> {
    public static final AsLiveCampaignNodeReader<Object> INSTANCE = new AsLiveCampaignNodeReader<>();

    AsLiveCampaignNodeReader() {
    }

    @Override
    public final ExistLiveQuery.AsLiveCampaignNode read(String conditionalType, ResponseReader reader) {
        if (!ArraysKt.contains(ExistLiveQuery.AsLiveCampaignNode.Companion.getPOSSIBLE_TYPES(), conditionalType)) {
            // A type not listed in POSSIBLE_TYPES yields null, so the CampaignList keeps no
            // fragment.
            return null;
        }
        return ExistLiveQuery.AsLiveCampaignNode.Companion.read(reader);
    }
}
