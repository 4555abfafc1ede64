/*
 * Builds a two-tab ticker console dialog on top of ViewModelDialog. onViewCreated creates one
 * basic view and one content view, passing each the dialog's view model and the activity view
 * model, then swaps them in the frame whenever the selector reports a side. Both tab views are
 * built once per view creation and reused on every switch, so edits in one tab survive moving to
 * the other. Subclasses supply the layout id and bind the data binding, and onDestroyView ends by
 * calling their bindContent.
 */
package com.ralvozo.koolive.console.ticker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.config.AppConfig;
import com.ralvozo.koolive.dialog.base.ViewModelDialog;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.util.DisplayUtil;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView;
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseConsoleTickerFragment<ConsoleTickerBinding extends ViewDataBinding> extends ViewModelDialog<ConsoleTickerBinding> {
    /**
     * Not read by the dialog itself; it is only handed to both tab views.
     */
    private final LiveActivityViewModel marketingViewModel;

    private TickerBasicView tickerBasicView;
    private TickerContentView tickerContentView;

    /**
     * Counts taps on the size title and lives on the fragment, so it keeps counting across view
     * recreations and is not reset in onDestroyView.
     */
    private int tickerSize;

    public BaseConsoleTickerFragment(LiveSettingViewModel liveSettingViewModel, LiveActivityViewModel marketingViewModel, Function0<Unit> onConsoleDismissed, int layoutId) {
        super(liveSettingViewModel, layoutId, onConsoleDismissed);
        this.marketingViewModel = marketingViewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        tickerBasicView = new TickerBasicView(context, this.getViewModel(), this.marketingViewModel);
        context = view.getContext();
        tickerContentView = new TickerContentView(context, this.getViewModel(), this.marketingViewModel);
        // Tapping the backdrop runs dismiss() first and then the dismissal callback.
        view.findViewById(R.id.bg_ticker_console_dialog).setOnClickListener(v -> {
            this.dismiss();
            this.getOnDismissed().invoke();
        });
        FrameLayout tickerFrame = (FrameLayout) view.findViewById(R.id.fram_console_ticker);
        // The basic tab is the one shown until the selector reports a choice.
        tickerFrame.addView(tickerBasicView);

        ConsoleSelectorView selector = (ConsoleSelectorView) view.findViewById(R.id.selector_ticker);

        String basicTitle = this.getString(R.string.style_textticker_title_basic);
        String contentTitle = this.getString(R.string.style_textticker_title_content);
        selector.setTitles(basicTitle, contentTitle);
        ((ConsoleSelectorView)view.findViewById(R.id.selector_ticker)).setState(SelectorView.SelectorState.NORMAL);
        ((ConsoleSelectorView)view.findViewById(R.id.selector_ticker)).setOnSelectorListener(new ConsoleSelectorView.OnSelectorListener() {

            // Left maps to the basic tab and right to the content tab, the same order as the
            // titles passed to setTitles; removeAllViews keeps exactly one tab in the frame.
            @Override
            public void onLeftSelected() {
                ((FrameLayout)view.findViewById(R.id.fram_console_ticker)).removeAllViews();
                ((FrameLayout)view.findViewById(R.id.fram_console_ticker)).addView(tickerBasicView);
            }

            @Override
            public void onRightSelected() {
                ((FrameLayout)view.findViewById(R.id.fram_console_ticker)).removeAllViews();
                ((FrameLayout)view.findViewById(R.id.fram_console_ticker)).addView(tickerContentView);
            }
        });
        // Tapping the title 20 times toggles the built-in ticker
        view.findViewById(R.id.text_title_size_ticker_console).setOnClickListener((v) -> {
            tickerSize = tickerSize + 1;
            // Matches only on the twentieth tap, so taps 21 and later do nothing more for this
            // fragment instance.
            if (tickerSize == 20) {
                AppConfig.Settings settings = AppConfig.settings;
                // Flips the global setting and writes the new value to preferences so the flipped
                // state outlasts the dialog.
                settings.setEnabled(!settings.getEnabled());
                PrefStore.kooLivePrefs.setHacked(AppConfig.settings.getEnabled());
                DisplayUtil displayUtil = DisplayUtil.instance;
                FragmentActivity activity = this.requireActivity();
                displayUtil.showToast(activity, "內建跑馬燈已關閉");
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.bindContent();
    }
}
