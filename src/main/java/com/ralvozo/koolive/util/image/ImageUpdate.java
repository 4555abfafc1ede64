/*
 * Immutable value that pairs an index with a URL. Equality, hashing and the printed form all use
 * both fields.
 */
package com.ralvozo.koolive.util.image;

import java.util.Objects;

public final class ImageUpdate {
    private final int index;
    private final String url;

    public final int getIndex() {
        return this.index;
    }

    public final String getUrl() {
        return this.url;
    }

    public ImageUpdate(int index, String url) {
        this.index = index;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be an ImageUpdate
        // with a matching index and url, and Objects.equals lets two null urls match.
        if (this != other) {
            if (other instanceof ImageUpdate) {
                ImageUpdate update = (ImageUpdate) other;
                if (this.index == update.index && Objects.equals(this.url, update.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: index 2 with a null url hashes to 2 * 31 + 0 = 62.
        int result = Integer.hashCode(this.index);
        String urlValue = this.url;
        return result * 31 + (urlValue != null ? urlValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpdateImageFromImagePicker(index=" + this.index + ", url=" + this.url + ")";
    }
}
