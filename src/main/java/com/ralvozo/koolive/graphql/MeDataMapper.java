package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

// Maps the whole me response to MeData.
final class MeDataMapper<T> implements d.a.a.h.m_2<MeQuery.MeData> {
  public static final MeDataMapper instance = new MeDataMapper();

  /**
   * Holds no state and delegates each read to the shared MeData.reader.
   */
  public final MeQuery.MeData a(o it) {
    MeQuery.MeData.MeDataReader dataReader = MeQuery.MeData.reader;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
    return dataReader.read(it);
  }
}
