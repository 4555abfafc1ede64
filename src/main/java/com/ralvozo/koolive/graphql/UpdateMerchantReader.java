/*
 * Object reader that Data.Companion.map passes to readObject for the nested updateMerchant field;
 * it forwards that nested reader to UpdateMerchant.Companion.map, which builds the object.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class UpdateMerchantReader implements ResponseReader.ObjectReader<UpdateMerchantMutation.UpdateMerchant> {
   public static final UpdateMerchantReader INSTANCE = new UpdateMerchantReader();

   @Override
   public final UpdateMerchantMutation.UpdateMerchant read(ResponseReader reader) {
      UpdateMerchantMutation.UpdateMerchant.Companion companion = UpdateMerchantMutation.UpdateMerchant.Companion;
      return companion.map(reader);
   }
}
