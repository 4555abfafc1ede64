/*
 * Checks that CameraLivingView opens the camera its configuration names once its surface exists,
 * reports the opening to its listener, and stops the preview on release. The camera state is read
 * from the process-wide CameraHolder instance.
 */
package com.ralvozo.koolive.view.widget.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvozo.koolive.testing.CameraSurface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stream.push.sdk.camera.CameraData;
import stream.push.sdk.camera.CameraHolder;
import stream.push.sdk.camera.CameraOpenListener;
import stream.push.sdk.configuration.AudioConfiguration;
import stream.push.sdk.configuration.CameraConfiguration;
import stream.push.sdk.configuration.VideoConfiguration;

@RunWith(RobolectricTestRunner.class)
public class CameraLivingViewTest {

    /**
     * Stops the global Koin context after each test, so the next test starts with none.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Builds a view that asks for the front camera, with default video and audio settings. It
     * records "opened" or "fail" in events, in the order the listener is called.
     */
    private CameraLivingView preparedView(final List<String> events) {
        CameraLivingView view = new CameraLivingView(RuntimeEnvironment.getApplication());
        view.init();
        view.setCameraConfiguration(new CameraConfiguration.Builder().setFacing(CameraConfiguration.Facing.FRONT).build());
        view.setVideoConfiguration(new VideoConfiguration.Builder().build());
        view.setAudioConfiguration(new AudioConfiguration.Builder().build());
        view.setCameraOpenListener(new CameraOpenListener() {
            @Override
            public void onOpenFail(int error) {
                events.add("fail");
            }

            @Override
            public void onOpenSuccess() {
                events.add("opened");
            }
        });
        return view;
    }

    @Test
    public void theSurfaceOpensTheConfiguredCameraAndStartsThePreview() {
        List<String> events = new ArrayList<>();
        CameraLivingView view = preparedView(events);

        // Opening happens once the surface is created, so nothing is opened or previewing before
        // this call.
        CameraSurface.create(view);

        CameraHolder camera = CameraHolder.getInstance();
        assertTrue(camera.isPreviewing());
        assertEquals(CameraData.FACING_FRONT, camera.getCameraData().facing);
        assertEquals(Collections.singletonList("opened"), events);

        // release must end the preview on the same shared CameraHolder that the assertions above
        // read.
        view.release();
        assertFalse(camera.isPreviewing());
    }
}
