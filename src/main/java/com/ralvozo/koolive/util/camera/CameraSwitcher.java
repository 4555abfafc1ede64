package com.ralvozo.koolive.util.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import stream.push.sdk.configuration.CameraConfiguration;

/**
 * Contract for reading and changing the active camera by index, reading its facing, and
 * registering a callback for completed switches.
 */
public interface CameraSwitcher {
    int getCameraIndex();

    void setCameraIndex(int index);

    CameraConfiguration.Facing getCameraFacing();

    void setOnSwitchSuccess(Function1<? super Integer, Unit> onSwitchSuccess);
}
