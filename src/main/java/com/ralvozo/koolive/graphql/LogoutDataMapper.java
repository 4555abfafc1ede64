/*
 * Turns a logout response into LogoutData by handing the reader to LogoutData.reader.
 * LogoutMutation.responseFieldMapper returns the shared instance below.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

// Maps the whole logout response to LogoutData.
final class LogoutDataMapper<T> implements ResponseFieldMapper<LogoutMutation.LogoutData> {
  public static final LogoutDataMapper instance = new LogoutDataMapper();

  public final LogoutMutation.LogoutData map(ResponseReader it) {
    LogoutMutation.LogoutData.LogoutDataReader dataReader = LogoutMutation.LogoutData.reader;
    // A null reader fails here with an exception before anything is read.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    return dataReader.read(it);
  }
}
