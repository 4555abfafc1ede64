/*
 * Adapts a CameraHolder to CameraSwitcher. Index reads and facing queries go to the holder, and
 * index changes become switchCamera calls that pass a do-nothing callback. Callers that must react
 * to a switch register a function through setOnSwitchSuccess, which becomes the holder's switch
 * listener.
 */
package com.ralvozo.koolive.util.camera;

import com.ralvozo.koolive.live.control.CameraFacingHolder;

import stream.push.sdk.camera.CameraHolder;
import stream.push.sdk.camera.CameraData;
import stream.push.sdk.configuration.CameraConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraSwitcherImpl implements CameraSwitcher {
    private final CameraHolder cameraHolder;

    public CameraSwitcherImpl(CameraHolder holder) {
        cameraHolder = holder;
    }

    @Override
    public int getCameraIndex() {
        return cameraHolder.getCameraIndex();
    }

    @Override
    public void setCameraIndex(int index) {
        // The callback passed here discards the reported index, so this method itself does not
        // react to the switch.
        cameraHolder.switchCamera(index, NoOpCallback.INSTANCE);
    }

    @Override
    public CameraConfiguration.Facing getCameraFacing() {
        CameraData cameraInfo = cameraHolder.getCameraData();
        // CameraData.FACING_FRONT maps to FRONT and every other value to BACK. With no camera
        // info, the facing stored in CameraFacingHolder is used.
        return cameraInfo != null ? cameraInfo.facing == CameraData.FACING_FRONT ? CameraConfiguration.Facing.FRONT : CameraConfiguration.Facing.BACK : CameraFacingHolder.NAVIGATOR.getFacing();
    }

    @Override
    public void setOnSwitchSuccess(Function1<? super Integer, Unit> onSwitchSuccess) {
        // Each call wraps the function in a new SwitchCallback and hands it to
        // setOnSwitchListener.
        cameraHolder.setOnSwitchListener(new CameraSwitcherImpl.SwitchCallback(onSwitchSuccess));
    }

    /**
     * A stateless listener shared through INSTANCE, used where the switch result is not needed.
     */
    static final class NoOpCallback implements CameraHolder.OnSwitchListener {
        public static final NoOpCallback INSTANCE;

        @Override
        public final void onSwitched(int index) {

        }

        private NoOpCallback() {

        }

        static {
            INSTANCE = new NoOpCallback();
        }
    }

    /**
     * Forwards the switched camera index to the Kotlin function, which receives it boxed as an
     * Integer.
     */
    static final class SwitchCallback implements CameraHolder.OnSwitchListener {
        final Function1 onSwitchSuccess;

        SwitchCallback(Function1 onSwitchSuccess) {
            this.onSwitchSuccess = onSwitchSuccess;
        }

        @Override
        public final void onSwitched(int index) {
            onSwitchSuccess.invoke(index);
        }
    }
}
