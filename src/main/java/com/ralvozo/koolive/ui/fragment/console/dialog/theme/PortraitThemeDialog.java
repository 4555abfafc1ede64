/*
 * Portrait version of the theme dialog. It gives the base the portrait layout and a
 * PortraitColorView for the color tab, and it sets the view model as its binding's listener.
 */
package com.ralvozo.koolive.ui.fragment.console.dialog.theme;

import android.content.Context;
import android.view.View;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.ConsoleThemePortraitBaseBinding;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class PortraitThemeDialog extends BaseThemeDialog<ConsoleThemePortraitBaseBinding> {

    /**
     * May be null; bindContent then does nothing.
     */
    private HashMap findViewByIdCache;

    public PortraitThemeDialog(LiveActivityViewModel marketingViewModel, Function0<Unit> onConsoleDismissed) {
        super(marketingViewModel, R.layout.dialog_console_theme_portrait, onConsoleDismissed);
    }

    // Clears the cached views.
    @Override
    public void bindContent() {
        HashMap hashMap = this.findViewByIdCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setUpViews(View view) {
        super.setUpViews(view);
        Context context = view.getContext();
        LiveActivityViewModel marketingViewModel = getMarketingViewModel();
        setThemeColorView(new PortraitColorView(context, marketingViewModel));
    }

    @Override
    public void init(ConsoleThemePortraitBaseBinding consoleThemePortraitBaseBinding) {
        // Binding events in the layout go straight to the shared view model.
        consoleThemePortraitBaseBinding.setListener(getMarketingViewModel());
    }

    @Override
    public void onDestroyView() {
        // The base clears the streaming flag and calls bindContent before this point.
        super.onDestroyView();
        bindContent();
    }
}
