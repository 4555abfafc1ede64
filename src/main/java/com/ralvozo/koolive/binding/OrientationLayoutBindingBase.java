/*
 * Abstract base for OrientationLayoutBinding that forwards the component, root view and local
 * field count to ViewDataBinding, and keeps the LinearLayout root in a public final field.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrientationLayoutBindingBase extends ViewDataBinding {
  /**
   * Receives slot 0 of the mapped views from the subclass constructor and is never reassigned.
   */
  public final LinearLayout root;

  protected OrientationLayoutBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, ImageView icOrientation169, ImageView icOrientation916,
      LinearLayout linearOrientation169, LinearLayout linearOrientation916,
      TextView textOrientation169, TextView textOrientation916, TextView textResolutionHigh,
      TextView textResolutionLow, TextView textResolutionMedium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
