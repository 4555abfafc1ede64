package com.ralvozo.koolive.graphql;

import d.a.a.h.n;
import d.a.a.h.o;
import java.util.Objects;

/**
 * Generated wrapper for the "systemInfo" query, which takes no variables and returns the minimum
 * Android version code and its store link.
 */
public final class SystemInfoQuery implements d.a.a.h.j_2 {
  private static final String queryDocument;

  private static final d.a.a.h.i_2 operationName;

  static {
    // The document text must stay in step with the operation id below and with every FIELDS array;
    // changing the selection without regenerating all of them breaks reading the response.
    String _string = d.a.a.m.d_2.a("query systemInfo {\n"
            + "  systemInfo {\n"
            + "    __typename\n"
            + "    demandVersion {\n"
            + "      __typename\n"
            + "      android {\n"
            + "        __typename\n"
            + "        versionCode\n"
            + "        storeUrl\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}");
    queryDocument = _string;
    // Shared singleton, so every instance reports the same operation name.
    operationName = OperationName.INSTANCE;
  }

  /**
   * Android version requirement; versionCode and storeUrl may each be null because both are
   * declared optional in FIELDS.
   */
  public static final class Android {
    public static final Companion companion = new Companion();

    /**
     * Order matters: marshaller and map address these by index 0, 1, 2, so reordering swaps values
     * between fields.
     */
    private static final d.a.a.h.l_2[] FIELDS = {d.a.a.h.l_2.l("__typename", "__typename", null, false, null), d.a.a.h.l_2.i("versionCode", "versionCode", null, true, null), d.a.a.h.l_2.l("storeUrl", "storeUrl", null, true, null)};

    private final String storeUrl;

    private final String typename;

    private final Integer versionCode;

    public Android(String typename, Integer versionCode, String storeUrl) {
      this.typename = typename;
      this.versionCode = versionCode;
      this.storeUrl = storeUrl;
    }

    public static final d.a.a.h.l_2[] fields() {
      return FIELDS;
    }

    public final String getStoreUrl() {
      return this.storeUrl;
    }

    public final Integer getVersionCode() {
      return this.versionCode;
    }

    public final String getTypename() {
      return this.typename;
    }

    public final n marshaller() {
      return writer -> {
        // Writes in the same index order that map reads, so a written response reads back as an
        // equal object.
        writer.e(SystemInfoQuery.Android.fields()[0], SystemInfoQuery.Android.this.getTypename());
        writer.a(SystemInfoQuery.Android.fields()[1], SystemInfoQuery.Android.this.getVersionCode());
        writer.e(SystemInfoQuery.Android.fields()[2], SystemInfoQuery.Android.this.getStoreUrl());
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SystemInfoQuery.Android)) {
        return false;
      }
      SystemInfoQuery.Android that = (SystemInfoQuery.Android) other;
      return Objects.equals(this.typename, that.typename)
          && Objects.equals(this.versionCode, that.versionCode)
          && Objects.equals(this.storeUrl, that.storeUrl);
    }

    /**
     * Folds the fields in declaration order with multiplier 31; a null field contributes 0, so
     * all-null gives 0.
     */
    @Override
    public int hashCode() {
      int result = Objects.hashCode(this.typename) * 31;
      result = (result + Objects.hashCode(this.versionCode)) * 31;
      return result + Objects.hashCode(this.storeUrl);
    }

    @Override
    public String toString() {
      return "Android(__typename=" + this.typename + ", versionCode=" + this.versionCode + ", storeUrl=" + this.storeUrl + ")";
    }

    public static final class Companion {
      private Companion() {
      }

      /**
       * A missing or null versionCode or storeUrl is passed through as null rather than rejected.
       */
      public final SystemInfoQuery.Android map(o reader) {
        String typename = reader.f(SystemInfoQuery.Android.fields()[0]);
        Integer versionCode = reader.c(SystemInfoQuery.Android.fields()[1]);
        String storeUrl = reader.f(SystemInfoQuery.Android.fields()[2]);
        return new SystemInfoQuery.Android(typename, versionCode, storeUrl);
      }
    }
  }

  /**
   * Holds the per-platform version data; only the android branch is selected.
   */
  public static final class DemandVersion {
    public static final Companion companion = new Companion();

    /**
     * Index 1 is an object field that is allowed to be null.
     */
    private static final d.a.a.h.l_2[] FIELDS = {d.a.a.h.l_2.l("__typename", "__typename", null, false, null), d.a.a.h.l_2.k("android", "android", null, true, null)};

    private final SystemInfoQuery.Android android;

    private final String typename;

    public DemandVersion(String typename, SystemInfoQuery.Android android) {
      this.typename = typename;
      this.android = android;
    }

    public static final d.a.a.h.l_2[] fields() {
      return FIELDS;
    }

    public final SystemInfoQuery.Android getAndroid() {
      return this.android;
    }

    public final String getTypename() {
      return this.typename;
    }

    public final n marshaller() {
      return writer -> {
        writer.e(SystemInfoQuery.DemandVersion.fields()[0], SystemInfoQuery.DemandVersion.this.getTypename());
        // A null android child is written as a null object, not skipped, so the key still appears.
        writer.g(SystemInfoQuery.DemandVersion.fields()[1], SystemInfoQuery.DemandVersion.this.getAndroid() != null ? SystemInfoQuery.DemandVersion.this.getAndroid().marshaller() : null);
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SystemInfoQuery.DemandVersion)) {
        return false;
      }
      SystemInfoQuery.DemandVersion that = (SystemInfoQuery.DemandVersion) other;
      return Objects.equals(this.typename, that.typename)
          && Objects.equals(this.android, that.android);
    }

    @Override
    public int hashCode() {
      int result = Objects.hashCode(this.typename) * 31;
      return result + Objects.hashCode(this.android);
    }

    @Override
    public String toString() {
      return "DemandVersion(__typename=" + this.typename + ", android=" + this.android + ")";
    }

    public static final class Companion {
      private Companion() {
      }

      public final SystemInfoQuery.DemandVersion map(o reader) {
        String typename = reader.f(SystemInfoQuery.DemandVersion.fields()[0]);
        // The reader returns null when the android object is absent, and the cast keeps that null.
        SystemInfoQuery.Android android = (SystemInfoQuery.Android)reader.b(SystemInfoQuery.DemandVersion.fields()[1], AndroidReader.INSTANCE);
        return new SystemInfoQuery.DemandVersion(typename, android);
      }
    }
  }

  /**
   * Top-level systemInfo object; demandVersion may be null.
   */
  public static final class SystemInfo {
    public static final Companion companion = new Companion();

    private static final d.a.a.h.l_2[] FIELDS = {d.a.a.h.l_2.l("__typename", "__typename", null, false, null), d.a.a.h.l_2.k("demandVersion", "demandVersion", null, true, null)};

    private final SystemInfoQuery.DemandVersion demandVersion;

    private final String typename;

    public SystemInfo(String typename, SystemInfoQuery.DemandVersion demandVersion) {
      this.typename = typename;
      this.demandVersion = demandVersion;
    }

    public static final d.a.a.h.l_2[] fields() {
      return FIELDS;
    }

    public final SystemInfoQuery.DemandVersion getDemandVersion() {
      return this.demandVersion;
    }

    public final String getTypename() {
      return this.typename;
    }

    public final n marshaller() {
      return writer -> {
        writer.e(SystemInfoQuery.SystemInfo.fields()[0], SystemInfoQuery.SystemInfo.this.getTypename());
        // Same null handling as the nested marshallers: an absent child is written as null.
        writer.g(SystemInfoQuery.SystemInfo.fields()[1], SystemInfoQuery.SystemInfo.this.getDemandVersion() != null ? SystemInfoQuery.SystemInfo.this.getDemandVersion().marshaller() : null);
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SystemInfoQuery.SystemInfo)) {
        return false;
      }
      SystemInfoQuery.SystemInfo that = (SystemInfoQuery.SystemInfo) other;
      return Objects.equals(this.typename, that.typename)
          && Objects.equals(this.demandVersion, that.demandVersion);
    }

    @Override
    public int hashCode() {
      int result = Objects.hashCode(this.typename) * 31;
      return result + Objects.hashCode(this.demandVersion);
    }

    @Override
    public String toString() {
      return "SystemInfo(__typename=" + this.typename + ", demandVersion=" + this.demandVersion + ")";
    }

    public static final class Companion {
      private Companion() {
      }

      public final SystemInfoQuery.SystemInfo map(o reader) {
        String typename = reader.f(SystemInfoQuery.SystemInfo.fields()[0]);
        // Nested object parsing is delegated to DemandVersionReader, which calls the companion
        // map.
        SystemInfoQuery.DemandVersion demandVersion = (SystemInfoQuery.DemandVersion)reader.b(SystemInfoQuery.SystemInfo.fields()[1], DemandVersionReader.INSTANCE);
        return new SystemInfoQuery.SystemInfo(typename, demandVersion);
      }
    }
  }

  /**
   * Root of the response; systemInfo is nullable, so callers must check it before descending.
   */
  public static final class Data implements d.a.a.h.h_2.a {
    public static final Companion companion = new Companion();

    /**
     * The single root field, read by DataMapper and written by a().
     */
    private static final d.a.a.h.l_2[] FIELDS = {d.a.a.h.l_2.k("systemInfo", "systemInfo", null, true, null)};

    private final SystemInfoQuery.SystemInfo systemInfo;

    public Data(SystemInfoQuery.SystemInfo systemInfo) {
      this.systemInfo = systemInfo;
    }

    public static final d.a.a.h.l_2[] fields() {
      return FIELDS;
    }

    // Marshaller that writes this response data.
    @Override
    public n a() {
      return writer -> {
        // Index 0 is the only entry, the nullable systemInfo object.
        writer.g(SystemInfoQuery.Data.fields()[0], SystemInfoQuery.Data.this.getSystemInfo() != null ? SystemInfoQuery.Data.this.getSystemInfo().marshaller() : null);
      };
    }

    public final SystemInfoQuery.SystemInfo getSystemInfo() {
      return this.systemInfo;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SystemInfoQuery.Data)) {
        return false;
      }
      SystemInfoQuery.Data that = (SystemInfoQuery.Data) other;
      return Objects.equals(this.systemInfo, that.systemInfo);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(this.systemInfo);
    }

    @Override
    public String toString() {
      return "Data(systemInfo=" + this.systemInfo + ")";
    }

    public static final class Companion {
      private Companion() {
      }

      public final SystemInfoQuery.Data map(o reader) {
        // Returns Data holding a null systemInfo when the server sends none.
        SystemInfoQuery.SystemInfo systemInfo = (SystemInfoQuery.SystemInfo)reader.b(SystemInfoQuery.Data.fields()[0], SystemInfoReader.INSTANCE);
        return new SystemInfoQuery.Data(systemInfo);
      }
    }
  }

  // Operation id.
  @Override
  public String b() {
    // Fixed hash identifying this exact query document; it has to change whenever the document
    // text changes.
    return "45559436efa883eb8949847ebe203db3e784053ff2e5f4a63bc31438132882fa";
  }

  // Query document.
  @Override
  public String d() {
    return queryDocument;
  }

  // Wraps the response data.
  @Override
  public Object e(d.a.a.h.h_2.a data) {
    // The cast assumes the response mapper produced this query's own Data type.
    Data typed = (Data) data;
    // The return value is ignored because wrapData hands back its argument unchanged.
    wrapData(typed);
    return typed;
  }

  public Data wrapData(Data data) {
    return data;
  }

  // Variables; this query has none.
  @Override
  public d.a.a.h.h_2.b_2 f() {
    // Shared empty-variables constant, since the query declares no variables.
    d.a.a.h.h_2.b_2 emptyVariables = d.a.a.h.h_2.a_4;
    return emptyVariables;
  }

  // Operation name.
  @Override
  public d.a.a.h.i_2 a() {
    return operationName;
  }

  // Response mapper.
  @Override
  public d.a.a.h.m_2<Data> c() {
    // Entry point that parses the response root into Data.
    return DataMapper.INSTANCE;
  }
}
