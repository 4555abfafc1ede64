/*
 * Adapts Logout.reader to the ObjectReader callback that LogoutDataReader passes to readObject for
 * the nested logout field. One shared instance serves each such read.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

// Reads the nested "logout" object of the logout response.
final class LogoutFieldReader<T> implements ResponseReader.ObjectReader<LogoutMutation.Logout> {
  public static final LogoutFieldReader instance = new LogoutFieldReader();

  public final LogoutMutation.Logout read(ResponseReader reader) {
    LogoutMutation.Logout.LogoutReader logoutReader = LogoutMutation.Logout.reader;
    Intrinsics.checkNotNullExpressionValue(reader, "reader");
    return logoutReader.read(reader);
  }
}
