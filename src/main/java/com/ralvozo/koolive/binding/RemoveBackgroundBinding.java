/*
 * Binds a layout with a ConstraintLayout root, a text view, a switch and a recycler view, and no
 * variables. mapBindings fills a four-slot array. The private constructor casts the slots into
 * RemoveBackgroundBindingBase, then marks the binding dirty and requests a rebind. The
 * synchronized mDirtyFlags field is the only state, and executeBindings() just zeroes it.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.ralvozo.koolive.R;

public class RemoveBackgroundBinding extends RemoveBackgroundBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * R.id.textView2 maps to slot 1, so bindings[1] is passed last, as textView2. The recycler's
   * slot 3 is passed first after the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textView2, 1);
    sViewsWithIds.put(R.id.switch_enable_remove_background, 2);
    sViewsWithIds.put(R.id.recycler_remove_background_picture, 3);
  }

  public RemoveBackgroundBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 and the three ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RemoveBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set here, yet any nonzero value makes hasPendingBindings() report pending bindings.
      mDirtyFlags = 0x2L;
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
    // Returns false for every change report without touching mDirtyFlags. The local field count of
    // 0 given to the superclass means there are no observed fields.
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
