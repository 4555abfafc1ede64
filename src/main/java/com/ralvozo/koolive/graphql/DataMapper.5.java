package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Root response mapper; forwards to the Data companion to build the result.
 */
final class DataMapper<T> implements d.a.a.h.m_2<SystemInfoQuery.Data> {
    public static final DataMapper<Object> INSTANCE = new DataMapper<>();

    @Override
    public final SystemInfoQuery.Data a(o reader) {
      SystemInfoQuery.Data.Companion companion = SystemInfoQuery.Data.companion;
      return companion.map(reader);
    }
  }
