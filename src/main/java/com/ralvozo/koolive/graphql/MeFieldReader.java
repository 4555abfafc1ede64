/*
 * Adapts Me.reader to the ObjectReader callback that MeDataReader passes to readObject for the
 * nested me field, using one shared instance.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

// Reads the nested "me" object of the me response.
final class MeFieldReader<T> implements ResponseReader.ObjectReader<MeQuery.Me> {
  public static final MeFieldReader instance = new MeFieldReader();

  public final MeQuery.Me read(ResponseReader reader) {
    MeQuery.Me.MeReader meReader = MeQuery.Me.reader;
    Intrinsics.checkNotNullExpressionValue(reader, "reader");
    return meReader.read(reader);
  }
}
