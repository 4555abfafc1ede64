/*
 * Binds the landscape console ticker dialog, whose binding state is one dirtyFlags word guarded by
 * the lock on this. Construction maps the root and five views with ids, passes them to the base by
 * position, moves the root tag to this binding and invalidates. executeBindings then only clears
 * the flags.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;

public class ConsoleTickerLandscapeBinding extends ConsoleTickerLandscapeBaseBinding {
  private static final IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.layout_ticker_console_dialog, 1);
    VIEWS_WITH_IDS.put(R.id.imageView2, 2);
    VIEWS_WITH_IDS.put(R.id.fram_console_ticker, 3);
    VIEWS_WITH_IDS.put(R.id.selector_ticker, 4);
    VIEWS_WITH_IDS.put(R.id.textView, 5);
  }

  /**
   * All bits set until invalidateAll replaces them with 0x2.
   */
  private long dirtyFlags = -1;

  public ConsoleTickerLandscapeBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: one for the root and one for each of the five ids in VIEWS_WITH_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private ConsoleTickerLandscapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow VIEWS_WITH_IDS: 3 is fram_console_ticker, 1 is
    // layout_ticker_console_dialog and 4 is selector_ticker. Reordering either the ids or the base
    // parameters means reordering these casts.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView) bindings[4]
        , (android.widget.TextView) bindings[5]
    );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setListener(@Nullable LiveSettingViewModel listener) {
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to views; zeroing the flags is all that marks the rebind done, so
      // hasPendingBindings turns false.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout has an id: its setters are called directly.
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
