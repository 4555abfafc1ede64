/*
 * Pairs a live campaign id with the orientation to stream in. The orientation is wrapped in an
 * Apollo Input, which can be absent, so the request can leave the field out entirely instead of
 * sending a value. Both values are fixed at construction.
 */
package com.ralvozo.koolive.merchant.update.input;

import com.apollographql.apollo.api.Input;
import com.ralvozo.koolive.enums.Orientation;

/**
 * The live campaign to start and the media orientation it streams in.
 */
public class MediaOrientedInput {
    private final String id;
    /**
     * Absent and defined-but-null are different Inputs, and the request carries them differently.
     */
    private final Input<Orientation> mediaOrientation;

    public MediaOrientedInput(String id, Input<Orientation> mediaOrientation) {
        this.id = id;
        this.mediaOrientation = mediaOrientation;
    }

    public final String getId() {
        return this.id;
    }

    public final Input<Orientation> getMediaOrientation() {
        return this.mediaOrientation;
    }
}
