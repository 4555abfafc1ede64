package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import com.apollographql.apollo.api.Query;

import com.ralvozo.koolive.api.apollo.QueryOperation;
import com.ralvozo.koolive.graphql.LicenseQuery;

import kotlin.Unit;

import java.util.Optional;

/**
 * Represents a query operation for retrieving the plus-one limit of the license.
 *
 * <p/>
 * This class handles the process of building the query and maps the result
 * to an integer representing the limit (defaulting to 300 if null).
 */
public final class DelayRequest extends QueryOperation<Unit, Integer, LicenseQuery.Data> {

    /**
     * Builds the query to fetch the limit.
     *
     * @param body The input data for the query (not used in this case).
     * @return The constructed GraphQL query.
     */
    @NonNull
    @Override
    protected Query<LicenseQuery.Data, LicenseQuery.Data, ?> buildQuery(@NonNull Unit body) {
        // The query has no variables, so the Unit body is ignored.
        return new LicenseQuery();
    }

    /**
     * Maps the response data from the query to a {@link Integer} instance.
     * If plusone limit is null, defaults to 300.
     * @param data The response data from the query.
     * @return The mapped duration limit.
     */
    @NonNull
    @Override
    protected Integer mapData(@NonNull LicenseQuery.Data data) {
        // A missing license or a null plus-one limit both give 300, so the caller always gets a
        // number and never null.
        return Optional.ofNullable(data.license())
                .map(LicenseQuery.License::plusoneActivityKeywordAmountPerCampaignLimit)
                .orElse(300);
    }

}
