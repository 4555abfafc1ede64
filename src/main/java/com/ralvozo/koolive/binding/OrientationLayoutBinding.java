/*
 * Binds a layout with a LinearLayout root, nine views that have ids, and no variables. The public
 * constructor gathers the views with mapBindings. The private one casts each slot into
 * OrientationLayoutBindingBase, clears the root's tag, registers the passed root through
 * setRootTag and calls invalidateAll() so a first pass is queued. mDirtyFlags is the only state:
 * nonzero means a pass is pending, and executeBindings() sets it back to zero.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.ralvozo.koolive.R;

public class OrientationLayoutBinding extends OrientationLayoutBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives mapBindings the slot number for each view id. For example, R.id.linear_orientation_9_16
   * is 1, and bindings[1] becomes the linearOrientation916 argument.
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

  public OrientationLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // The size 10 is slot 0, used as the root, plus slots 1 to 9 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private OrientationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout. A mismatch throws ClassCastException
    // when the binding is built, so the LinearLayout cast and the base class's root type change
    // together.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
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
    // Any nonzero value keeps hasPendingBindings() true until executeBindings() runs.
    synchronized(this) {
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
