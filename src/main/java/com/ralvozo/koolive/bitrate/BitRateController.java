/*
 * Tracks a current bitrate for each resolution, seeded from the preference store and written back
 * on every change, and moves it in steps of 200 between the BitRateLimits floor and ceiling. A
 * decrease that would go below the floor is clamped to the floor, invokes the minimum callback and
 * starts a ten-second cooldown. During the cooldown both step methods return without doing
 * anything, and the timer's finish clears the flag. reset puts every resolution at its ceiling,
 * persists it and ends any cooldown.
 */
package com.ralvozo.koolive.bitrate;

import android.os.CountDownTimer;

import com.ralvozo.koolive.prefs.PreferenceStore;
import com.ralvozo.koolive.live.control.Resolution;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BitRateController implements BitRateAdjuster {
    private final HashMap<Resolution, Integer> bitRates;
    private CooldownTimer cooldownTimer;
    private final Function0<Unit> onBitRateReachedMinimum;
    private final PreferenceStore sharedPrefManager;
    /**
     * Set when a decrease passes the floor and cleared by the cooldown's onFinish or by reset;
     * volatile so those writes are visible to any thread calling the step methods.
     */
    private volatile boolean throttled;

    public BitRateController(PreferenceStore preferenceStore, Function0<Unit> onBitRateReachedMinimum) {
        Intrinsics.checkNotNullParameter(preferenceStore, "sharedPrefManager");
        Intrinsics.checkNotNullParameter(onBitRateReachedMinimum, "onBitRateReachedMinimum");
        this.sharedPrefManager = preferenceStore;
        this.onBitRateReachedMinimum = onBitRateReachedMinimum;
        this.bitRates = new HashMap<>();
        // A stored value of zero or less counts as unset and is replaced by the ceiling, so a LOW
        // with nothing saved starts at 1000.
        for (Resolution resolution : Resolution.values()) {
            int bitrateFor = preferenceStore.getBitrateFor(resolution);
            if (bitrateFor <= 0) {
                bitrateFor = getMaxBitRate(resolution);
            }
            this.bitRates.put(resolution, bitrateFor);
        }
        this.cooldownTimer = new CooldownTimer();
    }

    private final class CooldownTimer extends CountDownTimer {
        public CooldownTimer() {
            // Runs 10000 ms with 1000 ms ticks; the ticks do nothing, and only onFinish, which
            // lifts the throttle, has an effect.
            super(10000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            BitRateController.this.throttled = false;
        }
    }

    @Override
    public int getBitRate(Resolution resolution) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Integer num = this.bitRates.get(resolution);
        // Reads 0 for a resolution with no map entry instead of unboxing null.
        return num != null ? num.intValue() : 0;
    }

    @Override
    public void reset() {
        for (Resolution resolution : Resolution.values()) {
            int maxBitRate = getMaxBitRate(resolution);
            this.bitRates.put(resolution, Integer.valueOf(maxBitRate));
            this.sharedPrefManager.setBitrateFor(resolution, maxBitRate);
        }
        this.throttled = false;
        // Cancelling stops a running cooldown so its onFinish cannot fire later; throttled is
        // already cleared on the line above.
        this.cooldownTimer.cancel();
    }

    @Override
    public void decreaseBitRate(Resolution resolution, Function1<? super Integer, Unit> onBitRateChanged) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(onBitRateChanged, "onBitRateChanged");
        // While throttled the call is ignored entirely, so onBitRateChanged is not invoked and
        // nothing is persisted.
        if (!this.throttled) {
            Integer num = this.bitRates.get(resolution);
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 200;
            int minBitRate = getMinBitRate(resolution);
            // Example: MEDIUM at 900 gives 700, below the 800 floor, so the cooldown starts, the
            // minimum callback fires, and 800 is saved and reported. MEDIUM at 1000 gives exactly
            // 800, which is not below the floor, so no cooldown starts.
            if (intValue < minBitRate && !this.throttled) {
                this.throttled = true;
                this.cooldownTimer.start();
                this.onBitRateReachedMinimum.invoke();
            }
            int max = Integer.max(intValue, minBitRate);
            // Persisted before the map update and the callback, so the store already holds the new
            // value when the callback runs.
            this.sharedPrefManager.setBitrateFor(resolution, max);
            this.bitRates.put(resolution, Integer.valueOf(max));
            onBitRateChanged.invoke(Integer.valueOf(max));
        }
    }

    @Override
    public void increaseBitRate(Resolution resolution, Function1<? super Integer, Unit> onBitRateChanged) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(onBitRateChanged, "onBitRateChanged");
        if (!this.throttled) {
            Integer num = this.bitRates.get(resolution);
            if (num == null) {
                num = 0;
            }
            // Example: HIGH at 1500 becomes min(1700, 1600) = 1600. At the ceiling the value stays
            // put, but the callback still fires.
            int min = Integer.min(num.intValue() + 200, getMaxBitRate(resolution));
            this.sharedPrefManager.setBitrateFor(resolution, min);
            this.bitRates.put(resolution, Integer.valueOf(min));
            onBitRateChanged.invoke(Integer.valueOf(min));
        }
    }

    /**
     * Public accessors for the bounds the step methods clamp to; both delegate to BitRateLimits.
     */
    public int getMaxBitRate(Resolution resolution) {
        Intrinsics.checkNotNullParameter(resolution, "$this$getMaxBps");
        return BitRateAdjuster.BitRateLimits.maxBitRateOf(this, resolution);
    }

    public int getMinBitRate(Resolution resolution) {
        Intrinsics.checkNotNullParameter(resolution, "$this$getMinBps");
        return BitRateAdjuster.BitRateLimits.minBitRateOf(this, resolution);
    }
}
