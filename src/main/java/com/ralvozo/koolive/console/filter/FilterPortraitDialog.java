/*
 * Portrait filter console: hands FilterViewModel the portrait layout, and in init binds the shared
 * LiveSettingViewModel as the detail view model and this dialog as the filter. When the view is
 * destroyed, bindContent clears the view cache.
 */
package com.ralvozo.koolive.console.filter;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.FilterBaseBinding;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterPortraitDialog extends FilterViewModel<FilterBaseBinding> {
    public FilterPortraitDialog(@NotNull LiveSettingViewModel viewModel, @NotNull Function0<Unit> onConsoleDismissed) {
        super(viewModel, onConsoleDismissed, R.layout.dialog_console_filter_portrait);
    }

    /**
     * Always this same dialog; init passes it to the binding as the filter.
     */
    private FilterPortraitDialog handler = this;

    private HashMap viewCache;

    @Override
    public void init(@NotNull FilterBaseBinding binding) {
        binding.setDetailViewModel(getViewModel());
        binding.setFilter(handler);

    }

    @Override
    public void bindContent() {
        // The cache is cleared only when it exists, so the call does nothing while it is null.
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // FilterViewModel.onDestroyView has already called bindContent, so it runs twice; the
        // second clear has no further effect.
        this.bindContent();
    }
}
