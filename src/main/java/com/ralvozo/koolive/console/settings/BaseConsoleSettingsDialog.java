/*
 * Builds the stream settings sheet shared by the portrait and landscape variants, which differ
 * only in layout id. onViewCreated reads the orientation from the live-control view model and
 * takes the resolution passed in at construction, sets each option's background, and wires the
 * clicks. An orientation goes to the live-control view model. A resolution goes to the settings
 * view model and resets the bit-rate adjuster. Both paths then invoke the dismissal callback. The
 * highlights are set once, when the view is created.
 */
package com.ralvozo.koolive.console.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.bitrate.BitRateAdjuster;
import com.ralvozo.koolive.dialog.BaseDialog;
import com.ralvozo.koolive.dialog.base.ViewModelDialog;
import com.ralvozo.koolive.live.control.LiveControlViewModel;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.live.control.Resolution;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings sheet: the stream's shape (9:16 or 16:9) and resolution (low, medium, high); the
 * chosen ones are highlighted, and a choice is handed to the view models and closes the sheet.
 */
public abstract class BaseConsoleSettingsDialog<DataBindingType extends ViewDataBinding> extends ViewModelDialog<DataBindingType> {
    private final BitRateAdjuster bitRateManager;
    private final LiveControlViewModel liveViewModel;
    private final Function1<BaseDialog, Unit> onConsoleItemSelected;
    /**
     * The resolution highlighted when the view is built; a choice made in the sheet doesn't change
     * it.
     */
    private final Resolution quality;

    public BaseConsoleSettingsDialog(BitRateAdjuster bitRateManager, LiveControlViewModel liveViewModel, LiveSettingViewModel settingViewModel,
                                     Function0<Unit> onDismissed, Function1<BaseDialog, Unit> onConsoleItemSelected, Resolution quality, int layoutId) {
        super(settingViewModel, layoutId, onDismissed);
        this.bitRateManager = bitRateManager;
        this.liveViewModel = liveViewModel;
        this.onConsoleItemSelected = onConsoleItemSelected;
        this.quality = quality;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The LiveData may still hold null. Null counts as portrait, because the 9:16 test is "not
        // LANDSCAPE": with null, 9:16 is highlighted and 16:9 is not.
        Orientation orientation = liveViewModel.getOrientationLive().getValue();
        highlight(view, R.id.text_orientation_9_16, orientation != Orientation.LANDSCAPE);
        highlight(view, R.id.text_orientation_16_9, orientation == Orientation.LANDSCAPE);
        highlight(view, R.id.text_resolution_low, quality == Resolution.LOW);
        highlight(view, R.id.text_resolution_medium, quality == Resolution.MEDIUM);
        highlight(view, R.id.text_resolution_high, quality == Resolution.HIGH);
        // Orientation clicks go to the row containers, while resolution clicks go to the same text
        // views that are highlighted.
        view.findViewById(R.id.linear_orientation_9_16).setOnClickListener(v -> chooseOrientation(Orientation.PORTRAIT));
        view.findViewById(R.id.linear_orientation_16_9).setOnClickListener(v -> chooseOrientation(Orientation.LANDSCAPE));
        view.findViewById(R.id.text_resolution_low).setOnClickListener(v -> chooseResolution(Resolution.LOW));
        view.findViewById(R.id.text_resolution_medium).setOnClickListener(v -> chooseResolution(Resolution.MEDIUM));
        view.findViewById(R.id.text_resolution_high).setOnClickListener(v -> chooseResolution(Resolution.HIGH));
    }

    /**
     * Swaps the bordered background between its selected and normal drawables; the id must exist
     * in the layout, or findViewById returns null and this throws.
     */
    private void highlight(View root, int id, boolean selected) {
        root.findViewById(id).setBackgroundResource(selected ? R.drawable.bg_btn_transparent_bordered_selected_4dp : R.drawable.bg_btn_transparent_bordered_normal_4dp);
    }

    private void chooseOrientation(Orientation orientation) {
        liveViewModel.setOrientation(orientation);
        getOnDismissed().invoke();
    }

    private void chooseResolution(Resolution resolution) {
        getViewModel().setResolution(resolution);
        // Reset only after a resolution change and after the new resolution is set; an orientation
        // change leaves the adjuster alone.
        bitRateManager.reset();
        getOnDismissed().invoke();
    }

    /**
     * Nothing to bind here, since onViewCreated sets up all the views.
     */
    @Override
    public void bindContent() {
    }
}
