/*
 * Implements VersionSource by running a new SystemInfoRequest on each call with Unit.INSTANCE as
 * its input, since it needs none, and returning that Observable directly without caching.
 */
package com.ralvozo.koolive.version;

import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.network.header.SystemInfoRequest;

import kotlin.Unit;
import io.reactivex.Observable;

public final class VersionSourceImpl implements VersionSource {
    @Override
    public Observable<ApiResponse<DemandVersion>> fetchVersions() {
        return (new SystemInfoRequest()).execute(Unit.INSTANCE);
    }
}
