package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

// Reads the nested "me" object of the me response.
final class MeFieldReader<T> implements o.d_2<MeQuery.Me> {
  public static final MeFieldReader instance = new MeFieldReader();

  /**
   * Holds no state and delegates each read to the shared Me.reader.
   */
  public final MeQuery.Me a(o reader) {
    MeQuery.Me.MeReader meReader = MeQuery.Me.reader;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reader, "reader");
    return meReader.read(reader);
  }
}
