/*
 * Declares the base binding for the live screen. Its constructor takes the layout's buttons,
 * camera view, containers, console and effect icons, dialog rows, texts and a ticker view. It
 * keeps only the camera view and the live container as public fields. The view model slot is left
 * for the subclass's setViewModel to fill.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.live.control.LiveControlViewModel;
import com.ralvozo.koolive.view.widget.customView.CameraLivingView;
import com.ralvozo.koolive.view.widget.customView.TickerView;

public abstract class LiveBaseBinding extends ViewDataBinding {


  public final CameraLivingView cameraLivingView;
  public final ConstraintLayout liveContainer;
  /**
   * Starts null; the constructor never assigns it.
   */
  protected LiveControlViewModel viewModel;

  protected LiveBaseBinding(Object bindingComponent, View root, int localFieldCount
      , TextView btnStartLive
      , CameraLivingView cameraLivingView
      , ConstraintLayout constraintConsoles
      , ConstraintLayout constraintEffects
      , ConstraintLayout liveContainer
      , ConstraintLayout constraintTab
      , ImageView imgConsoleCamera
      , ImageView imgConsoleEffect
      , ImageView imgConsoleSettings
      , ImageView imgEffectBack
      , ImageView imgEffectFilter
      , ImageView imgEffectInfo
      , ImageView imgEffectRemoveBg
      , ImageView imgEffectStyle
      , ImageView imgEffectTicker
      , ImageView imgPreview
      , ConstraintLayout layoutCurrentViewLiveFragment
      , LinearLayout linearBtnsLive
      , LinearLayout linearConnectedDialog
      , ConstraintLayout marketingLayout
      , TextView testView
      , TextView textCancelLive
      , TextView textCreateLiveReminder
      , TextView textCurrentViewLiveFragment
      , TextView textPlatformNameConnectedDialog
      , TextView textPreview
      , TextView textStopLive
      , TickerView tickerView) {
    // The remaining view arguments stop here and are not reachable through this type.
    super(bindingComponent, root, localFieldCount);
    this.cameraLivingView = cameraLivingView;
    this.liveContainer = liveContainer;
  }

  public abstract void setViewModel(LiveControlViewModel viewModel);

}
