/*
 * Timer task that pages through a product variant list four at a time. It passes each page to a
 * callback and fires the carousel-end callback when it wraps back to the start.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.plusone;

import com.ralvozo.koolive.live.activity.ProductVariant;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel.CountDownTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GroupCarouselTask extends CountDownTask {
	private final List<ProductVariant> variations;

	private int offset;

	private final Function1<List<? extends ProductVariant>, Unit> onUpdateVariationList;

	public GroupCarouselTask(
			List<? extends ProductVariant> completeVariationList,
			Function1<? super List<? extends ProductVariant>, Unit> onUpdateShowingList,
			Function0<Unit> onActivityCarouselEnd
	) {
		super(onActivityCarouselEnd);
		this.variations = (List<ProductVariant>) completeVariationList;
		this.onUpdateVariationList = (Function1<List<? extends ProductVariant>, Unit>) onUpdateShowingList;
	}

	@Override
	public void run() {
		// Once the offset passes the end, the task signals the end and returns to the first page.
		// With 10 variants, the runs show 0–3, 4–7 and 8–9, then reset and show 0–3 again.
		if (offset >= variations.size()) {
			offset = 0;
			getOnActivityCarouselEnd().invoke();
		}

		// Shows the variations in groups of at most four
		int nextSection = offset + 4;

		// Clamps the last page to the list size; an empty list yields an empty page.
		if (offset + 4 >= variations.size()) {
			nextSection = variations.size();
		}

		List<ProductVariant> variationGroup;
		if (nextSection > offset) {
			// subList returns a view over the shared list, not a copy.
			variationGroup = variations.subList(offset, nextSection);
		} else if (nextSection == offset && offset < variations.size()) {
			variationGroup = new ArrayList<>(Collections.singletonList(variations.get(nextSection)));
		} else {
			variationGroup = new ArrayList<>();
		}

		onUpdateVariationList.invoke(variationGroup);

		// Advances a full page even after a short last page, so the next run detects the end.
		offset += 4;

	}
}
