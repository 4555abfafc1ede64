/*
 * Supplies the fixed operation name startLive through INSTANCE, which StartLiveMutation.name()
 * returns.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

final class StartLiveOperationName implements OperationName {
  public static final StartLiveOperationName INSTANCE = new StartLiveOperationName();

  @Override
  public final String name() {
    return "startLive";
  }
}
