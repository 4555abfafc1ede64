/*
 * Marker LiveStreamInfo that MainViewModel stores as the initial account value, built with null
 * arguments.
 */
package com.ralvozo.koolive.view.activity.main;

import com.ralvozo.koolive.stream.model.LiveStreamInfo;

public final class AccountPlaceholder extends LiveStreamInfo {
    AccountPlaceholder() {
        super(null, null, null, null, null, null, 0, null, false, 511, null);
    }
}
