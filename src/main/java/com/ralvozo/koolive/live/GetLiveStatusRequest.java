package com.ralvozo.koolive.live;

import com.ralvozo.koolive.merchant.update.input.IdentifiedInput;

public final class GetLiveStatusRequest extends IdentifiedInput {
    /**
     * Only id is passed to the parent; liveId is not stored.
     */
    GetLiveStatusRequest(String liveId, String id) {
        super(id);
    }
}
