/*
 * Supplies the fixed name "me" that MeQuery.name() returns through this shared instance.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

// Shared operation name of MeQuery.
final class MeOperationName implements OperationName {
  public static final MeOperationName instance = new MeOperationName();

  @Override
  public final String name() {
    return "me";
  }
}
