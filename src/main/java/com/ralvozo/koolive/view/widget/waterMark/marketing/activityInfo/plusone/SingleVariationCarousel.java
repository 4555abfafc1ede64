/*
 * Timer task that shows one product variant per run, in order. It calls the carousel-end callback
 * each time it wraps back to the first variant.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.plusone;

import com.ralvozo.koolive.live.activity.ProductVariant;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel.CountDownTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SingleVariationCarousel extends CountDownTask {

    private final List<ProductVariant> variations;

    private final Function1<ProductVariant, Unit> onUpdateVariation;

    private int position;

    public SingleVariationCarousel(
            List<? extends ProductVariant> completeVariationList,
            Function1<? super ProductVariant, Unit> onUpdateShowingVariation,
            Function0<Unit> onActivityCarouselEnd
    ) {
        super(onActivityCarouselEnd);
        this.variations = (List<ProductVariant>) completeVariationList;
        this.onUpdateVariation = (Function1<ProductVariant, Unit>) onUpdateShowingVariation;
    }

    @Override
    public void run() {
        // With three variants, the runs show indexes 0, 1 and 2; on the fourth run it resets,
        // signals the end and shows 0 again.
        if (position >= variations.size()) {
            position = 0;
            getOnActivityCarouselEnd().invoke();
        }
        // This guard covers an empty list: nothing is shown, and the end callback fires on every
        // run.
        if (position < variations.size()) onUpdateVariation.invoke(variations.get(position));
        position++;

    }
}
