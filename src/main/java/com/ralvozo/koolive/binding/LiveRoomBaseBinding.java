/*
 * Declares the typed handle for the live room screen. The subclass passes in every view of the
 * layout: buttons, tab and console containers, effect icons, texts and a ticker. Only the camera
 * view, the root and the title text are kept as public fields. mViewModel holds the live control
 * view model that the subclass's setViewModel stores and its binding pass reads for the
 * orientation.
 */
package com.ralvozo.koolive.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.live.control.LiveControlViewModel;

public abstract class LiveRoomBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ralvozo.koolive.view.widget.customView.CameraLivingView mLiveView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    public final android.widget.TextView mTitleView;
    // variables
    @Nullable
    protected LiveControlViewModel mViewModel;

    /**
     * The parameter order fixes which array slot becomes which view, so the subclass must pass all
     * 28 views in this order even though only liveView, root and titleView are stored.
     */
    protected LiveRoomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnStartLive, com.ralvozo.koolive.view.widget.customView.CameraLivingView liveView, androidx.constraintlayout.widget.ConstraintLayout constraintConsoles, androidx.constraintlayout.widget.ConstraintLayout constraintEffects, androidx.constraintlayout.widget.ConstraintLayout root, androidx.constraintlayout.widget.ConstraintLayout constraintTab, android.widget.ImageView imgConsoleCamera, android.widget.ImageView imgConsoleEffect, android.widget.ImageView imgConsoleSettings, android.widget.ImageView imgEffectBack, android.widget.ImageView imgEffectFilter, android.widget.ImageView imgEffectInfo, android.widget.ImageView imgEffectRemoveBg, android.widget.ImageView imgEffectStyle, android.widget.ImageView imgEffectTicker, android.widget.ImageView imgPreview, androidx.constraintlayout.widget.ConstraintLayout layoutCurrentViewLiveFragment, android.widget.LinearLayout linearBtnsLive, android.widget.LinearLayout linearConnectedDialog, androidx.constraintlayout.widget.ConstraintLayout marketingLayout, android.widget.TextView testView, android.widget.TextView titleView, android.widget.TextView textCreateLiveReminder, android.widget.TextView textCurrentViewLiveFragment, android.widget.TextView textPlatformNameConnectedDialog, android.widget.TextView textPreview, android.widget.TextView textStopLive, com.ralvozo.koolive.view.widget.customView.TickerView tickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLiveView = liveView;
        this.mRoot = root;
        this.mTitleView = titleView;
    }

    /**
     * The subclass implements this by storing the model in mViewModel and scheduling a rebind.
     */
    public abstract void setViewModel(@Nullable LiveControlViewModel vm);

}
