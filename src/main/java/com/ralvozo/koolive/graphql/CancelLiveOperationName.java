/*
 * Singleton OperationName returning "cancelLive", the name declared in CancelLiveMutation's query
 * text.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

final class CancelLiveOperationName implements OperationName {
  public static final CancelLiveOperationName INSTANCE = new CancelLiveOperationName();

  @Override
  public final String name() {
    return "cancelLive";
  }
}
