/*
 * Binds the ticker dialog layout. The constructor fills a 4-slot array through the id table,
 * casting slot 0 to the dialog layout and slots 1 to 3 to the inner views. It then clears the
 * dialog layout's tag, attaches this binding to the root and marks it dirty; executeBindings only
 * clears the flags.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView;

public class TickerBinding extends TickerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ticker_console_dialog, 1);
        sViewsWithIds.put(R.id.fram_console_ticker, 2);
        sViewsWithIds.put(R.id.selector_ticker, 3);
    }

    private long mDirtyFlags;

    public TickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.selector_ticker is at 3, so bindings[3] is passed as the
        // ConsoleSelectorView.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (ConsoleSelectorView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.tickerDialogLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending rebind; 2 is the only value set here.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * The view model is neither stored nor flagged and no rebind is requested, so calling this
     * changes nothing in the views.
     */
    @Override
    public void setViewModel(LiveSettingViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has an id: its setters are called directly.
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

    /**
     * No observed fields exist, since localFieldCount is 0, so field changes never dirty this
     * binding.
     */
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
