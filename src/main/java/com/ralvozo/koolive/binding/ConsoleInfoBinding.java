/*
 * Binds a console info layout that has no binding expressions. The public constructor maps the
 * view tree into a six-slot array, and the private one hands the slots to the base class in its
 * parameter order. A dirty-flag word tracks whether a rebind is pending: invalidateAll sets a flag
 * and requests a rebind, executeBindings clears the flags without touching any view, and
 * hasPendingBindings stays true until that happens.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

public class ConsoleInfoBinding extends ConsoleInfoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids map to slots 1 to 5 of the array from mapBindings. The root sits in slot 0,
        // which is why six slots are requested below.
        sViewsWithIds.put(R.id.layout_info_console_dialog, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.fram_console_info, 3);
        sViewsWithIds.put(R.id.selector_info, 4);
        sViewsWithIds.put(R.id.textView, 5);
    }

    public ConsoleInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
    }

    private ConsoleInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the frame, slot 2 the image, slot 1
        // the inner constraint layout, slot 4 the selector and slot 5 the text view. Swapping any
        // index would cast a view to the wrong type and fail at construction.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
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
