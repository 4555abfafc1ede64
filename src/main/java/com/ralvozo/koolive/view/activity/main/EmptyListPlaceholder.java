/*
 * Marker LiveStreamInfo that MainViewModel shows as current live when the fetched list is null or
 * empty.
 */
package com.ralvozo.koolive.view.activity.main;

import com.ralvozo.koolive.stream.model.LiveStreamInfo;

public final class EmptyListPlaceholder extends LiveStreamInfo {
    EmptyListPlaceholder() {
        super(null, null, null, null, null, null, 0, null, false, 511, null);
    }
}
