package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Adapter passed to readObject so the android object is parsed by the Android companion.
 */
final class AndroidReader<T> implements ResponseReader.ObjectReader<SystemInfoQuery.Android> {
    public static final AndroidReader<Object> INSTANCE = new AndroidReader<>();

    @Override
    public final SystemInfoQuery.Android read(ResponseReader reader) {
      SystemInfoQuery.Android.Companion companion = SystemInfoQuery.Android.companion;
      return companion.map(reader);
    }
  }
