/*
 * Binds a console dialog layout that has no binding expressions. The public constructor maps the
 * view tree into a four-slot array, and the private one casts the slots into the base class's view
 * parameters. A dirty-flag word records whether a rebind is still pending: invalidateAll sets a
 * flag and requests a rebind, executeBindings only clears the flags, and hasPendingBindings
 * reports true until that has happened.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

public class ConsoleDialogBinding extends ConsoleDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 holds the root, so
        // these run from 1 to 3, and the array size passed below is 4.
        sViewsWithIds.put(R.id.layout_info_console_dialog, 1);
        sViewsWithIds.put(R.id.fram_console_info, 2);
        sViewsWithIds.put(R.id.selector_info, 3);
    }

    public ConsoleDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private ConsoleDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView) bindings[3]
        );
        // mapBindings has already found the root, so its tag is reset to null before setRootTag
        // ties the root view to this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has an id: its setters are called directly.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setConsoleViewModel(@Nullable LiveActivityViewModel vm) {
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
