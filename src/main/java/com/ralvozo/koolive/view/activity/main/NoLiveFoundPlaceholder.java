package com.ralvozo.koolive.view.activity.main;

import com.ralvozo.koolive.stream.model.LiveStreamInfo;

/**
 * Marks a first entry whose status matched none of the handled ones.
 */
public final class NoLiveFoundPlaceholder extends LiveStreamInfo {
    NoLiveFoundPlaceholder() {
        super(null, null, null, null, null, null, 0, null, false, 511, null);
    }
}
