package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Adapter passed to reader.b so the demandVersion object is parsed by the DemandVersion companion.
 */
final class DemandVersionReader<T> implements o.d_2<SystemInfoQuery.DemandVersion> {
    public static final DemandVersionReader<Object> INSTANCE = new DemandVersionReader<>();

    @Override
    public final SystemInfoQuery.DemandVersion a(o reader) {
      SystemInfoQuery.DemandVersion.Companion companion = SystemInfoQuery.DemandVersion.companion;
      return companion.map(reader);
    }
  }
