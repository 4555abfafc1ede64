/*
 * Bridges ResponseReader.readObject to SystemInfo.Companion.map, so the systemInfo object inside
 * Data is parsed into a SystemInfo; the shared INSTANCE carries no state.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

final class SystemInfoReader<T> implements ResponseReader.ObjectReader<SystemInfoQuery.SystemInfo> {
  public static final SystemInfoReader<Object> INSTANCE = new SystemInfoReader<>();

  @Override
  public final SystemInfoQuery.SystemInfo read(ResponseReader reader) {
    SystemInfoQuery.SystemInfo.Companion companion = SystemInfoQuery.SystemInfo.companion;
    return companion.map(reader);
  }
}
