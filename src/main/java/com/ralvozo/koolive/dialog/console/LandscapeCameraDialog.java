/*
 * Builds the camera sheet for the landscape live page. It passes the facing, both view models and
 * the callback unchanged to BaseCameraDialog, adding only the landscape layout id.
 */
package com.ralvozo.koolive.dialog.console;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.LiveControlViewModel;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import stream.push.sdk.configuration.CameraConfiguration;

/** The camera sheet in the landscape live page. */
public final class LandscapeCameraDialog extends BaseCameraDialog<ViewDataBinding> {
    public LandscapeCameraDialog(CameraConfiguration.Facing cameraFacing, LiveControlViewModel liveViewModel, LiveSettingViewModel settingViewModel,
                             Function0<Unit> onDismissed) {
        // This layout needs the view ids that BaseCameraDialog looks up, or view creation throws.
        super(cameraFacing, liveViewModel, settingViewModel, onDismissed, R.layout.dialog_console_camera_landscape);
    }
}
