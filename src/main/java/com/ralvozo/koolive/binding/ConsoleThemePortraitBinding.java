/*
 * Binds the portrait console theme dialog, which carries no data, so binding only tracks whether a
 * rebind is pending. Construction maps the root and three views with ids, passes them to the base
 * by position, tags the root with this binding and invalidates. executeBindings then only zeroes
 * dirtyFlags, under the same lock that invalidateAll and hasPendingBindings use.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

public class ConsoleThemePortraitBinding extends ConsoleThemePortraitBaseBinding {
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * All bits set, so the binding reads as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_theme_console_dialog, 1);
        VIEWS_WITH_IDS.put(R.id.fram_console_theme, 2);
        VIEWS_WITH_IDS.put(R.id.selector_theme, 3);
    }

    public ConsoleThemePortraitBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0, and the three ids in VIEWS_WITH_IDS in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ConsoleThemePortraitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the FrameLayout before the LinearLayout, so slot 2 (fram_console_theme)
        // comes before slot 1 (layout_theme_console_dialog) in this call.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], (android.widget.FrameLayout)bindings[2], (android.widget.LinearLayout)bindings[1], (com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView)bindings[3]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable LiveActivityViewModel listener) {
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags nonzero and requests a rebind. Until executeBindings runs and zeroes
            // them, hasPendingBindings returns true.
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
