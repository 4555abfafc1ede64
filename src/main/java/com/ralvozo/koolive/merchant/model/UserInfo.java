/*
 * Mutable user profile holding a name, a photo URL, an ID and Permissions, with equals, hashCode
 * and toString over all four fields. Only name and photo URL have setters, so ID and permissions
 * stay fixed after construction. The no-argument constructor fills in empty strings and all-false
 * Permissions through the mask constructor.
 */
package com.ralvozo.koolive.merchant.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
    private String name;
    private String photoUrl;
    private String id;
    private Permissions permissions;

    public UserInfo() {
        this((String) null, (String) null, (String) null, (Permissions) null, 15, (DefaultConstructorMarker) null);
    }

    /**
     * Arguments are stored as given, nulls included, and equals and hashCode both tolerate null
     * fields.
     */
    public UserInfo(String name, String photoUrl, String id, Permissions permissions) {
        this.name = name;
        this.photoUrl = photoUrl;
        this.id = id;
        this.permissions = permissions;
    }

    public UserInfo(String name, String photoUrl, String id, Permissions permissions, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4 and 8 replace name, photoUrl, id and permissions with defaults. Mask
        // 15 gives "", "", "" and Permissions(false, false), while mask 4 keeps the given name,
        // photoUrl and permissions and sets id to "".
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? "" : photoUrl,
                (mask & 4) != 0 ? "" : id,
                (mask & 8) != 0 ? new Permissions(false, false, 3, (DefaultConstructorMarker) null) : permissions);
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Permissions getPermissions() {
        return this.permissions;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) other;
                // Intrinsics.areEqual treats two nulls as equal, and permissions are compared by
                // their two flags.
                if (Intrinsics.areEqual(this.name, userInfo.name) && Intrinsics.areEqual(this.photoUrl, userInfo.photoUrl)
                        && Intrinsics.areEqual(this.id, userInfo.id) && Intrinsics.areEqual(this.permissions, userInfo.permissions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Changing name or photoUrl changes hashCode, so an instance held as a hash key must not be
     * mutated while stored.
     */
    public final void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Each field is folded in as result = (result + fieldHash) * 31, except the last, which is
        // only added, and a null field counts as 0; with all fields null the hash is 0.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String photoUrl = this.photoUrl;
        result = (result + (photoUrl != null ? photoUrl.hashCode() : 0)) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        Permissions permissions = this.permissions;
        return result + (permissions != null ? permissions.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserInfo(name=" + this.name + ", photoUrl=" + this.photoUrl + ", id=" + this.id + ", permissions=" + this.permissions + ")";
    }
}
