/*
 * Binds the console list layout: a ConstraintLayout root, an image, a recycler, two texts and a
 * frame. The constructor fills a 6-slot array from the id table, passes the casts to the base
 * constructor, clears the root's tag, tags the root with this binding and marks it dirty. With no
 * variables, executeBindings only clears the flags.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;

public class ConsoleListBinding extends ConsoleListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 has no id entry and is cast to the root ConstraintLayout; slots 1 to 5 follow
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_empty_activity_console, 1);
        sViewsWithIds.put(R.id.text_empty_activity_console, 2);
        sViewsWithIds.put(R.id.recycler_activity_console_list, 3);
        sViewsWithIds.put(R.id.text_footer_activity_list_dialog, 4);
        sViewsWithIds.put(R.id.fram_activity_control, 5);
    }

    private long mDirtyFlags;

    public ConsoleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConsoleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.recycler_activity_console_list is at 3, so bindings[3] is passed as
        // the RecyclerView.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // this.root is a field reached through this, not the constructor's root parameter.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any non-zero flag keeps hasPendingBindings true until executeBindings resets it to 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
