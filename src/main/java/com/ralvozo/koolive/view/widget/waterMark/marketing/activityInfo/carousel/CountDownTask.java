package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.TimerTask;

/**
 * Base for carousel ticks; keeps the callback each tick invokes when the carousel should advance.
 */
public abstract class CountDownTask extends TimerTask {
    private final kotlin.jvm.functions.Function0<Unit> onActivityCarouselEnd;

    public CountDownTask(kotlin.jvm.functions.Function0<Unit> onActivityCarouselEnd) {
        super();
        // A null callback fails here, at construction, not later on the timer thread.
        Intrinsics.checkNotNullParameter(onActivityCarouselEnd, "onActivityCarouselEnd");
        this.onActivityCarouselEnd = onActivityCarouselEnd;
    }

    protected final kotlin.jvm.functions.Function0<Unit> getOnActivityCarouselEnd() {
        return this.onActivityCarouselEnd;
    }
}
