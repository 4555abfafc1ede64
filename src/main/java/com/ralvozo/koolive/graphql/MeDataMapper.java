/*
 * Turns a me response into MeData by delegating to MeData.reader. MeQuery.responseFieldMapper
 * returns the shared instance.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

// Maps the whole me response to MeData.
final class MeDataMapper<T> implements ResponseFieldMapper<MeQuery.MeData> {
  public static final MeDataMapper instance = new MeDataMapper();

  public final MeQuery.MeData map(ResponseReader it) {
    MeQuery.MeData.MeDataReader dataReader = MeQuery.MeData.reader;
    // A null reader fails here with an exception before anything is read.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    return dataReader.read(it);
  }
}
