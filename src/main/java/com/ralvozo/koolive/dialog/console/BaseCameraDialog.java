package com.ralvozo.koolive.dialog.console;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.base.ViewModelDialog;
import com.ralvozo.koolive.live.control.LiveControlViewModel;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import stream.push.sdk.configuration.CameraConfiguration;

/**
 * The camera sheet: switch between the front and back camera (the facing is kept for the next
 * start, and the toggle switches the running camera) and step to the next lens of the current
 * camera. Nothing in the view model or the streaming SDK mirrors the picture, so the mirror row
 * has no action.
 */
public abstract class BaseCameraDialog<DataBindingType extends ViewDataBinding> extends ViewModelDialog<DataBindingType> {
    /**
     * The facing at build time; the icon shows it and is not updated after a switch while the
     * sheet stays open.
     */
    private final CameraConfiguration.Facing cameraFacing;
    private final LiveControlViewModel liveViewModel;

    public BaseCameraDialog(CameraConfiguration.Facing cameraFacing, LiveControlViewModel liveViewModel, LiveSettingViewModel settingViewModel,
                             Function0<Unit> onDismissed, int layoutId) {
        super(settingViewModel, layoutId, onDismissed);
        this.cameraFacing = cameraFacing;
        this.liveViewModel = liveViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Selected means the front camera.
        view.findViewById(R.id.ic_facing).setSelected(cameraFacing == CameraConfiguration.Facing.FRONT);
        view.findViewById(R.id.linear_facing).setOnClickListener(v -> {
            liveViewModel.switchCamera();
            liveViewModel.toggleFlag();
        });
        view.findViewById(R.id.linear_multi_camera).setOnClickListener(v -> {
            // A null value, never set, becomes 1; any other value goes up by one, for example 2
            // becomes 3.
            Integer lens = liveViewModel.getCountdownLive().getValue();
            liveViewModel.setCountdown(lens == null ? 1 : lens + 1);
        });
    }

    /**
     * Empty: all views are bound in onViewCreated with findViewById.
     */
    @Override
    public void bindContent() {
    }
}
