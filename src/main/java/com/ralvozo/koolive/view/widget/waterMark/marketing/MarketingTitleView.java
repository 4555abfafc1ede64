/*
 * Title overlay that finds its TextView after inflation and keeps an orientation and an
 * ActivityInfoTimer. Resetting cancels the current timer and replaces it with a fresh one. observe
 * subscribes to nothing, and setting the orientation only stores it.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoTimer;

import kotlin.jvm.internal.Intrinsics;

public final class MarketingTitleView extends BaseMarketingView {
    private Orientation orientation;
    /**
     * Replaced on every reset, so the field always holds the newest timer.
     */
    private ActivityInfoTimer infoTimer;
    private TextView titleView;


    public MarketingTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.orientation = Orientation.PORTRAIT;
        this.infoTimer = new ActivityInfoTimer();
    }

    @Override
    public Orientation getStreamingOrientation() {
        return this.orientation;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = this.findViewById(R.id.text_title_view_marketing_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.text_title_view_marketing_title)");
        // The layout must use a TextView for this id, or the cast throws.
        this.titleView = (TextView) findViewById;
    }

    @Override
    public void resetCarousel() {
        this.restartInfo();
    }

    private void restartInfo() {
        // The old timer is cancelled before its reference is dropped, so it cannot keep running
        // unreachable.
        this.infoTimer.cancel();
        this.infoTimer = new ActivityInfoTimer();
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        // Only the null check runs, so this view does not need its view model set for observe.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public void setStreamingOrientation(Orientation orientation) {
        Intrinsics.checkNotNullParameter(orientation, "<set-?>");
        this.orientation = orientation;
    }
}
