package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel;

import g.b0;
import g.j0.d.k_2;

/**
 * Ends the carousel on every tick after the first, so each activity shows for one 4000 ms period.
 */
public final class CarouselTask extends CountDownTask {
    private boolean firstRun;

    public CarouselTask(g.j0.c.a<b0> onActivityCarouselEnd) {
        super(onActivityCarouselEnd);
        k_2.f(onActivityCarouselEnd, "onActivityCarouselEnd");
        this.firstRun = true;
    }

    @Override
    public void run() {
        // The scheduler fires the first tick at once; only later ticks end the carousel
        if (this.firstRun) {
            this.firstRun = false;
        } else {
            getOnActivityCarouselEnd().b();
        }
    }
}
