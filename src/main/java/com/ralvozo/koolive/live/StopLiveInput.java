/*
 * Input for finishing a live, holding the live ID as an IdentifiedInput; LiveRepository.stopLive
 * builds it.
 */
package com.ralvozo.koolive.live;

import com.ralvozo.koolive.merchant.update.input.IdentifiedInput;

public final class StopLiveInput extends IdentifiedInput {
    StopLiveInput(String liveId, String id) {
        super(id);
    }
}
