package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

// Reads the nested "permission" object of the me response.
final class MePermissionFieldReader<T> implements o.d_2<MeQuery.MePermission> {
  public static final MePermissionFieldReader instance = new MePermissionFieldReader();

  /**
   * Holds no state and delegates each read to the shared MePermission.reader, one instance serving
   * all reads.
   */
  public final MeQuery.MePermission a(o reader) {
    MeQuery.MePermission.MePermissionReader permissionReader = MeQuery.MePermission.reader;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reader, "reader");
    return permissionReader.read(reader);
  }
}
