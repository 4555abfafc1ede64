package com.ralvozo.koolive.view.widget.customView;

/**
 * Passes progress and completion callbacks on to the listener held by cameraLivingView, skipping
 * them when no listener is set.
 */
public final class CameraLivingForwarder implements d.e.a.g.c_2 {
    final CameraLivingView cameraLivingView;

    CameraLivingForwarder(CameraLivingView recordingView) {
        cameraLivingView = recordingView;
    }

    @Override
    public void a(int curProg) {
        if (CameraLivingView.getListener(cameraLivingView) != null) {
            CameraLivingView.getListener(cameraLivingView).a(curProg);
        }
    }

    @Override
    public void b() {
        // handleListenerEvent runs before the listener's b(), and it runs even when no listener is
        // set.
        CameraLivingView.handleListenerEvent(cameraLivingView);
        if (CameraLivingView.getListener(cameraLivingView) != null) {
            CameraLivingView.getListener(cameraLivingView).b();
        }
    }
}
