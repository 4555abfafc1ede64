/*
 * Binds the compact lens options layout, which has no variables. The constructor collects the
 * views into a 10-slot array through the id table and hands the root and the mapped views to the
 * base constructor. It then clears the root's tag, tags the root with this binding and marks it
 * dirty; executeBindings later only clears that mark.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.view.widget.customView.MultipleLensIcon;

public class CompactLensOptionsBinding extends CompactLensOptionsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 9; slot 0 has no entry here and is cast to the root LinearLayout
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_mirror, 1);
        sViewsWithIds.put(R.id.ic_mirror, 2);
        sViewsWithIds.put(R.id.text_mirror, 3);
        sViewsWithIds.put(R.id.linear_multi_camera, 4);
        sViewsWithIds.put(R.id.ic_multi_camera, 5);
        sViewsWithIds.put(R.id.text_multi_camera, 6);
        sViewsWithIds.put(R.id.linear_facing, 7);
        sViewsWithIds.put(R.id.ic_facing, 8);
        sViewsWithIds.put(R.id.text_facing, 9);
    }

    private long mDirtyFlags;

    public CompactLensOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CompactLensOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table. For example, R.id.ic_multi_camera sits at 5, so bindings[5]
        // must be a MultipleLensIcon or the cast throws.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (MultipleLensIcon) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        this.mDirtyFlags = -1L;
        // rootLayout is the field the base constructor just assigned from bindings[0], so this
        // line depends on the super call having run first.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single pending bit and schedules executeBindings through requestRebind.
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
