package com.ralvozo.koolive.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/** Tells a camera view that its surface exists, as the device does once the view shows. */
public final class CameraSurface {
    private CameraSurface() {
    }

    public static void create(SurfaceView view) {
        // The callbacks are copied first, because a callback may add or remove callbacks while it
        // is being called. That would break iteration over the live list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(view.getHolder());
        }
        // Idling runs the work the callbacks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
