/*
 * Portrait variant of the ticker console that passes the portrait dialog layout up to the base
 * class and sets the dialog's view model on the binding.
 */
package com.ralvozo.koolive.console.ticker;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.TickerBaseBinding;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class PortraitConsoleTickerFragment extends BaseConsoleTickerFragment<TickerBaseBinding> {

    /**
     * bindContent checks for null first, so clearing is skipped when the map is null.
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
    public void init(TickerBaseBinding binding) {
        // Gives the layout's data-binding expressions direct access to the dialog's view model.
        binding.setViewModel(this.getViewModel());
    }

    /**
     * super.onDestroyView already calls bindContent. Clearing the map twice has the same effect as once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.bindContent();
    }

    public PortraitConsoleTickerFragment(LiveSettingViewModel liveSettingViewModel, LiveActivityViewModel marketingViewModel, Function0<Unit> onConsoleDismissed) {
        super(liveSettingViewModel, marketingViewModel, onConsoleDismissed, R.layout.dialog_console_ticker_portrait);
    }
}
