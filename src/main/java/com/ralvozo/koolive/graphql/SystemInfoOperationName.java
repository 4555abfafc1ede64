/*
 * Gives Apollo the name systemInfo for the system-info query, through one shared INSTANCE.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

final class SystemInfoOperationName implements OperationName {
  public static final SystemInfoOperationName INSTANCE = new SystemInfoOperationName();

  @Override
  public final String name() {
    return "systemInfo";
  }
}
