/*
 * Holds one live activity and its info-card style, and builds the card view for that pair.
 * createView asks the subclass for a fresh view, binds the activity and style to it, then starts
 * the view's carousel with the given end callback. The Companion's createFor picks the concrete
 * factory from the activity's type: lottery, product or auto-reply.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo;

import android.view.ViewGroup;

import com.ralvozo.koolive.live.activity.LiveActivity;
import com.ralvozo.koolive.live.activity.AutoReplyActivity;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LotteryActivity;
import com.ralvozo.koolive.live.activity.ProductActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ActivityInfoViewFactory<T extends LiveActivity> {

    /**
     * Both fields are final, so each factory serves exactly one activity and style; a new activity
     * or style needs a new factory.
     */
    private final T activity;
    private final InfoCardSettings style;

    public ActivityInfoViewFactory(T injectActivity, InfoCardSettings style) {
        this.activity = injectActivity;
        this.style = style;
    }

    protected abstract BaseInfoCardView<T> newView(ViewGroup parentView);

    public final BaseInfoCardView<T> createView(ViewGroup parentView, Function0<Unit> onActivityCarouselEnd) {
        // Binding comes before the carousel starts, so the view already stores the activity and
        // shows its content. A later updateStyle on the view relies on that stored activity.
        BaseInfoCardView<T> view = newView(parentView);
        view.bindActivity(activity, style);
        view.startCarousel(activity, onActivityCarouselEnd);
        return view;
    }

    public final static class ActivityInfoFactoryCompanion {

        private ActivityInfoFactoryCompanion() { }

        /**
         * Chooses the factory by the activity's runtime type. Any other LiveActivity subtype, or
         * null, throws IllegalArgumentException.
         */
        public final ActivityInfoViewFactory<? extends LiveActivity> createFor(LiveActivity activity, InfoCardSettings style) {
            if (activity instanceof LotteryActivity) {
                return new LotteryViewFactory((LotteryActivity) activity, style);
            }
            if (activity instanceof ProductActivity) {
                return new PlusoneViewFactory((ProductActivity) activity, style);
            }
            if (activity instanceof AutoReplyActivity) {
                return new AutoReplyViewFactory((AutoReplyActivity) activity, style);
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * The one companion instance created here; its constructor is private and it holds no state.
     */
    public final static ActivityInfoViewFactory.ActivityInfoFactoryCompanion Companion = new ActivityInfoViewFactory.ActivityInfoFactoryCompanion();

    public final InfoCardSettings getStyle() { return style; }

}
