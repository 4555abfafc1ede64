/*
 * Abstract base for RemoveBackgroundLayoutBinding that forwards its first three arguments to
 * ViewDataBinding and stores the LinearLayout root.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RemoveBackgroundLayoutBindingBase extends ViewDataBinding {
  /**
   * Assigned once; the subclass clears its tag after construction.
   */
  public final LinearLayout root;

  protected RemoveBackgroundLayoutBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, RecyclerView recyclerRemoveBackgroundPicture,
      SwitchCompat switchEnableRemoveBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
