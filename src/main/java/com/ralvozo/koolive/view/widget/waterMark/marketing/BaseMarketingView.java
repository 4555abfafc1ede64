/*
 * Base for marketing overlays laid out as a ConstraintLayout. It holds a view model and two
 * callbacks that a subclass uses to ask its owner to add it to, or remove it from, a parent. All
 * three properties start unset, and their getters throw until the setters run, so an owner must
 * set them before calling observe or letting observers fire. Subclasses supply orientation
 * handling and data subscription, and may override the empty resetCarousel hook.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMarketingView extends ConstraintLayout {
    public LiveActivityViewModel liveMarketingViewModel;
    public Function2<? super View, ? super ViewGroup.LayoutParams, Unit> onAddedIntoParentView;
    public Function1<? super View, Unit> onRemoveFromParentView;

    public BaseMarketingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws an uninitialized-property exception if read before setLiveMarketingViewModel, so
     * subclasses must not touch it in their constructors.
     */
    public final LiveActivityViewModel getLiveMarketingViewModel() {
        LiveActivityViewModel viewModel = this.liveMarketingViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveMarketingViewModel");
        }

        return viewModel;
    }

    public final void setLiveMarketingViewModel(LiveActivityViewModel viewModel) {
        // Null is rejected here, so once set the property can never read back as null.
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.liveMarketingViewModel = viewModel;
    }

    /**
     * Called with this view and its layout params when the view should appear; it throws if no
     * callback has been set yet.
     */
    public final Function2<View, ViewGroup.LayoutParams, Unit> getOnAddedIntoParentView() {
        Function2 callback = this.onAddedIntoParentView;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onAddedIntoParentView");
        }

        return callback;
    }

    public final void setOnAddedIntoParentView(Function2<? super View, ? super ViewGroup.LayoutParams, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.onAddedIntoParentView = callback;
    }

    /**
     * Called with this view when it should disappear; it throws the same way as the other getters
     * if never set.
     */
    public final Function1<View, Unit> getOnRemoveFromParentView() {
        Function1 callback = this.onRemoveFromParentView;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onRemoveFromParentView");
        }

        return callback;
    }

    public final void setOnRemoveFromParentView(Function1<? super View, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.onRemoveFromParentView = callback;
    }

    /**
     * Returns the orientation the subclass last stored.
     */
    public abstract Orientation getStreamingOrientation();

    /**
     * Subscribes to view model data for the owner's lifecycle, so the view model must already be
     * set.
     */
    public abstract void observe(LifecycleOwner lifecycleOwner);

    /**
     * No-op by default; subclasses override it to stop timers or unregister observers.
     */
    public void resetCarousel() {
    }

    public abstract void setStreamingOrientation(Orientation orientation);
}
