/*
 * Declares the base binding for the ticker dialog. It takes the dialog layout, a frame, an inner
 * layout and a console selector view, keeps only the dialog layout as a public field, and leaves
 * setViewModel to subclasses.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView;

public abstract class TickerBaseBinding extends ViewDataBinding {


    public final LinearLayout tickerDialogLayout;

    protected TickerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout tickerDialogLayout
            , FrameLayout framConsoleTicker
            , LinearLayout layoutTickerConsoleDialog
            , ConsoleSelectorView selectorTicker) {
        super(bindingComponent, root, localFieldCount);
        this.tickerDialogLayout = tickerDialogLayout;
    }

    public abstract void setViewModel(LiveSettingViewModel viewModel);

}
