/*
 * Base for bottom-sheet fragments that store a layout id and a dismiss callback passed in by
 * subclasses, and hand them back through final getters. Each time the fragment starts, it calls
 * the subclass's bindContent to fill the layout that has already been built.
 */
package com.ralvozo.koolive.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    protected View root;
    private final int layoutId;

    private final Function0<Unit> onDismissed;

    public BaseBottomSheetDialog(int layoutResId, @NonNull Function0<Unit> onDismissed) {
        super();
        this.layoutId = layoutResId;
        this.onDismissed = onDismissed;
    }

    /**
     * child class 實作dialog內容的綁值及邏輯處理，於 onStart 之後執行
     * <p>
     * 此時 dialog layout 的內容已經建立
     */
    public abstract void bindContent();

    protected final int getLayoutId() {
        return layoutId;
    }

    protected final Function0<Unit> getOnDismissed() {
        return onDismissed;
    }

    protected final View getRoot() {
        return this.root;
    }

    protected final void setRoot(View root) {
        this.root = root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart on every start, so bindContent may run more than once for one
        // dialog instance.
        bindContent();
    }
}
