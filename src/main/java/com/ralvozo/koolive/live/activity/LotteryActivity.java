/*
 * Carries one lottery inside a live campaign: its entry counts, winner count, prize count,
 * winners, and its start, end and draw times. The view model picks among lotteries by status and
 * draw time and reads the winners once the status is CALCULATED. The Schedule getters expose the
 * start time, the end time and a repeat count.
 */
package com.ralvozo.koolive.live.activity;

import com.ralvozo.koolive.live.activity.LiveActivity.ActivityType;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel.ActivityStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LotteryActivity extends LiveActivity implements Schedule {
    private final long drawTime;
    private String comment;
    private final long startTime;
    private final long endTime;
    private List<LotteryWinner> winners;
    private final int prizeCount;
    private final int winnerCount;
    private int entryCount;
    private int totalEntries;

    public final String getComment() {
        return this.comment;
    }

    public final long getDrawTime() {
        return this.drawTime;
    }

    public final int getPrizeCount() {
        return this.prizeCount;
    }

    public final int getEntryCount() {
        return this.entryCount;
    }

    public final int getTotalEntries() {
        return this.totalEntries;
    }

    public final List<LotteryWinner> getWinners() {
        return this.winners;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Schedule's repeat count is answered with winnerCount.
     */
    @Override
    public int getRepeatCount() {
        return this.winnerCount;
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    public LotteryActivity(String id, String name, ActivityStatus status, int displayOrder, String commentKey, int totalEntries, int entryCount, int winnerCount, List<LotteryWinner> winnerList, boolean visible, long startTime, long endTime, long drawTime, int prizeCount) {
        // The activity type is always LOTTERY_KEY; id, name, status, visibility and display order
        // are passed to LiveActivity.
        super(id, ActivityType.LOTTERY_KEY, name, status, visible, displayOrder);
        this.comment = commentKey;
        this.totalEntries = totalEntries;
        this.entryCount = entryCount;
        this.winnerCount = winnerCount;
        // The list is stored as given, so a null here reaches getWinners as null.
        this.winners = winnerList;
        this.startTime = startTime;
        this.endTime = endTime;
        this.drawTime = drawTime;
        this.prizeCount = prizeCount;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public LotteryActivity(String id, String name, ActivityStatus status, int displayOrder, String commentKey, int totalEntries, int entryCount, int winnerCount, List winnerList, boolean visible, long startTime, long endTime, long drawTime, int prizeCount, int mask, DefaultConstructorMarker marker) {
        // Example: mask 257 (1 + 256) generates a fresh id through IdGenerator.instance and starts
        // with an empty winner list, keeping every other argument. Mask 4 makes the status
        // CREATED. The times default to 0L.
        this((mask & 1) != 0 ? IdGenerator.instance.generateId() : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? ActivityStatus.CREATED : status,
                (mask & 8) != 0 ? 1 : displayOrder,
                (mask & 16) != 0 ? "" : commentKey,
                (mask & 32) != 0 ? 0 : totalEntries,
                (mask & 64) != 0 ? 0 : entryCount,
                (mask & 128) != 0 ? 0 : winnerCount,
                (mask & 256) != 0 ? new ArrayList() : winnerList,
                (mask & 512) != 0 ? true : visible,
                (mask & 1024) != 0 ? 0L : startTime,
                (mask & 2048) != 0 ? 0L : endTime,
                (mask & 4096) != 0 ? 0L : drawTime,
                (mask & 8192) != 0 ? 0 : prizeCount);
    }
}
