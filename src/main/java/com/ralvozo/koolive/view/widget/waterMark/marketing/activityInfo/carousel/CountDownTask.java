/*
 * Base TimerTask for carousel timing that stores the required end callback at construction;
 * subclasses decide in run when to invoke it and reach it only through the protected getter.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import java.util.TimerTask;

public abstract class CountDownTask extends TimerTask {
    private final Function0<Unit> onActivityCarouselEnd;

    public CountDownTask(Function0<Unit> onActivityCarouselEnd) {
        super();
        Intrinsics.checkNotNullParameter(onActivityCarouselEnd, "onActivityCarouselEnd");
        this.onActivityCarouselEnd = onActivityCarouselEnd;
    }

    protected final Function0<Unit> getOnActivityCarouselEnd() {
        return this.onActivityCarouselEnd;
    }
}
