package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

// Maps the whole logout response to LogoutData.
final class LogoutDataMapper<T> implements d.a.a.h.m_2<LogoutMutation.LogoutData> {
  public static final LogoutDataMapper instance = new LogoutDataMapper();

  /**
   * Holds no state and delegates each read to the shared LogoutData.reader.
   */
  public final LogoutMutation.LogoutData a(o it) {
    LogoutMutation.LogoutData.LogoutDataReader dataReader = LogoutMutation.LogoutData.reader;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
    return dataReader.read(it);
  }
}
