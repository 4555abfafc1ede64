/*
 * Declares the typed handle for a console info layout with a constraint-layout root. The subclass
 * passes in the root, a frame, an image, an inner constraint layout, a selector and a text view,
 * and only the root is kept, as mRoot. setConsoleViewModel is the entry point for a live activity
 * view model.
 */
package com.ralvozo.koolive.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

public abstract class ConsoleInfoBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout mRoot;

    protected ConsoleInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout root
            , android.widget.FrameLayout framConsoleInfo
            , android.widget.ImageView imageView2
            , androidx.constraintlayout.widget.ConstraintLayout layoutInfoConsoleDialog
            , com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView selectorInfo
            , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
    }

    public abstract void setConsoleViewModel(@Nullable LiveActivityViewModel vm);

}
