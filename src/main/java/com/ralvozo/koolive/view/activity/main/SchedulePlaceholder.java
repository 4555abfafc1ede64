package com.ralvozo.koolive.view.activity.main;

import com.ralvozo.koolive.stream.model.LiveStreamInfo;

/**
 * Empty stream record used as the first currentLive value.
 */
public final class SchedulePlaceholder extends LiveStreamInfo {
    SchedulePlaceholder() {
        super(null, null, null, null, null, null, 0, null, false, 511, null);
    }
}
