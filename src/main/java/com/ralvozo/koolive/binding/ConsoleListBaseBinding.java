/*
 * Base binding with the same constructor shape as ConsoleActivityBaseBinding. It passes component,
 * root view and observed-field count to ViewDataBinding and keeps only the root ConstraintLayout
 * as the public field root. Subclasses must supply the views in this parameter order.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConsoleListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    protected ConsoleListBaseBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, ConstraintLayout root, FrameLayout fram_activity_control,
                                     ImageView img_empty_activity_console, RecyclerView recyclerActivityConsoleList,
                                     TextView textEmptyActivityConsole, TextView textFooterActivityListDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
}
