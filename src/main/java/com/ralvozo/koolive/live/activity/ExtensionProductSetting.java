/*
 * Pairs an e-commerce extension type with the list of products drawn from that integration, and
 * compares instances by value. The no-arg constructor yields NONE with an empty list through the
 * masked constructor.
 */
package com.ralvozo.koolive.live.activity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExtensionProductSetting {
    private final ExtensionType extensionType;
    private final List<Object> integrationProductList;

    public ExtensionProductSetting() {
        this((ExtensionType) null, (List) null, 3, (DefaultConstructorMarker) null);
    }

    public ExtensionProductSetting(ExtensionType extensionType, List<Object> integrationProductList) {
        Intrinsics.checkNotNullParameter(extensionType, "extensionType");
        Intrinsics.checkNotNullParameter(integrationProductList, "integrationProductList");
        this.extensionType = extensionType;
        this.integrationProductList = integrationProductList;
    }

    /**
     * Bit 1 defaults extensionType to NONE and bit 2 defaults the list to an empty list; mask 3
     * sets both. The list is stored as given, not copied here.
     */
    public ExtensionProductSetting(ExtensionType extensionType, List integrationProductList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ExtensionType.NONE : extensionType, (mask & 2) != 0 ? CollectionsKt.emptyList() : integrationProductList);
    }

    public boolean equals(Object obj) {
        // Intrinsics.areEqual compares with equals and tolerates null, so two settings with the
        // same type and equal lists, element by element in order, match.
        return this == obj || ((obj instanceof ExtensionProductSetting) && Intrinsics.areEqual((Object) this.extensionType, (Object) ((ExtensionProductSetting) obj).extensionType) && Intrinsics.areEqual((Object) this.integrationProductList, (Object) ((ExtensionProductSetting) obj).integrationProductList));
    }

    public int hashCode() {
        ExtensionType type = this.extensionType;
        // Null guards give 0 for a null field, although the constructor rejects nulls. The result
        // is the type hash times 31 plus the list hash.
        int hashCode = type != null ? type.hashCode() : 0;
        List products = this.integrationProductList;
        return (hashCode * 31) + (products != null ? products.hashCode() : 0);
    }

    public String toString() {
        return "ExtensionProductSetting(extensionType=" + this.extensionType + ", integrationProductList=" + this.integrationProductList + ")";
    }
}
