/*
 * Keeps one shared instance whose name is the constant "merchant"; MerchantQuery's static block
 * stores INSTANCE, so every query object reports the same name.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

/**
 * Supplies the operation name returned by MerchantQuery.name().
 */
final class MerchantOperationName implements OperationName {
    public static final MerchantOperationName INSTANCE = new MerchantOperationName();

    MerchantOperationName() {
    }

    @Override
    public final String name() {
        return "merchant";
    }
}
