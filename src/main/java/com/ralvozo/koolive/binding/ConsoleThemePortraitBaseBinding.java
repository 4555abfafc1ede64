/*
 * Base for the portrait console theme binding, with a FrameLayout, a LinearLayout and the theme
 * selector as its views. It keeps only the root ConstraintLayout as the field root and declares a
 * setListener taking a LiveActivityViewModel.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView;

public abstract class ConsoleThemePortraitBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  protected ConsoleThemePortraitBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, FrameLayout fram_control,
      LinearLayout layoutThemeConsoleDialog, ConsoleSelectorView selectorTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setListener(@Nullable LiveActivityViewModel listener);
}
