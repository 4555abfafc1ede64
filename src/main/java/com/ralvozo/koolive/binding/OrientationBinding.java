/*
 * Binds a layout with a ConstraintLayout root, nine views that have ids, and no variables. The
 * public constructor collects the views into a ten-slot array with mapBindings. The private
 * constructor casts each slot into OrientationBindingBase, resets the root's tag, calls setRootTag
 * and ends with invalidateAll(), which queues a first pass. A single long, mDirtyFlags, holds all
 * pending state, and each method reads or writes it under synchronized(this).
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.ralvozo.koolive.R;

public class OrientationBinding extends OrientationBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot in the bindings array. For example, R.id.text_resolution_high is
   * 9, and bindings[9] is passed as textResolutionHigh, so an id's slot number and its cast must
   * change together.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.linear_orientation_9_16, 1);
    sViewsWithIds.put(R.id.ic_orientation_9_16, 2);
    sViewsWithIds.put(R.id.text_orientation_9_16, 3);
    sViewsWithIds.put(R.id.linear_orientation_16_9, 4);
    sViewsWithIds.put(R.id.ic_orientation_16_9, 5);
    sViewsWithIds.put(R.id.text_orientation_16_9, 6);
    sViewsWithIds.put(R.id.text_resolution_low, 7);
    sViewsWithIds.put(R.id.text_resolution_medium, 8);
    sViewsWithIds.put(R.id.text_resolution_high, 9);
  }

  public OrientationBinding(DataBindingComponent bindingComponent, View root) {
    // The size 10 covers slot 0, which is cast to the root, plus slots 1 to 9 from sViewsWithIds.
    // No included layouts are passed, since sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OrientationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings() report pending work.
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
