package com.ralvozo.koolive.live;

import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.live.control.Orientation;

import e.b.i_2;

import java.util.List;

/**
 * The id argument identifies the live stream each status call acts on.
 */
public interface LiveSource {
    /**
     * Returns the current live list, resolving and caching a live id when none is held.
     */
    public e.b.c_2<ApiResponse<List<LiveStreamInfo>>> getId();

    public i_2<ApiResponse<LiveStreamInfo.StreamStatus>> getLiveStatus(String id);

    public i_2<ApiResponse<LiveStreamInfo.StreamStatus>> setOrientation(String id, Orientation orientation);

    public i_2<ApiResponse<LiveStreamInfo.StreamStatus>> stopLive(String id);
}
