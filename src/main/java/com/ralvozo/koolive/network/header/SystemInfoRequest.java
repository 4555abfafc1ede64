package com.ralvozo.koolive.network.header;

import androidx.annotation.NonNull;

import com.apollographql.apollo.api.Query;

import com.ralvozo.koolive.api.apollo.QueryOperation;
import com.ralvozo.koolive.graphql.SystemInfoQuery;
import com.ralvozo.koolive.version.DemandVersion;

import java.util.Optional;

import kotlin.Unit;

import okhttp3.OkHttpClient;

/**
 * Represents a query operation to retrieve the demand version from the server.
 * This class customizes the HTTP client for the request by adding an interceptor.
 */
public final class SystemInfoRequest
        extends QueryOperation<Unit, DemandVersion, SystemInfoQuery.Data> {

    /**
     * Adds the request interceptor to the OkHttpClient builder.
     *
     * @param builder The OkHttpClient builder to modify.
     */
    @Override
    protected void addCustomHeader(@NonNull OkHttpClient.Builder builder) {
        // Every request built by this client passes through the interceptor before it is sent, so
        // any header it sets applies to the system info query.
        builder.addInterceptor(new HeaderInterceptor());
    }

    /**
     * Builds and returns the GraphQL query for fetching system information.
     *
     * @param input The input required to build the query (in this case, {@link Unit}).
     * @return The constructed GraphQL query.
     */
    @NonNull
    @Override
    protected Query<SystemInfoQuery.Data, SystemInfoQuery.Data, ?> buildQuery(@NonNull Unit input) {
        // The query takes no variables, so the Unit input is ignored.
        return new SystemInfoQuery();
    }

    /**
     * Maps the response data to a {@link DemandVersion} instance.
     *
     * @param data The response data from the server.
     * @return The demand version data extracted from the response, or default values if not present.
     */
    @NonNull
    @Override
    protected DemandVersion mapData(@NonNull SystemInfoQuery.Data data) {
        // Each level of the response may be null; a missing link at any depth yields version code
        // 0 rather than an exception.
        int versionCode = Optional.ofNullable(data.getSystemInfo())
                .map(SystemInfoQuery.SystemInfo::getDemandVersion)
                .map(SystemInfoQuery.DemandVersion::getAndroid)
                .map(SystemInfoQuery.Android::getVersionCode)
                .orElse(0);
        // Walks the same path as the version code separately, so a missing store URL becomes an
        // empty string while a present version code is still kept.
        String downloadUrl = Optional.ofNullable(data.getSystemInfo())
                .map(SystemInfoQuery.SystemInfo::getDemandVersion)
                .map(SystemInfoQuery.DemandVersion::getAndroid)
                .map(SystemInfoQuery.Android::getStoreUrl)
                .orElse("");
        // A response with no Android entry maps to version 0 and an empty URL, which callers see
        // as no demanded version.
        return new DemandVersion(versionCode, downloadUrl);
    }

}
