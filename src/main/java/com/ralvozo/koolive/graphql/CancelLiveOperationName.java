package com.ralvozo.koolive.graphql;

import d.a.a.h.i_2;

/**
 * Supplies the operation name, which must match the name in QUERY_DOCUMENT.
 */
final class CancelLiveOperationName implements i_2 {
  public static final CancelLiveOperationName INSTANCE = new CancelLiveOperationName();

  @Override
  public final String a() {
    return "cancelLive";
  }
}
