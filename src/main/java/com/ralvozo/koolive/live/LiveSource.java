/*
 * Contract for reading the current live list and for moving a live through cancel, start and stop.
 * Each lifecycle call takes the live ID and yields the resulting stream status wrapped in
 * ApiResponse.
 */
package com.ralvozo.koolive.live;

import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.live.control.Orientation;

import io.reactivex.Single;
import io.reactivex.Observable;
import java.util.List;

public interface LiveSource {
    public Observable<ApiResponse<List<LiveStreamInfo>>> getCurrentLiveList();

    public Single<ApiResponse<LiveStreamInfo.StreamStatus>> cancelLive(String id);

    /**
     * The orientation travels with the start request alongside the live ID.
     */
    public Single<ApiResponse<LiveStreamInfo.StreamStatus>> startLive(String id, Orientation orientation);

    public Single<ApiResponse<LiveStreamInfo.StreamStatus>> stopLive(String id);
}
