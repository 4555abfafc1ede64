package com.ralvozo.koolive.graphql;

/**
 * Name reported for this operation; must match the name in the query document.
 */
final class OperationName implements d.a.a.h.i_2 {
  public static final OperationName INSTANCE = new OperationName();

  @Override
  public final String a() {
    return "systemInfo";
  }
}
