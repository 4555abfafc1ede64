package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Adapter passed to readObject so the demandVersion object is parsed by the DemandVersion companion.
 */
final class DemandVersionReader<T> implements ResponseReader.ObjectReader<SystemInfoQuery.DemandVersion> {
    public static final DemandVersionReader<Object> INSTANCE = new DemandVersionReader<>();

    @Override
    public final SystemInfoQuery.DemandVersion read(ResponseReader reader) {
      SystemInfoQuery.DemandVersion.Companion companion = SystemInfoQuery.DemandVersion.companion;
      return companion.map(reader);
    }
  }
