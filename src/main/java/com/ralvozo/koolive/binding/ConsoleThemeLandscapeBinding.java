/*
 * Binds the landscape console theme dialog. The public constructor maps the root and five views
 * with ids into a six-slot array, and the private one hands them to the base class by position,
 * moves the root's tag over to this binding and invalidates. dirtyFlags, guarded by the lock on
 * this, is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

public class ConsoleThemeLandscapeBinding extends ConsoleThemeLandscapeBaseBinding {
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts with every bit set, so a binding counts as pending before the constructor runs
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_theme_console_dialog, 1);
        VIEWS_WITH_IDS.put(R.id.imageView2, 2);
        VIEWS_WITH_IDS.put(R.id.fram_console_theme, 3);
        VIEWS_WITH_IDS.put(R.id.selector_theme, 4);
        VIEWS_WITH_IDS.put(R.id.textView, 5);
    }

    public ConsoleThemeLandscapeBinding(DataBindingComponent bindingComponent, View root) {
        // Six is one slot for the root plus the five ids in VIEWS_WITH_IDS. A new id needs both a
        // new number there and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ConsoleThemeLandscapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (fram_console_theme) fills the FrameLayout parameter, and bindings[1]
        // (layout_theme_console_dialog) fills the second ConstraintLayout parameter. A type change
        // in the layout shows up as a ClassCastException here.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], (android.widget.FrameLayout)bindings[3], (android.widget.ImageView)bindings[2], (androidx.constraintlayout.widget.ConstraintLayout)bindings[1], (com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView)bindings[4], (android.widget.TextView)bindings[5]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable LiveActivityViewModel listener) {
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings zeroes the
            // flags.
            dirtyFlags = 0x2L;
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
