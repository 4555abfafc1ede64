/*
 * Builds the settings sheet for the landscape live page. It passes every argument unchanged to
 * BaseConsoleSettingsDialog and adds only the landscape layout id, so all highlighting and click
 * handling come from the base class.
 */
package com.ralvozo.koolive.console.settings;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.bitrate.BitRateAdjuster;
import com.ralvozo.koolive.dialog.BaseDialog;
import com.ralvozo.koolive.live.control.LiveControlViewModel;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.live.control.Resolution;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The settings sheet in the landscape live page. */
public final class LandscapeConsoleSettingsDialog extends BaseConsoleSettingsDialog<ViewDataBinding> {
    public LandscapeConsoleSettingsDialog(BitRateAdjuster bitRateManager, LiveControlViewModel liveViewModel, LiveSettingViewModel settingViewModel,
                                     Function0<Unit> onDismissed, Function1<BaseDialog, Unit> onConsoleItemSelected, Resolution quality) {
        // The layout must contain every view id that the base class looks up in onViewCreated; a
        // missing one makes findViewById return null and the sheet throw on creation.
        super(bitRateManager, liveViewModel, settingViewModel, onDismissed, onConsoleItemSelected, quality, R.layout.dialog_console_settings_landscape);
    }
}
