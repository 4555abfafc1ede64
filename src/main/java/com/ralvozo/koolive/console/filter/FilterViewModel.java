/*
 * Base for the filter console dialogs. Once the view exists, it wires four filter items and three
 * seek bars to the shared LiveSettingViewModel and seeds the bars and the selection from
 * PrefStore. Tapping an item sets the beauty toggle and records the choice in selectedFilter, and
 * moving a bar pushes a scaled level to the view model. Tapping the backdrop runs saveSettings,
 * which writes the selection and the view model's current levels back to PrefStore, then
 * dismisses. Subclasses supply the layout and bindContent, which runs on view destruction.
 */
package com.ralvozo.koolive.console.filter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.dialog.base.ViewModelDialog;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.view.widget.customView.FilterItemView;
import com.ralvozo.koolive.view.widget.customView.StartPointSeekBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FilterViewModel<ConsoleFilterBinding extends ViewDataBinding> extends ViewModelDialog<ConsoleFilterBinding> {

    /**
     * Holds the selected filter item. It is set on view creation from the saved beautify flag and
     * on each item tap, saveSettings reads it, and getSelectedFilter exposes it.
     */
    private final MutableLiveData<FilterType> selectedFilter = new MutableLiveData<>();
    private void bindFilterItemClicks(View dialogView) {
        View view = dialogView.findViewById(R.id.bg_filter_console_dialog);

        // The backdrop is wired only when the layout has one; tapping it saves before dismissing.
        if(view != null)
            view.setOnClickListener(v -> {saveSettings(); getOnDismissed().invoke();});

        FilterItemView filterItemView_prohibit = dialogView.findViewById(R.id.filterItemView_prohibit);
        // Only PROHIBIT turns the beauty toggle off; each of the other three items turns it on, so
        // choosing brightness or temperature also enables beautify.
        filterItemView_prohibit.setOnClickListener(v -> {
            getViewModel().setBeautyToggle(false);
            updateSelectedFilter(FilterType.PROHIBIT);
        });

        dialogView.findViewById(R.id.filterItemView_beauty).setOnClickListener(v -> {
            getViewModel().setBeautyToggle(true);
            updateSelectedFilter(FilterType.BEAUTY);
        });

        dialogView.findViewById(R.id.filterItemView_brightness).setOnClickListener(v -> {
            getViewModel().setBeautyToggle(true);
            updateSelectedFilter(FilterType.BRIGHTNESS);
        });

        dialogView.findViewById(R.id.filterItemView_temperature).setOnClickListener(v -> {
            getViewModel().setBeautyToggle(true);
            updateSelectedFilter(FilterType.TEMPERATURE);
        });
    }

    private void bindSeekBars(View dialogView) {

        StartPointSeekBar seekBarBeauty = dialogView.findViewById(R.id.seek_bar_beauty);
        seekBarBeauty.setOnSeekBarChangeListener(new StartPointSeekBar.OnValueChangeListener() {
            @Override
            public void onValueChanged(StartPointSeekBar seekBar, double progress) {
                // The level is progress divided by 100: progress 50 gives 0.5. The setProgress
                // call below applies the inverse, level times 100.
                getViewModel().setBeautyLevel((float) (progress / 100));
            }
        });
        seekBarBeauty.setProgress(PrefStore.kooLivePrefs.getBeautyLevel() * 100);

        StartPointSeekBar seekBarBrightness = dialogView.findViewById(R.id.seek_bar_brightness);
        seekBarBrightness.setOnSeekBarChangeListener(new StartPointSeekBar.OnValueChangeListener() {
            @Override
            public void onValueChanged(StartPointSeekBar seekBar, double progress) {
                // The scale is twice as steep as beauty: progress 40 gives level 0.8.
                getViewModel().setBrightnessLevel((float) (progress * 2 / 100));
            }
        });
        // The inverse of the listener: a stored 0.5 shows as 25.
        seekBarBrightness.setProgress(PrefStore.kooLivePrefs.getBrightnessLevel() * 100 / 2);

        StartPointSeekBar seekBarTemperature = dialogView.findViewById(R.id.seek_bar_temperature);
        seekBarTemperature.setOnSeekBarChangeListener(new StartPointSeekBar.OnValueChangeListener() {
            @Override
            public void onValueChanged(StartPointSeekBar seekBar, double progress) {
                // The same scale as brightness: progress 20 gives level 0.4.
                getViewModel().setTemperatureLevel((float) (progress * 2 / 100));
            }
        });
        // The inverse of the listener, as for brightness.
        seekBarTemperature.setProgress(PrefStore.kooLivePrefs.getTemperatureLevel() * 100 / 2);
    }



    public FilterViewModel(@NotNull LiveSettingViewModel viewModel, @NotNull Function0<Unit> onConsoleDismissed, @LayoutRes int id) {
        // The layout id is forwarded to ViewModelDialog; note that the parent takes the arguments
        // in a different order.
        super(viewModel, id, onConsoleDismissed);
    }


    private void updateSelectedFilter(FilterType type) {
        selectedFilter.setValue(type);
    }

    public final MutableLiveData<FilterType> getSelectedFilter() {
        return selectedFilter;
    }

    @Override
    public void saveSettings() {
        // Any selection other than PROHIBIT, including no selection (null), is saved as beautify
        // enabled.
        PrefStore.kooLivePrefs.setBeautifyEnabled(selectedFilter.getValue() != FilterType.PROHIBIT);

        Float beautyLevel = getViewModel().getBeautyLevelLive().getValue();
        // When the live value is unset, the fallbacks 0.5, 0.3 and 0.4 are saved; they match the
        // defaults that PrefStore gives brightness and temperature.
        PrefStore.kooLivePrefs.setBeautyLevel((beautyLevel != null) ? beautyLevel : 0.5f);
        Float brightnessLevel = getViewModel().getBrightnessLevelLive().getValue();
        PrefStore.kooLivePrefs.setBrightnessLevel((brightnessLevel != null) ? brightnessLevel : 0.3f);
        Float temperatureLevel = getViewModel().getTemperatureLevelLive().getValue();
        PrefStore.kooLivePrefs.setTemperatureLevel((temperatureLevel != null) ? temperatureLevel : 0.4f);

        super.saveSettings();
    }

    @Override
    public abstract void bindContent();

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindFilterItemClicks(getRoot());
        bindSeekBars(getRoot());

        // The initial selection depends only on the saved beautify flag, so it is BEAUTY or
        // PROHIBIT even if brightness or temperature was last tapped.
        updateSelectedFilter(PrefStore.kooLivePrefs.isBeautifyEnabled() ? FilterType.BEAUTY : FilterType.PROHIBIT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // bindContent is the subclass cleanup hook; both filter dialogs call it again after this
        // returns.
        bindContent();
    }

    /**
     * PROHIBIT means beautify is off; the other three mark which adjustment item was tapped, and
     * each implies beautify is on.
     */
    public enum FilterType {
        PROHIBIT, BEAUTY, BRIGHTNESS, TEMPERATURE
    }

}
