/*
 * Landscape variant of the ticker console that passes the landscape dialog layout up to the base
 * class and binds the dialog's view model into the binding as its listener.
 */
package com.ralvozo.koolive.console.ticker;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.ConsoleTickerLandscapeBaseBinding;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class LandscapeConsoleTickerFragment extends BaseConsoleTickerFragment<ConsoleTickerLandscapeBaseBinding> {

    /**
     * bindContent clears this map only when it is non-null, so a null map makes that call a no-op.
     */
    private HashMap cachedViews;

    @Override
    public void bindContent() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    @Override
    public void init(ConsoleTickerLandscapeBaseBinding binding) {
        // The landscape binding takes the view model through setListener, whereas the portrait
        // binding uses setViewModel.
        binding.setListener(this.getViewModel());
    }

    /**
     * super.onDestroyView already calls bindContent. It only clears a map, so calling it again changes
     * nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.bindContent();
    }

    public LandscapeConsoleTickerFragment(LiveSettingViewModel liveSettingViewModel, LiveActivityViewModel marketingViewModel, Function0<Unit> onConsoleDismissed) {
        super(liveSettingViewModel, marketingViewModel, onConsoleDismissed, R.layout.dialog_console_ticker_landscape);
    }
}
