package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Ends the carousel on every tick after the first, so each activity shows for one 4000 ms period.
 */
public final class CarouselTask extends CountDownTask {
    private boolean firstRun;

    public CarouselTask(Function0<Unit> onActivityCarouselEnd) {
        super(onActivityCarouselEnd);
        Intrinsics.checkNotNullParameter(onActivityCarouselEnd, "onActivityCarouselEnd");
        this.firstRun = true;
    }

    @Override
    public void run() {
        // The scheduler fires the first tick at once; only later ticks end the carousel
        if (this.firstRun) {
            this.firstRun = false;
        } else {
            getOnActivityCarouselEnd().invoke();
        }
    }
}
