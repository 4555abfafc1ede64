/*
 * Marker LiveStreamInfo that MainViewModel uses as the initial previous-live value.
 */
package com.ralvozo.koolive.view.activity.main;

import com.ralvozo.koolive.stream.model.LiveStreamInfo;

public final class LivePlaceholder extends LiveStreamInfo {
    LivePlaceholder() {
        super(null, null, null, null, null, null, 0, null, false, 511, null);
    }
}
