/*
 * Shared response mapper for the mutation; it hands the reader straight to Data.Companion.map,
 * which builds the Data result.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

final class UpdateMerchantDataMapper implements ResponseFieldMapper<UpdateMerchantMutation.Data> {
   public static final UpdateMerchantDataMapper INSTANCE = new UpdateMerchantDataMapper();

   @Override
   public final UpdateMerchantMutation.Data map(ResponseReader reader) {
      UpdateMerchantMutation.Data.Companion companion = UpdateMerchantMutation.Data.Companion;
      return companion.map(reader);
   }
}
