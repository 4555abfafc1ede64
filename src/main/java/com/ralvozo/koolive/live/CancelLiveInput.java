/*
 * Input for cancelling a live, built by LiveRepository.cancelLive from the live ID; only classes
 * in this package can construct it.
 */
package com.ralvozo.koolive.live;

import com.ralvozo.koolive.merchant.update.input.IdentifiedInput;

public final class CancelLiveInput extends IdentifiedInput {
    CancelLiveInput(String liveId, String id) {
        super(id);
    }
}
