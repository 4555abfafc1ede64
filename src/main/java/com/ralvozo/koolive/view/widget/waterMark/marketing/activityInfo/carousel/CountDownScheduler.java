/*
 * Holds one ActivityInfoTimer and runs a CountDownTask on it with delay 0 and period 4000,
 * ignoring new tasks while isScheduled reports true; reset cancels that timer and swaps in a fresh
 * one.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel;

import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoTimer;

import kotlin.jvm.internal.Intrinsics;

public final class CountDownScheduler {
    private ActivityInfoTimer timer = new ActivityInfoTimer();

    public final void scheduleTask(CountDownTask countDownTask) {
        Intrinsics.checkNotNullParameter(countDownTask, "countDownTask");
        if (!this.timer.isScheduled()) {
            this.timer.schedule(countDownTask, 0L, 4000L);
        }
    }

    public final void reset() {
        this.timer.cancel();
        this.timer = new ActivityInfoTimer();
    }
}
