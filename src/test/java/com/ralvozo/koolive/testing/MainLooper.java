package com.ralvozo.koolive.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvozo.koolive.util.DisplayUtil;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Waiting on the main looper for the server's answers, and the tap throttle's memory. */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper until the condition holds (10 s at most: the server answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round runs what the server threads posted to the main looper, then sleeps; 500
        // rounds of 20 ms give the 10 s bound.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more so that running out of rounds fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** DisplayUtil's last accepted tap outlives a test, while Robolectric's clock starts anew. */
    public static void forgetTheLastTap() throws Exception {
        Field lastTap = DisplayUtil.class.getDeclaredField("lastElapsedAt");
        lastTap.setAccessible(true);
        // Zeroing the stored time keeps a tap from the previous test, taken on the old clock, from
        // throttling this test's first tap.
        lastTap.setLong(DisplayUtil.INSTANCE, 0L);
    }
}
