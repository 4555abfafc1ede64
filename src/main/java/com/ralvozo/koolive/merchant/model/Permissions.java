/*
 * Immutable pair of flags, whether the ticker is hidden and whether a popup store is allowed, with
 * value equality, hashing and a readable toString. The no-argument constructor routes through the
 * mask constructor, so both flags default to false.
 */
package com.ralvozo.koolive.merchant.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Permissions {
    private final boolean isTickerHidden;
    private final boolean isPopupStoreAllowed;

    public Permissions() {
        this(false, false, 3, (DefaultConstructorMarker) null);
    }

    public Permissions(boolean isTickerHidden, boolean isPopupStoreAllowed) {
        this.isTickerHidden = isTickerHidden;
        this.isPopupStoreAllowed = isPopupStoreAllowed;
    }

    /**
     * Each set mask bit replaces one argument with false: bit 1 for isTickerHidden and bit 2 for
     * isPopupStoreAllowed. Mask 3 ignores both arguments, and the marker is never read.
     */
    public Permissions(boolean isTickerHidden, boolean isPopupStoreAllowed, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isTickerHidden, (mask & 2) != 0 ? false : isPopupStoreAllowed);
    }

    public final boolean isPopupStoreAllowed() {
        return this.isPopupStoreAllowed;
    }

    public final boolean isTickerHidden() {
        return this.isTickerHidden;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be a
        // Permissions whose two flags both match.
        if (this != other) {
            if (other instanceof Permissions) {
                Permissions permissions = (Permissions) other;
                if (this.isTickerHidden == permissions.isTickerHidden && this.isPopupStoreAllowed == permissions.isPopupStoreAllowed) {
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
        // The hash is ticker*31 + popup, so the four flag combinations map to 0, 1, 31 and 32; for
        // example, hidden=true and allowed=false gives 31.
        int tickerHidden = this.isTickerHidden ? 1 : 0;
        int result = tickerHidden * 31;
        int popupStoreAllowed = this.isPopupStoreAllowed ? 1 : 0;
        return result + popupStoreAllowed;
    }

    @Override
    public String toString() {
        return "Permissions(isTickerHidden=" + this.isTickerHidden + ", isPopupStoreAllowed=" + this.isPopupStoreAllowed + ")";
    }
}
