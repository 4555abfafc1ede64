package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel;

import g.b0;
import g.j0.d.k_2;

import java.util.TimerTask;

/**
 * Base for carousel ticks; keeps the callback each tick invokes when the carousel should advance.
 */
public abstract class CountDownTask extends TimerTask {
    private final g.j0.c.a<b0> onActivityCarouselEnd;

    public CountDownTask(g.j0.c.a<b0> onActivityCarouselEnd) {
        super();
        // A null callback fails here, at construction, not later on the timer thread.
        k_2.f(onActivityCarouselEnd, "onActivityCarouselEnd");
        this.onActivityCarouselEnd = onActivityCarouselEnd;
    }

    protected final g.j0.c.a<b0> getOnActivityCarouselEnd() {
        return this.onActivityCarouselEnd;
    }
}
