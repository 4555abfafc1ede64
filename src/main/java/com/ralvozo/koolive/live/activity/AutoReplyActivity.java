/*
 * Represents an auto-reply entry: a LiveActivity fixed to the AUTO_REPLY type, plus a comment key,
 * a reply count, a repeat count and a start/end time exposed through Schedule. The no-arg
 * constructor passes mask 2047, which sets all eleven low bits, so every field takes its default
 * from the masked constructor.
 */
package com.ralvozo.koolive.live.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoReplyActivity extends LiveActivity implements Schedule {
    private String commentKey;
    private final long endTime;
    private final int repeatCount;
    private int replyCount;
    private final long startTime;

    public AutoReplyActivity() {
        this((String) null, (String) null, (String) null, 0, (LiveActivityViewModel.ActivityStatus) null, 0, (String) null, 0, false, 0, 0, 2047, (DefaultConstructorMarker) null);
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getRepeatCount() {
        return this.repeatCount;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public final int getReplyCount() {
        return this.replyCount;
    }

    
    public final String getCommentKey() {
        return this.commentKey;
    }

    /**
     * The superclass constructor runs first and null-checks id, name and status itself. The type
     * is always AUTO_REPLY.
     */
    public AutoReplyActivity(String id, String name, String reply, int replyCount, LiveActivityViewModel.ActivityStatus status, int sortOrder, String commentKey, int repeatCount, boolean enabled, long startTime, long endTime) {
        super(id, ActivityType.AUTO_REPLY, name, status, enabled, sortOrder);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(reply, "reply");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(commentKey, "commentKey");
        this.replyCount = replyCount;
        this.commentKey = commentKey;
        this.repeatCount = repeatCount;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public AutoReplyActivity(String id, String name, String reply, int replyCount, LiveActivityViewModel.ActivityStatus status, int sortOrder, String commentKey, int repeatCount, boolean enabled, long startTime, long endTime, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit selects the default for one argument, in order: 1 a fresh timestamp id, 2
        // empty name, 4 empty reply, 8 replyCount 0, 16 status CREATED, 32 sortOrder 1, 64 empty
        // commentKey, 128 repeatCount 0, 256 enabled true, 512 startTime 0, 1024 endTime 0. The
        // "== 0" tests for bits 64, 128 and 1024 have the same meaning with the branches swapped.
        this((mask & 1) != 0 ? IdGenerator.instance.generateId() : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : reply, (mask & 8) != 0 ? 0 : replyCount, (mask & 16) != 0 ? LiveActivityViewModel.ActivityStatus.CREATED : status, (mask & 32) != 0 ? 1 : sortOrder, (mask & 64) == 0 ? commentKey : "", (mask & 128) == 0 ? repeatCount : 0, (mask & 256) != 0 ? true : enabled, (mask & 512) != 0 ? 0 : startTime, (mask & 1024) == 0 ? endTime : 0);
    }
}
