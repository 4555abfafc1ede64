/*
 * Base for the landscape console theme binding. It keeps the root ConstraintLayout as the public
 * field root after passing component, root view and observed-field count to ViewDataBinding, and
 * it declares a setListener taking a LiveActivityViewModel. The subclass passes views by position,
 * so this parameter order and its casts must change together.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView;

public abstract class ConsoleThemeLandscapeBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  protected ConsoleThemeLandscapeBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, FrameLayout suggestion, ImageView imageView2,
      ConstraintLayout layoutTickerConsoleDialog, ConsoleSelectorView selectorTicker,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setListener(@Nullable LiveActivityViewModel listener);
}
