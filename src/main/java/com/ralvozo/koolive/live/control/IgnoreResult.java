/*
 * A single stateless callback that takes a stream status, does nothing with it and returns Unit,
 * for use where a result handler is required but the result has no use.
 */
package com.ralvozo.koolive.live.control;

import androidx.annotation.NonNull;

import com.ralvozo.koolive.stream.model.LiveStreamInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class IgnoreResult implements Function1<LiveStreamInfo.StreamStatus, Unit> {

    /**
     * One shared instance is enough because the callback keeps no state.
     */
    static final IgnoreResult INSTANCE = new IgnoreResult();

    IgnoreResult() {
    }

    @Override
    public Unit invoke(LiveStreamInfo.StreamStatus streamStatus) {
        accept(streamStatus);
        return Unit.INSTANCE;
    }

    // The resulting status is not used.
    public void accept(@NonNull LiveStreamInfo.StreamStatus it) {
    }
}
