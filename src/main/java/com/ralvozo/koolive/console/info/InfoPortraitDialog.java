/*
 * Portrait info console: gives InfoDialog the portrait layout and binds LiveActivityViewModel into
 * it as the console view model. bindContent clears the view cache; it runs from
 * InfoDialog.onDestroyView and again from this class's override.
 */
package com.ralvozo.koolive.console.info;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.ConsoleDialogBaseBinding;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfoPortraitDialog extends InfoDialog<ConsoleDialogBaseBinding> {
    public InfoPortraitDialog(@NotNull LiveActivityViewModel marketingViewModel, @NotNull Function0<Unit> onConsoleDismissed) {
        super(marketingViewModel, R.layout.dialog_console_info_portrait, onConsoleDismissed);
    }

    /**
     * Cleared only when it exists; while it is null, bindContent does nothing.
     */
    private HashMap viewCache;

    @Override
    public void init(@NotNull ConsoleDialogBaseBinding binding) {
        binding.setConsoleViewModel(getMarketingViewModel());
    }

    @Override
    public void bindContent() {
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is the second bindContent call on destroy, so it clears a cache that is already
        // empty.
        this.bindContent();
    }
}
