/*
 * Builds a StreamController over a CameraLivingView in a plain Robolectric activity, with a
 * freshly reset BitRateController and a watermark listener that ignores its callbacks. One test
 * checks that a sender's bad-network report lowers both the stored bitrate and the encoder's. The
 * other checks that loading a background picture from a missing file ends its worker threads with
 * no uncaught exception.
 */
package com.ralvozo.koolive.live.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralvozo.koolive.bitrate.BitRateController;
import com.ralvozo.koolive.marketing.removebg.BaseRemoveBgDialog;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.testing.CameraSurface;
import com.ralvozo.koolive.view.widget.customView.CameraLivingView;
import com.ralvozo.koolive.watermark.ViewListener;


import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stream.push.sdk.stream.sender.rtmp.RtmpSender;
import streaming.encoder.video.VideoEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class StreamControllerTest {

    @After
    public void stopKoin() {
        // Stops the global Koin context after each test, so the next test starts without it.
        GlobalContext.INSTANCE.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The live page's controller, over a camera view of a plain activity. */
    private static StreamController controller(Activity activity, CameraLivingView view) {
        BitRateController bitRates = new BitRateController(PrefStore.kooLivePrefs, () -> Unit.INSTANCE);
        // Reset, the HIGH rate starts from 1600, the ceiling seen in BitRateControllerTest.
        bitRates.reset();
        ViewListener watermark = new ViewListener() {
            @Override
            public void onResult(Orientation orientation) {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onStatusChanged(Resolution status) {
            }
        };
        // The controller starts in portrait, with the bitrate controller above.
        return new StreamController(activity, view, watermark, bitRates, Orientation.PORTRAIT);
    }

    @Test
    public void aSendersBadNetworkLowersTheEncodersBitRate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraLivingView view = new CameraLivingView(activity);
        StreamController controller = controller(activity, view);
        CameraSurface.create(view);
        // RtmpSender's senders are static, so they are cleared before this controller adds its
        // own.
        RtmpSender.clearSenders();
        // A single push address, so sender 0 below is this controller's only sender.
        controller.showParticipants(Collections.singletonList("rtmp://localhost:1935/live/page"));
        idle();

        // One bad-network report steps HIGH down from 1600 to 1400. The new rate is both saved in
        // prefs and set on the latest video encoder.
        RtmpSender.getSenders().get(0).reportNetwork(false);
        idle();
        assertEquals(1400, PrefStore.kooLivePrefs.getBitrateFor(Resolution.HIGH));
        assertEquals(1400, VideoEncoder.getLatest().getBps());

        // Hides the controller's panel once the checks are done.
        controller.hidePanel();
    }

    @Test
    public void aBackgroundPictureThatFailsToLoadEndsItsWorkerQuietly() throws InterruptedException {
        // A file address that cannot be loaded.
        PrefStore.kooLivePrefs.setRemoveBgPicture("file:///no/such/picture.jpg");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StreamController controller = controller(activity, new CameraLivingView(activity));
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Any exception thrown on another thread is collected instead of being dropped or reported
        // elsewhere.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        // Threads alive before the call, so that only the threads the call starts are waited on.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        try {
            controller.setRemoveBgVisible(true);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Threads created without a name get the default "Thread-" prefix. Each such new
                // thread is joined for up to ten seconds, so its failure would be collected before
                // the assertion.
                if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                    thread.join(10000);
                }
            }
        } finally {
            // Restores the previous handler and the default picture, since both are shared by
            // later tests.
            Thread.setDefaultUncaughtExceptionHandler(previous);
            PrefStore.kooLivePrefs.setRemoveBgPicture(BaseRemoveBgDialog.Companion.getDefaultState());
        }
        // Comparing with an empty list makes a failure print the exceptions that were caught.
        assertEquals(new ArrayList<Throwable>(), uncaught);
    }
}
