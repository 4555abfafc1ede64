package com.ralvozo.koolive.graphql;

// Shared operation name of MeQuery.
final class MeOperationName implements d.a.a.h.i_2 {
  public static final MeOperationName instance = new MeOperationName();

  @Override
  public final String a() {
    // Must match the operation name in the query text.
    return "me";
  }
}
