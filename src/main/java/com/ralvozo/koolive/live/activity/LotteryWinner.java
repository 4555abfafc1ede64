/*
 * Value object for one drawn winner, holding a name and a photo URL, with equality and hashing
 * over both fields.
 */
package com.ralvozo.koolive.live.activity;

import java.util.Objects;

public final class LotteryWinner {
    private final String name;
    private final String photoUrl;

    public final String getName() {
        return this.name;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public LotteryWinner(String name, String photoUrl) {
        this.name = name;
        this.photoUrl = photoUrl;
    }

    @Override
    public boolean equals(Object other) {
        // Both fields may be null; Objects.equals treats two nulls as equal.
        if (this != other) {
            if (other instanceof LotteryWinner) {
                LotteryWinner lotteryWinner = (LotteryWinner) other;
                if (Objects.equals(this.name, lotteryWinner.name) && Objects.equals(this.photoUrl, lotteryWinner.photoUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // Combines the hashes as 31 * hash(name) + hash(photoUrl), with a null counting as 0.
        // Example: when both fields are null the result is 0.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.photoUrl;
        return result + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LotteryWinner(name=" + this.name + ", photoUrl=" + this.photoUrl + ")";
    }
}
