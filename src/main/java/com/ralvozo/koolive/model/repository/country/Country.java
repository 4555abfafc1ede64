/*
 * Country is an immutable pair of display name and dialling code. Its equality and hashing use
 * both fields and treat nulls as values.
 */
package com.ralvozo.koolive.model.repository.country;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    private final String name;
    private final String phone;

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public Country(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    /**
     * Two countries are equal only when both name and phone match, so the same name with a
     * different code counts as a different country.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Country) {
                Country that = (Country) other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.phone, that.phone)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: name "A" with a null phone hashes to 65 * 31 + 0 = 2015. Swapping the fields
     * changes the hash.
     */
    @Override
    public int hashCode() {
        String value = this.name;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.phone;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Country(name=" + this.name + ", phone=" + this.phone + ")";
    }
}
