package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import com.ralvozo.koolive.live.activity.LiveActivity;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Schedule result.
 *
 * <p/>
 * Represents the result of a live stream schedule.
 * This class includes various attributes related to the live stream,
 * such as name, status, media links, and viewer count.
 */
final class ScheduleResult extends LiveStreamInfo {

    /**
     * Thin subclass of LiveStreamInfo so the request can build one directly; every argument goes
     * to the parent unchanged, and the ticker name is passed as the notice message.
     */
    ScheduleResult(
            @NonNull String name,
            @NonNull String id,
            @NonNull List<String> mediaLinks,
            @NonNull String noticeMsg,
            @NonNull StreamStatus status,
            @NonNull ArrayList<LiveActivity> items,
            int viewerCount,
            @NonNull Orientation orientation,
            boolean premature) {
        super(name, id, mediaLinks, noticeMsg, status, items ,viewerCount, orientation, premature);
    }
}
