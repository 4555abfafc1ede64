/*
 * Builds the system-info query's root Data by handing the reader to the Data companion's map. The
 * mapper holds no state, so one shared INSTANCE serves all reads.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseFieldMapper;

import com.apollographql.apollo.api.ResponseReader;

final class SystemInfoDataMapper<T> implements ResponseFieldMapper<SystemInfoQuery.Data> {
    public static final SystemInfoDataMapper<Object> INSTANCE = new SystemInfoDataMapper<>();

    @Override
    public final SystemInfoQuery.Data map(ResponseReader reader) {
      SystemInfoQuery.Data.Companion companion = SystemInfoQuery.Data.companion;
      return companion.map(reader);
    }
  }
