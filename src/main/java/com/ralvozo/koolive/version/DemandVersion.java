/*
 * Immutable record pairing an integer version with a URL, compared and hashed by both fields;
 * VersionSource delivers it wrapped in ApiResponse.
 */
package com.ralvozo.koolive.version;

import kotlin.jvm.internal.Intrinsics;

public final class DemandVersion {
    private final int version;
    private final String url;

    public DemandVersion(int version, String url) {
        this.version = version;
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DemandVersion) {
                DemandVersion demandVersion = (DemandVersion) other;
                // The url may be null, and Intrinsics.areEqual treats two null URLs as equal.
                if (this.version == demandVersion.version && Intrinsics.areEqual(this.url, demandVersion.url)) {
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
        // Integer.hashCode returns the int itself, so version 2 with a null url hashes to 2*31 + 0
        // = 62.
        int versionHash = Integer.hashCode(this.version);
        String url = this.url;
        int urlHash;
        if (url != null) {
            urlHash = url.hashCode();
        } else {
            urlHash = 0;
        }

        return versionHash * 31 + urlHash;
    }

    @Override
    public String toString() {
        return "DemandVersion(version=" + this.version + ", url=" + this.url + ")";
    }
}
