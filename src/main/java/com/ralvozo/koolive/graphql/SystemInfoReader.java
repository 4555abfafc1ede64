package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Adapter that lets the nested-object reader build a SystemInfo through its companion.
 */
final class SystemInfoReader<T> implements o.d_2<SystemInfoQuery.SystemInfo> {
  public static final SystemInfoReader<Object> INSTANCE = new SystemInfoReader<>();

  @Override
  public final SystemInfoQuery.SystemInfo a(o reader) {
    SystemInfoQuery.SystemInfo.Companion companion = SystemInfoQuery.SystemInfo.companion;
    return companion.map(reader);
  }
}
