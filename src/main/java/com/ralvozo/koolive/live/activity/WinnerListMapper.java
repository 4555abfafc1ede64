package com.ralvozo.koolive.live.activity;

import androidx.arch.core.util.Function;

import com.ralvozo.koolive.live.activity.LiveActivityViewModel.ActivityStatus;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Maps a lottery to its winners only once it is CALCULATED; any other state, null lottery or null
 * winner list gives the CollectionsKt.emptyList() result instead of null.
 */
final class WinnerListMapper<I, O> implements Function<LotteryActivity, List<? extends LotteryWinner>> {
    public static final WinnerListMapper INSTANCE = new WinnerListMapper<>();

    WinnerListMapper() {
    }

    @Override
    public final List<LotteryWinner> apply(LotteryActivity lotteryActivity) {
        int calculated = 0;
        List list = null;
        if ((lotteryActivity != null ? lotteryActivity.getStatus() : null) == ActivityStatus.CALCULATED) {
            calculated = 1;
        }
        // Dropping the lottery here makes the next step skip winners of lotteries not yet
        // calculated.
        if (calculated == 0) {
            lotteryActivity = null;
        }
        if (lotteryActivity != null) {
            list = lotteryActivity.getWinners();
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }
}
