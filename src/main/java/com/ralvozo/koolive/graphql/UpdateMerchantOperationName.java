/*
 * Fixed operation name "updateMerchant", which UpdateMerchantMutation.name returns through this
 * shared singleton.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

final class UpdateMerchantOperationName implements OperationName {
   public static final UpdateMerchantOperationName INSTANCE = new UpdateMerchantOperationName();

   @Override
   public final String name() {
      return "updateMerchant";
   }
}
