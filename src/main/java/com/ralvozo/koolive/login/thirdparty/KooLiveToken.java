/*
 * Holds an immutable pair of tokens, refresh and resource, with value equality. The no-argument
 * constructor gives an empty pair that is used as a reset value. equals, hashCode and toString all
 * cover both fields, so two tokens match only when both strings are equal.
 */
package com.ralvozo.koolive.login.thirdparty;

import kotlin.jvm.internal.Intrinsics;

public final class KooLiveToken {
    private final String refreshToken;
    private final String resourceToken;

    public KooLiveToken() {
        this("", "");
    }

    public KooLiveToken(String refreshToken, String resourceToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(resourceToken, "resourceToken");
        this.refreshToken = refreshToken;
        this.resourceToken = resourceToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getResourceToken() {
        return this.resourceToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KooLiveToken) {
                KooLiveToken koolivetoken = (KooLiveToken)other;
                if (Intrinsics.areEqual(this.refreshToken, koolivetoken.refreshToken) && Intrinsics.areEqual(this.resourceToken, koolivetoken.resourceToken)) {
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
        String value = this.refreshToken;
        int resourceHash = 0;
        // Computes 31 * refresh hash + resource hash; for the empty pair both hashes are 0, so the
        // result is 0.
        int refreshHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.resourceToken;
        if (value != null) {
            resourceHash = value.hashCode();
        }

        return refreshHash + resourceHash;
    }

    @Override
    public String toString() {
        // Prints both token values in full.
        return "KooLiveToken(refreshToken=" + this.refreshToken + ", resourceToken=" + this.resourceToken + ")";
    }
}
