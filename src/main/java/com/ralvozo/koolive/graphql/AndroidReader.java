package com.ralvozo.koolive.graphql;

import d.a.a.h.o;

/**
 * Adapter passed to reader.b so the android object is parsed by the Android companion.
 */
final class AndroidReader<T> implements o.d_2<SystemInfoQuery.Android> {
    public static final AndroidReader<Object> INSTANCE = new AndroidReader<>();

    @Override
    public final SystemInfoQuery.Android a(o reader) {
      SystemInfoQuery.Android.Companion companion = SystemInfoQuery.Android.companion;
      return companion.map(reader);
    }
  }
