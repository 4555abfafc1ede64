/*
 * Helpers for showing durations and parsing numbers that return a fallback value instead of
 * failing.
 */
package com.ralvozo.koolive.util;

import java.util.Arrays;

public final class TimeUtils {
    public static final String formatDuration(int duration) {
        // Minutes are not capped at 59: 3601 gives 60:01, 3602 gives 00:00 and 125 gives 02:05.
        if (duration > 3601 || duration <= 0) {
            return "00:00";
        }
        int minutes = duration / 60;
        int seconds = duration % 60;
        Object[] args = new Object[]{minutes};
        String format = "%02d";
        String formattedM = String.format(format, Arrays.copyOf(args, 1));

        args = new Object[]{seconds};
        format = "%02d";
        String formattedS = String.format(format, Arrays.copyOf(args, 1));

        format = "%s:%s";
        args = new Object[]{formattedM, formattedS};
        return String.format(format, Arrays.copyOf(args, 2));
    }

    /**
     * Any exception, for example from null or "1.5", yields 0.
     */
    public static final long parseLongOrZero(Object value) {
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (Exception e) {
            return 0L;
        }
    }
}
