package com.ralvozo.koolive.version;

import com.ralvozo.koolive.api.apollo.ApiResponse;

/**
 * Supplies the available version records.
 */
public interface VersionSource {
    public io.reactivex.Observable<ApiResponse<DemandVersion>> fetchVersions();
}
