package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

// Reads the nested "logout" object of the logout response.
final class LogoutFieldReader<T> implements o.d_2<LogoutMutation.Logout> {
  public static final LogoutFieldReader instance = new LogoutFieldReader();

  /**
   * Holds no state and delegates each read to the shared Logout.reader.
   */
  public final LogoutMutation.Logout a(o reader) {
    LogoutMutation.Logout.LogoutReader logoutReader = LogoutMutation.Logout.reader;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reader, "reader");
    return logoutReader.read(reader);
  }
}
