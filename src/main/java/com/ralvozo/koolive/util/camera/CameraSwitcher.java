package com.ralvozo.koolive.util.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public interface CameraSwitcher {
    /**
     * Index of the camera currently chosen by the underlying holder.
     */
    int getCameraIndex();

    void setCameraIndex(int index);

    stream.push.sdk.configuration.CameraConfiguration.Facing getCameraFacing();

    void setOnSwitchSuccess(Function1<? super Integer, Unit> onSwitchSuccess);
}
