/*
 * Contract for fetching a DemandVersion wrapped in ApiResponse as an Observable.
 */
package com.ralvozo.koolive.version;

import com.ralvozo.koolive.api.apollo.ApiResponse;
import io.reactivex.Observable;

public interface VersionSource {
    public Observable<ApiResponse<DemandVersion>> fetchVersions();
}
