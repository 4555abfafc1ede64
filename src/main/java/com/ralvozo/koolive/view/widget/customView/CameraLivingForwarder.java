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
    public void onOpenFail(int error) {
        if (CameraLivingView.getListener(cameraLivingView) != null) {
            CameraLivingView.getListener(cameraLivingView).onOpenFail(error);
        }
    }

    @Override
    public void onOpenSuccess() {
        // onCameraOpened runs before the listener's onOpenSuccess(), and it runs even when no
        // listener is set.
        CameraLivingView.onCameraOpened(cameraLivingView);
        if (CameraLivingView.getListener(cameraLivingView) != null) {
            CameraLivingView.getListener(cameraLivingView).onOpenSuccess();
        }
    }
}
