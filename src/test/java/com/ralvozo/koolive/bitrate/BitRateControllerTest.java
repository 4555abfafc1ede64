/*
 * Drives BitRateController with a recording apply callback and a counting floor callback over the
 * shared PrefStore.kooLivePrefs. A second controller built on the same prefs shows which rates
 * were saved per resolution. Each test calls reset first, so the rates start from their defaults.
 */
package com.ralvozo.koolive.bitrate;

import static org.junit.Assert.assertEquals;

import com.ralvozo.koolive.live.control.Resolution;
import com.ralvozo.koolive.prefs.PrefStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitRateControllerTest {
    /**
     * Every rate the controller hands to apply, in call order.
     */
    private final List<Integer> applied = new ArrayList<>();
    private final Function1<Integer, Unit> apply = rate -> {
        applied.add(rate);
        return Unit.INSTANCE;
    };
    /**
     * Counts calls of the floor callback passed to the controller.
     */
    private int floorsReached;

    @After
    public void stopKoin() {
        // Stops the global Koin context after each test, so the next test starts without it.
        GlobalContext.INSTANCE.stop();
    }

    private BitRateController controller() {
        // Each call builds a new controller over the same prefs, which is how the first test
        // reopens it and reads the stored rates.
        return new BitRateController(PrefStore.kooLivePrefs, () -> {
            floorsReached++;
            return Unit.INSTANCE;
        });
    }

    @Test
    public void networkReportsStepBy200WithinTheResolutionsBoundsAndAreSavedPerResolution() {
        BitRateController controller = controller();
        controller.reset();

        controller.decreaseBitRate(Resolution.HIGH, apply);
        controller.decreaseBitRate(Resolution.HIGH, apply);
        controller.increaseBitRate(Resolution.HIGH, apply);
        controller.increaseBitRate(Resolution.HIGH, apply);
        controller.increaseBitRate(Resolution.HIGH, apply);
        controller.decreaseBitRate(Resolution.MEDIUM, apply);

        // HIGH steps 1400, 1200, then up to 1400, 1600, and stays at 1600 on the third increase,
        // so 1600 is its ceiling. One decrease on MEDIUM gives 1000.
        assertEquals(Arrays.asList(1400, 1200, 1400, 1600, 1600, 1000), applied);
        // A fresh controller sees the last rate for each resolution. LOW was never touched and
        // reads 1000.
        BitRateController reopened = controller();
        assertEquals(1600, reopened.getBitRate(Resolution.HIGH));
        assertEquals(1000, reopened.getBitRate(Resolution.MEDIUM));
        assertEquals(1000, reopened.getBitRate(Resolution.LOW));
    }

    @Test
    public void aStepUnderTheFloorReportsTheMinimumOnceAndPausesStepping() {
        BitRateController controller = controller();
        controller.reset();

        controller.decreaseBitRate(Resolution.LOW, apply);
        // The first step on LOW lands on 800 without reaching the floor.
        assertEquals(0, floorsReached);
        controller.decreaseBitRate(Resolution.LOW, apply);
        controller.increaseBitRate(Resolution.LOW, apply);
        controller.decreaseBitRate(Resolution.LOW, apply);

        // Four calls give two rates and one floor report. After the step under the floor, the
        // increase and decrease that follow add neither a rate nor another report.
        assertEquals(1, floorsReached);
        assertEquals(Arrays.asList(800, 800), applied);
    }
}
