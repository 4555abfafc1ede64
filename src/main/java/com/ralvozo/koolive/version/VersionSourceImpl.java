package com.ralvozo.koolive.version;

import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.network.header.CustomHeaderRequest;

import kotlin.Unit;

public final class VersionSourceImpl implements VersionSource {
    @Override
    public io.reactivex.Observable<ApiResponse<DemandVersion>> fetchVersions() {
        return (new CustomHeaderRequest()).execute(Unit.INSTANCE);
    }
}
