/*
 * Supplies the fixed name "logout" that LogoutMutation.name() returns through this shared
 * instance.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

// Shared operation name of LogoutMutation.
final class LogoutOperationName implements OperationName {
  public static final LogoutOperationName instance = new LogoutOperationName();

  @Override
  public final String name() {
    return "logout";
  }
}
