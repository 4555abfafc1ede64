/*
 * Robolectric tests of WatermarkRenderer, which takes a resolution and an orientation and hands
 * bitmaps of the overlay to a WatermarkView callback. Frames are taken off the main thread and
 * captured on it, so each test pumps the main looper while real time passes, then calls onDismiss.
 * Reachability fences keep the callback and overlay alive, since the renderer holds them only
 * weakly.
 */
package com.ralvozo.koolive.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.live.control.Resolution;

import java.lang.ref.Reference;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatermarkRendererTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void inLandscapeTheWatermarkHasTheVideosSwappedSize() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View overlay = new View(activity);
        activity.setContentView(overlay);
        AtomicReference<Bitmap> watermark = new AtomicReference<>();
        // The renderer holds both weakly, as the page's views hold them in the app.
        WatermarkView printer = watermark::set;
        WatermarkRenderer renderer = new WatermarkRenderer(printer, overlay);

        // Resolution comes first and orientation second; the first frame is expected only after
        // both.
        renderer.onStatusChanged(Resolution.LOW);
        renderer.onResult(Orientation.LANDSCAPE);
        // Pumps the main looper for up to about 10 s, running the capture the renderer posted,
        // until the first bitmap arrives.
        for (int i = 0; i < 1000 && watermark.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        renderer.onDismiss();
        Reference.reachabilityFence(printer);
        // Keeps printer and overlay strongly reachable until here, so garbage collection cannot
        // clear the renderer's weak references while it runs.
        Reference.reachabilityFence(overlay);

        assertEquals(640, watermark.get().getWidth());
        // LOW in landscape gives 640 wide by 360 high, its portrait size swapped.
        assertEquals(360, watermark.get().getHeight());
    }

    @Test
    public void aNewResultWhileAFrameIsBeingTakenLeavesOneCaptureLoop() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View overlay = new View(activity);
        activity.setContentView(overlay);
        AtomicInteger frames = new AtomicInteger();
        WatermarkView printer = watermark -> frames.incrementAndGet();
        WatermarkRenderer renderer = new WatermarkRenderer(printer, overlay);
        renderer.onStatusChanged(Resolution.LOW);
        shadowOf(Looper.getMainLooper()).idle();

        renderer.onResult(Orientation.PORTRAIT);
        // The first loop's frame now waits for its capture on the main thread.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(1);
        }
        renderer.onResult(Orientation.PORTRAIT);
        // Two seconds of frames: one loop takes one every 50 ms.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        renderer.onDismiss();
        Reference.reachabilityFence(printer);
        Reference.reachabilityFence(overlay);

        assertTrue(frames.get() <= 44);
    }
}
