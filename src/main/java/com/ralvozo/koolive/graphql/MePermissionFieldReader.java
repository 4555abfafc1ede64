/*
 * Adapts MePermission.reader to the ObjectReader callback that MeReader passes to readObject for
 * the nested permission field, through one shared instance.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;
import kotlin.jvm.internal.Intrinsics;

// Reads the nested "permission" object of the me response.
final class MePermissionFieldReader<T> implements ResponseReader.ObjectReader<MeQuery.MePermission> {
  public static final MePermissionFieldReader instance = new MePermissionFieldReader();

  public final MeQuery.MePermission read(ResponseReader reader) {
    MeQuery.MePermission.MePermissionReader permissionReader = MeQuery.MePermission.reader;
    // A null reader fails here with an exception before any field is read.
    Intrinsics.checkNotNullExpressionValue(reader, "reader");
    return permissionReader.read(reader);
  }
}
