/*
 * Abstract base for RemoveBackgroundBinding. It hands the component, root view and local field
 * count to ViewDataBinding and keeps the ConstraintLayout from slot 0 in root.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RemoveBackgroundBindingBase extends ViewDataBinding {
  /**
   * Public and final, assigned once in the constructor.
   */
  public final ConstraintLayout root;

  protected RemoveBackgroundBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView recyclerRemoveBackgroundPicture,
      SwitchCompat switchEnableRemoveBackground, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
