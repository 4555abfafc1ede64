/*
 * Binds a LinearLayout root that holds a recycler view and a switch, with no variables. The public
 * constructor gathers the views with mapBindings. The private one casts them into
 * RemoveBackgroundLayoutBindingBase, resets the root's tag, calls setRootTag and then
 * invalidateAll(). Pending work is tracked by one synchronized long, mDirtyFlags.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.ralvozo.koolive.R;

public class RemoveBackgroundLayoutBinding extends RemoveBackgroundLayoutBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Two ids are mapped: the recycler to slot 1 and the switch to slot 2, matching the casts of
   * bindings[1] and bindings[2] below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recycler_remove_background_picture, 1);
    sViewsWithIds.put(R.id.switch_enable_remove_background, 2);
  }

  public RemoveBackgroundLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RemoveBackgroundLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings() true until executeBindings() clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, so an observed change never marks this binding dirty.
    return false;
  }

  // No bound variables: executing the bindings only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
