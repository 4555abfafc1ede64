/*
 * Describes one live stream: its name, id, optional tags, ticker name, status, attached
 * activities, a count, orientation and an enabled flag, all assigned once by the constructor with
 * no setters. StreamStatus classifies the stream's state and reports whether it is active. Its
 * factory maps LiveStatus values onto it and sends null or unmapped input to ERROR. isSameStream
 * treats two instances as the same stream only when both id and status match, so a status change
 * counts as a different stream.
 */
package com.ralvozo.koolive.stream.model;

import com.ralvozo.koolive.enums.LiveStatus;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.live.activity.LiveActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamInfo {
    private final int count;
    private String streamName;
    private final String streamId;
    private final StreamStatus status;

    private List<String> tags;
    private final String tickerName;
    private ArrayList<LiveActivity> activityList;
    public LiveStreamInfo() {
        // Mask 511 sets all nine bits, so every field takes the default chosen by the
        // default-arguments constructor.
        this(null, null, null, null, null, null, 0, null, false, 511, null);
    }

    private final Orientation orientation;

    @NotNull
    public final ArrayList<LiveActivity> getActivityList() {
        return this.activityList;
    }

    @NotNull
    public final Orientation getOrientation() {
        return this.orientation;
    }

    public final int getCount() {
        return this.count;
    }

    private final boolean enabled;

    @NotNull
    public final String getId() {
        return this.streamId;
    }

    @NotNull
    public final String getName() {
        return this.streamName;
    }

    @NotNull
    public final StreamStatus getStatus() {
        return this.status;
    }

    /**
     * May be null, because tags is the only reference parameter the main constructor does not
     * null-check; only the default-arguments path substitutes an empty list.
     */
    @Nullable
    public final List<String> getTags() {
        return this.tags;
    }

    @NotNull
    public final String getTickerName() {
        return this.tickerName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public enum StreamStatus{
        CREATED,
        STREAMING,
        RUNNING,
        FINISHED,
        CANCELED,
        UNKNOWN,
        ERROR;

        /**
         * Only CREATED and STREAMING count as active; RUNNING, FINISHED, CANCELED, UNKNOWN and
         * ERROR all return false.
         */
        public final boolean isActive(){
            return this == STREAMING || this == CREATED;
        }

        public final static StreamStatusFactory factory = new StreamStatusFactory(null);

        public final static class StreamStatusFactory {
            private StreamStatusFactory() {}

            public StreamStatusFactory(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * The null check must come before the switch, because switching on a null enum throws
             * NullPointerException. UNKNOWN__ maps to UNKNOWN and CANCELLED to CANCELED; CREATED,
             * RUNNING, STREAMING and FINISHED map by name, and any other LiveStatus constant
             * becomes ERROR.
             */
            public final StreamStatus fromStreamState(LiveStatus state){
                if(state==null) {
                    return LiveStreamInfo.StreamStatus.ERROR;
                }
                switch (state){
                    case UNKNOWN__:
                        return LiveStreamInfo.StreamStatus.UNKNOWN;
                    case CANCELLED:
                        return LiveStreamInfo.StreamStatus.CANCELED;
                    case CREATED:
                        return LiveStreamInfo.StreamStatus.CREATED;
                    case RUNNING:
                        return LiveStreamInfo.StreamStatus.RUNNING;
                    case STREAMING:
                        return LiveStreamInfo.StreamStatus.STREAMING;
                    case FINISHED:
                        return LiveStreamInfo.StreamStatus.FINISHED;
                    default:
                        return LiveStreamInfo.StreamStatus.ERROR;
                }
            }
        }
    }

    public LiveStreamInfo(@NotNull String name, @NotNull String id, @Nullable List<String> tags, @NotNull String tickerName, @NotNull StreamStatus status, @NotNull ArrayList<LiveActivity> activityList, int count, @NotNull Orientation currentOrientation, boolean enabled) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(tickerName, "tickerName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(activityList, "activityList");
        Intrinsics.checkNotNullParameter(currentOrientation, "currentOrientation");
        this.streamName = name;
        this.streamId = id;
        this.tags = tags;
        this.tickerName = tickerName;
        this.status = status;
        this.activityList = activityList;
        this.count = count;
        this.orientation = currentOrientation;
        this.enabled = enabled;
    }

    /**
     * The id comparison is case-sensitive (ignoreCase false). A null argument gives false, because
     * a null id never equals this object's non-null id. Status must also match, so two instances
     * with the same id, one CREATED and one STREAMING, are not the same stream.
     */
    public final boolean isSameStream(@Nullable LiveStreamInfo another) {
        return StringsKt.equals(another != null ? another.streamId : null, this.streamId, false) && (another != null ? another.status : null) == this.status;
    }

    // Default-arguments constructor: each set bit in mask selects the default value of that parameter.
    public LiveStreamInfo(String streamName, String id, List tags, String tickerName, StreamStatus status, ArrayList activities, int count, Orientation orientation, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Defaults are empty strings for name, id and tickerName, new empty ArrayLists for tags
        // and activities (so defaulted instances never share a list), UNKNOWN, 0, PORTRAIT and
        // false; the marker argument is never read.
        this((mask & 1) != 0 ? "" : streamName, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? new ArrayList() : tags, (mask & 8) != 0 ? "" : tickerName, (mask & 16) != 0 ? StreamStatus.UNKNOWN : status, (mask & 32) != 0 ? new ArrayList() : activities, (mask & 64) != 0 ? 0 : count, (mask & 128) != 0 ? Orientation.PORTRAIT : orientation, (mask & 256) != 0 ? false : enabled);
    }
}
