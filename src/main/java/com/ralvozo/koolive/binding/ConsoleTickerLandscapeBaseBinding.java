/*
 * Base for the landscape console ticker binding. It has the same five views as the landscape theme
 * base, but its setListener takes a LiveSettingViewModel. The constructor forwards component, root
 * view and observed-field count to ViewDataBinding and keeps only the root ConstraintLayout as the
 * public field root.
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

import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView;

public abstract class ConsoleTickerLandscapeBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  protected ConsoleTickerLandscapeBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, FrameLayout framConsoleTicker,
      ImageView imageView2, ConstraintLayout layoutTickerConsoleDialog,
      ConsoleSelectorView selectorTicker, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setListener(@Nullable LiveSettingViewModel listener);
}
