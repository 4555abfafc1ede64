package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Stateless mapper returned by responseFieldMapper; it delegates root parsing to Data.Companion.
 */
final class DataMapper implements ResponseFieldMapper<UpdateMerchantMutation.Data> {
   public static final DataMapper INSTANCE = new DataMapper();

   @Override
   public final UpdateMerchantMutation.Data map(ResponseReader reader) {
      UpdateMerchantMutation.Data.Companion companion = UpdateMerchantMutation.Data.Companion;
      return companion.map(reader);
   }
}
