package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvozo.koolive.live.activity.LiveActivity;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.Schedule;

/**
 * Content area of an info card; T must be both an LiveActivity and a Schedule so bindStyle can read
 * either.
 */
public abstract class ThemedInfoCardLayout<T extends LiveActivity & Schedule> extends ConstraintLayout {
    public ThemedInfoCardLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Called on each applyActivity to apply colours, sizes and text for the given activity.
     */
    public abstract void bindStyle(T activity, InfoCardSettings style);
}
