/*
 * Shows one activity as a card built from two children: a themed content layout passed in by the
 * caller and a count-down title created here. applyActivity styles the content, starts the
 * count-down, then rebuilds the constraints. The new constraints put the title above or below the
 * content and hold both against the left or right edge, depending on the card's position.
 * startCarousel schedules a CarouselTask that calls back later, and resetCarousel also clears the
 * title's count-down.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.LiveActivity;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.Schedule;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.BaseInfoCardView;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.carousel.CarouselTask;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Only the three-argument constructor exists, so this view is built in code rather than inflated
 * from XML, and lint's check for the standard view constructors is silenced.
 */
@SuppressLint({"ViewConstructor"})
public final class ActivityInfoCardView<T extends LiveActivity & Schedule> extends BaseInfoCardView<T> {
    private final InfoCard.ThemeType styleThemeType;
    private final ThemedInfoCardLayout<T> contentView;
    private final ActivityCountDownView titleView;

    // childView needs an id of its own, since applyLayout keys the constraints of both children by
    // id.
    public ActivityInfoCardView(Context context, ThemedInfoCardLayout<T> childView, InfoCard.ThemeType themeType) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(childView, "childView");
        Intrinsics.checkNotNullParameter(themeType, "InfoCardThemeType");
        this.styleThemeType = themeType;
        this.contentView = childView;
        // The view is not attached yet and has no parent, so getRootView returns this view and the
        // title gets the same context.
        View view = getRootView();
        Intrinsics.checkNotNullExpressionValue(view, "rootView");
        Context contextRoot = view.getContext();
        this.titleView = new ActivityCountDownView(contextRoot, null);
        // A unique id lets the constraint set refer to this view
        this.titleView.setId(View.generateViewId());
        this.titleView.setTextAppearance(R.style.KooLiveTextViewHeader18sp);
        this.addView(this.contentView);
        this.addView(this.titleView);
    }

    // Clears every side's constraint of the child (connects it to UNSET); the switches in
    // applyLayout then pin single sides to the parent or to the other child.
    private final void clearConstraints(ConstraintSet constraintSet, View child) {
        constraintSet.connect(child.getId(), ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP);
        constraintSet.connect(child.getId(), ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM);
        constraintSet.connect(child.getId(), ConstraintSet.LEFT, ConstraintSet.UNSET, ConstraintSet.LEFT);
        constraintSet.connect(child.getId(), ConstraintSet.RIGHT, ConstraintSet.UNSET, ConstraintSet.RIGHT);
    }

    private final void constrainToParentSide(ConstraintSet constraintSet, View child, int side) {
        constraintSet.connect(child.getId(), side, ConstraintSet.PARENT_ID, side);
    }

    // Edits a clone of the current constraints; the side numbers are ConstraintSet's LEFT 1, RIGHT
    // 2, TOP 3 and BOTTOM 4. For RIGHT_BOTTOM, the content's bottom meets the parent's bottom, the
    // title's bottom meets the content's top so the title sits just above it, and both right edges
    // meet the parent's. A position that neither switch lists leaves both children with their
    // cleared constraints.
    private final void applyLayout(View content, View title, InfoCard.InfoCardPosition position) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);

        clearConstraints(constraintSet, content);
        clearConstraints(constraintSet, title);
        switch (position) {
            case LEFT_TOP:
            case RIGHT_TOP:
                this.constrainToParentSide(constraintSet, content, 3);
                constraintSet.connect(title.getId(), 3, content.getId(), 4);
                break;
            case LEFT_BOTTOM:
            case RIGHT_BOTTOM:
            case CENTER_BOTTOM:
                this.constrainToParentSide(constraintSet, content, 4);
                constraintSet.connect(title.getId(), 4, content.getId(), 3);
                break;
        }
        switch (position) {
            case LEFT_TOP:
            case LEFT_BOTTOM:
            // CENTER_BOTTOM gets the same left-edge constraints as the left positions.
            case CENTER_BOTTOM:
                this.constrainToParentSide(constraintSet, title, 1);
                this.constrainToParentSide(constraintSet, content, 1);
                break;
            case RIGHT_TOP:
            case RIGHT_BOTTOM:
                this.constrainToParentSide(constraintSet, title, 2);
                this.constrainToParentSide(constraintSet, content, 2);
                break;
        }

        // Nothing changes on screen until applyTo copies the edited set back onto the children.
        constraintSet.applyTo(this);
    }

    @Override
    public InfoCard.ThemeType getStyleThemeType() {
        return this.styleThemeType;
    }

    @Override
    public void resetCarousel() {
        super.resetCarousel();
        this.titleView.clear();
    }

    @Override
    protected void applyActivity(T activity, InfoCardSettings style) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(style, "style");
        contentView.bindStyle(activity, style);
        this.titleView.startCountDown(activity, style);
        applyLayout(this.contentView, this.titleView, style.getInfoCardPosition());
    }

    @Override
    public void startCarousel(T activityForCarousel, Function0<Unit> onActivityCarouselEnd) {
        Intrinsics.checkNotNullParameter(activityForCarousel, "activityForCarousel");
        Intrinsics.checkNotNullParameter(onActivityCarouselEnd, "onActivityCarouselEnd");
        // A new task is built on each call; whether it runs depends on the carousel manager's
        // scheduleTask.
        final CarouselTask carouselTask = new CarouselTask(onActivityCarouselEnd);
        getCarouselManager().scheduleTask(carouselTask);
    }
}
