package com.ralvozo.koolive.merchant.update.input;

/**
 * The live campaign that a stop or cancel request acts on.
 */
public class IdentifiedInput {
    private final String id;

    public IdentifiedInput(String id) {
        // Stored as given; a null id is not rejected here.
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
