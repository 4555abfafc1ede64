/*
 * Declares the typed handle for a console dialog layout whose root is a constraint layout. The
 * subclass resolves the views and hands them to the constructor. Callers reach the root through
 * mRoot and pass a live activity view model through setConsoleViewModel.
 */
package com.ralvozo.koolive.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

public abstract class ConsoleDialogBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout mRoot;

    /**
     * Of the four views passed in, only root is kept, as mRoot.
     */
    protected ConsoleDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout root
            , android.widget.FrameLayout framConsoleInfo
            , android.widget.LinearLayout layoutInfoConsoleDialog
            , com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView selectorInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
    }

    public abstract void setConsoleViewModel(@Nullable LiveActivityViewModel vm);

}
