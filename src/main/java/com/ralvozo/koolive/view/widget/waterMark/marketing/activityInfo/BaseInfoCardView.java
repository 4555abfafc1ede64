/*
 * Base card view for one live activity. bindActivity stores the activity and has the subclass
 * apply it with a style, and updateStyle reapplies the stored activity with a new style. Each card
 * owns a CountDownScheduler that subclasses reach through getCarouselManager and that
 * resetCarousel resets; starting the carousel is left to subclasses. The companion builds the card
 * background tinted from a style.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.LiveActivity;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel.CountDownScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseInfoCardView<T extends LiveActivity> extends ConstraintLayout {

    /**
     * Created with the view and kept for its whole life, so resets act on the same scheduler the
     * subclass's carousel uses.
     */
    private final CountDownScheduler carouselManager = new CountDownScheduler();

    /**
     * Null until bindActivity runs; updateStyle relies on it.
     */
    private T activity;

    public BaseInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract InfoCard.ThemeType getStyleThemeType();

    public abstract void startCarousel(T activity, Function0<Unit> onActivityCarouselEnd);

    public void resetCarousel() {
        carouselManager.reset();
    }

    public final void bindActivity(T activity, InfoCardSettings style) {
        this.activity = activity;
        applyActivity(activity, style);
    }

    protected abstract void applyActivity(T activity, InfoCardSettings style);

    public final void updateStyle(InfoCardSettings style) {
        // Before any bindActivity call this is null and a style change is ignored.
        T activity = this.activity;
        if (activity != null) applyActivity(activity, style);
    }

    public static final class ActivityInfoViewCompanion {

        private ActivityInfoViewCompanion() { }

        public final Drawable createBackground(Context context, InfoCardSettings style) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_activity_info_card);
            // Tint with the theme's background colour, its alpha limited to 0xCC; the drawable is
            // mutated so that other cards keep their own tint.
            int background = style.getColorSet().getBackground();
            // With a missing drawable, null is returned untinted. Example: background 0xFF112233
            // has alpha 0xFF, which is capped to 0xCC, giving 0xCC112233. Background 0x80112233
            // keeps 0x80 because it is already below the cap.
            if (drawable != null)
                drawable.mutate().setTint((background & 0x00_FF_FF_FF) | (Math.min(background >>> 24, 0xCC) << 24));
            return drawable;
        }
    }

    public final T getActivity() {
        return activity;
    }

	protected final CountDownScheduler getCarouselManager() { return carouselManager; }

    public final static ActivityInfoViewCompanion Companion = new ActivityInfoViewCompanion();

}
