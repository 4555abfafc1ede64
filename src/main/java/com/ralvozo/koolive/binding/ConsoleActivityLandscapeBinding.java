/*
 * Binds the landscape console activity dialog, whose only binding state is a pending flag.
 * Construction maps the root and five views with ids, passes them to the base class, tags the root
 * with this binding and calls invalidateAll. The next executeBindings clears the flags.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralvozo.koolive.R;

public class ConsoleActivityLandscapeBinding extends ConsoleActivityBaseBinding {
  private static final IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.img_empty_activity_console, 1);
    VIEWS_WITH_IDS.put(R.id.text_empty_activity_console, 2);
    VIEWS_WITH_IDS.put(R.id.recycler_activity_console_list, 3);
    VIEWS_WITH_IDS.put(R.id.text_footer_activity_list_dialog, 4);
    VIEWS_WITH_IDS.put(R.id.fram_activity_control, 5);
  }

  /**
   * All bits set until invalidateAll replaces them with 0x1.
   */
  private long dirtyFlags = -1;

  public ConsoleActivityLandscapeBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: slot 0 holds the root, and slots 1 to 5 hold the ids numbered in VIEWS_WITH_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private ConsoleActivityLandscapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts go by slot number, not parameter order: the FrameLayout parameter takes slot 5 and the
    // RecyclerView slot 3. Renumbering VIEWS_WITH_IDS or changing a view's type in the layout
    // means changing these casts, or a ClassCastException follows.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
    );
    // Clears the layout tag that getDataBinder checked, then setRootTag attaches this binding to
    // the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Every read and write of dirtyFlags takes the lock on this, as executeBindings and
      // hasPendingBindings do.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
