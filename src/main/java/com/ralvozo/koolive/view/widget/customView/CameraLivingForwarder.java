package com.ralvozo.koolive.view.widget.customView;

import stream.push.sdk.camera.CameraOpenListener;

/**
 * Passes the camera's open failure and success on to the listener held by cameraLivingView,
 * skipping them when no listener is set.
 */
public final class CameraLivingForwarder implements CameraOpenListener {
    final CameraLivingView cameraLivingView;

    CameraLivingForwarder(CameraLivingView recordingView) {
        cameraLivingView = recordingView;
    }

    @Override
    public void onOpenFail(int curProg) {
        if (CameraLivingView.getListener(cameraLivingView) != null) {
            CameraLivingView.getListener(cameraLivingView).onOpenFail(curProg);
        }
    }

    @Override
    public void onOpenSuccess() {
        // handleListenerEvent runs before the listener's b(), and it runs even when no listener is
        // set.
        CameraLivingView.handleListenerEvent(cameraLivingView);
        if (CameraLivingView.getListener(cameraLivingView) != null) {
            CameraLivingView.getListener(cameraLivingView).onOpenSuccess();
        }
    }
}
