/*
 * Defines how a bitrate kept for each resolution is read, stepped up or down, and reset. Each step
 * passes the new value to a callback. BitRateLimits supplies the fixed ceiling and floor for each
 * resolution, which the steps clamp to.
 */
package com.ralvozo.koolive.bitrate;

import com.ralvozo.koolive.live.control.Resolution;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface BitRateAdjuster {
    int getBitRate(Resolution resolution);
    void reset();
    void decreaseBitRate(Resolution resolution, Function1<? super Integer, Unit> onBitRateChanged);
    void increaseBitRate(Resolution resolution, Function1<? super Integer, Unit> onBitRateChanged);

    final class BitRateLimits {
        /**
         * Ceiling per resolution: 1600 for HIGH, 1200 for MEDIUM and 1000 for LOW. A constant
         * outside these three reaches the default branch and throws.
         */
        public static int maxBitRateOf(BitRateAdjuster bitRateAdjuster, Resolution resolution) {
            Intrinsics.checkNotNullParameter(resolution, "$this$getMaxBps");
            switch (resolution) {
                case HIGH:
                    return 1600;
                case MEDIUM:
                    return 1200;
                case LOW:
                    return 1000;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Floor per resolution: 1000 for HIGH, and 800 shared by MEDIUM and LOW, which fall
         * through to the same return.
         */
        public static int minBitRateOf(BitRateAdjuster bitRateAdjuster, Resolution resolution) {
            Intrinsics.checkNotNullParameter(resolution, "$this$getMinBps");
            switch (resolution) {
                case HIGH:
                    return 1000;
                case MEDIUM:
                case LOW:
                    return 800;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
