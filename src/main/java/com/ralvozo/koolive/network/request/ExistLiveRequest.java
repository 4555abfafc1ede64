package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import com.apollographql.apollo.api.Query;

import com.ralvozo.koolive.api.apollo.QueryOperation;
import com.ralvozo.koolive.graphql.ExistLiveQuery;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Optional;

/**
 * Represents a query operation for retrieving the id of the current live campaign.
 *
 * <p/>
 * This class handles the process of building and executing a query to fetch
 * the current live campaign and maps the result to a string holding its id.
 */
public final class ExistLiveRequest extends QueryOperation<Unit, String, ExistLiveQuery.Data> {

    /**
     * Builds the query to fetch the current live campaign.
     *
     * @param body The input data for the query (not used in this case).
     * @return The constructed GraphQL query.
     */
    @NonNull
    @Override
    protected Query<ExistLiveQuery.Data, ExistLiveQuery.Data, ?> buildQuery(@NonNull Unit body) {
        // The query has no variables; the Unit body is ignored.
        return new ExistLiveQuery();
    }

    /**
     * Maps the response data from the query to a {@link String} instance.
     *
     * @param data The response data from the query.
     * @return The mapped value of the first campaign, or an empty string if absent.
     */
    @NonNull
    @Override
    protected String mapData(@NonNull ExistLiveQuery.Data data) {
        // Only the first campaign is looked at, and the value returned is its id; an empty or null
        // list, or a first entry that is not a live campaign node, gives an empty string.
        return Optional.ofNullable(data.getCampaignList())
                .map(list -> CollectionsKt.getOrNull(list, 0))
                .map(t -> t.getAsLiveCampaignNode())
                .map(n -> n.getId())
                .orElse("");
    }

}
