/*
 * Lists three live video resolutions by pixel height and maps a stored height back to a constant.
 */
package com.ralvozo.koolive.live.control;

import androidx.annotation.NonNull;

public enum Resolution {
    LOW(360),
    MEDIUM(480),
    HIGH(720);
    private final int height;

    Resolution(final int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public static final ResolutionCompanion Companion = new ResolutionCompanion();

    public static final class ResolutionCompanion {

        private ResolutionCompanion() {
        }

        @NonNull
        public final Resolution fromHeight(final int value) {
            // Only 360 and 480 map exactly; any other height, such as 1080 or 0, falls back to
            // HIGH, so the method never returns null.
            switch (value) {
                case 360:
                    return LOW;
                case 480:
                    return MEDIUM;
                    default:
                        return HIGH;
            }
        }
    }
}
