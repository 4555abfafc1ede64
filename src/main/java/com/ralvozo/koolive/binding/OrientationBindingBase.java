/*
 * Abstract base that passes the binding component, root view and local field count to
 * ViewDataBinding, and stores the layout's ConstraintLayout in the public final root field.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrientationBindingBase extends ViewDataBinding {
  /**
   * Assigned once, from slot 0 of the mapped views. OrientationBinding clears this view's tag
   * right after the constructor returns.
   */
  public final ConstraintLayout root;

  protected OrientationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icOrientation169, ImageView icOrientation916,
      LinearLayout linearOrientation169, LinearLayout linearOrientation916,
      TextView textOrientation169, TextView textOrientation916, TextView textResolutionHigh,
      TextView textResolutionLow, TextView textResolutionMedium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
