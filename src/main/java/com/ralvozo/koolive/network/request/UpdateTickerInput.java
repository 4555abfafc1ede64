package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Represents the input data required to update live title and
 * ticker notice with the given identifier.
 *
 * @property id         The unique identifier of the live title.
 * @property tickerText The updated ticker text.
 */
public final class UpdateTickerInput {

    /**
     * Both fields are final and set once, so instances are immutable value objects.
     */
    private final String id;

    private final String tickerText;

    public UpdateTickerInput(@NonNull String id, @NonNull String tickerText) {
        this.id = id;
        this.tickerText = tickerText;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getTickerText() {
        return tickerText;
    }

    /**
     * Two inputs are equal when id and ticker text both match; null fields are compared with
     * Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UpdateTickerInput) {
                UpdateTickerInput other = (UpdateTickerInput) o;
                if (Objects.equals(id, other.id) && Objects.equals(tickerText, other.tickerText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as id hash times 31 plus ticker hash, the same way as equals
        // pairs them, so equal inputs share a hash; a null field counts as 0.
        int result = (id != null ? id.hashCode() : 0) * 31;
        return result + (tickerText != null ? tickerText.hashCode() : 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "UpdateTickerInput(id=" + id + ", tickerText=" + tickerText + ")";
    }

}
