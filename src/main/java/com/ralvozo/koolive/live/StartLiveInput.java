/*
 * Input for starting a live, built by LiveRepository.startLive, that hands the live ID and the
 * Apollo-wrapped media orientation to MediaOrientedInput.
 */
package com.ralvozo.koolive.live;

import com.apollographql.apollo.api.Input;
import com.ralvozo.koolive.merchant.update.input.MediaOrientedInput;
import com.ralvozo.koolive.live.control.Orientation;

public final class StartLiveInput extends MediaOrientedInput {
    StartLiveInput(String liveId, Orientation orientation, String id, Input input) {
        super(id, input);
    }
}
