/*
 * Describes one GraphQL query, systemInfo, whose result nests SystemInfo, DemandVersion and
 * Android objects under a Data root, each modelled by an immutable nested class. Parsing runs
 * top-down: Data.Companion.map reads the systemInfo object through SystemInfoReader, whose read
 * calls SystemInfo.Companion.map, which in turn descends through DemandVersionReader and
 * AndroidReader to the leaf. Each class keeps a static FIELDS array that its companion map reads
 * and its marshaller writes by position, so both sides use the same field order. The query
 * document and operation name are built once in the static initializer and shared by every
 * instance.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.OperationName;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import java.util.Objects;

public final class SystemInfoQuery implements Query {
  /**
   * Minified text of the query, computed once at class load and returned by queryDocument().
   */
  private static final String queryDocument;

  private static final OperationName operationName;

  static {
    // Each selection level asks for __typename, matching the first FIELDS entry of SystemInfo,
    // DemandVersion and Android; changing the selection here means changing the matching FIELDS
    // arrays, companion map and marshaller together.
    queryDocument = QueryDocumentMinifier.minify("query systemInfo {\n"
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
    operationName = SystemInfoOperationName.INSTANCE;
  }

  public static final class Android {
    /**
     * Shared stateless mapper; AndroidReader reaches Android parsing only through this instance,
     * since the Companion constructor is private.
     */
    public static final Companion companion = new Companion();

    /**
     * Positions are fixed: 0 is __typename (optional false), 1 is versionCode and 2 is storeUrl
     * (both optional true), and map and marshaller index this array by those numbers.
     */
    private static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("versionCode", "versionCode", null, true, null), ResponseField.forString("storeUrl", "storeUrl", null, true, null)};

    private final String storeUrl;

    private final String typename;

    private final Integer versionCode;

    public Android(String typename, Integer versionCode, String storeUrl) {
      this.typename = typename;
      this.versionCode = versionCode;
      this.storeUrl = storeUrl;
    }

    public static final ResponseField[] fields() {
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

    public final ResponseFieldMarshaller marshaller() {
      // The lambda captures this instance and writes the three fields in the same order map reads
      // them; a null versionCode or storeUrl is passed through as is.
      return writer -> {
        writer.writeString(SystemInfoQuery.Android.fields()[0], SystemInfoQuery.Android.this.getTypename());
        writer.writeInt(SystemInfoQuery.Android.fields()[1], SystemInfoQuery.Android.this.getVersionCode());
        writer.writeString(SystemInfoQuery.Android.fields()[2], SystemInfoQuery.Android.this.getStoreUrl());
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
      // Objects.equals treats two nulls as equal, so instances whose optional fields were absent
      // in the response still compare equal.
      return Objects.equals(this.typename, that.typename)
          && Objects.equals(this.versionCode, that.versionCode)
          && Objects.equals(this.storeUrl, that.storeUrl);
    }

    @Override
    public int hashCode() {
      // Combines with the factor 31 per step; for example typename and storeUrl null and
      // versionCode 5 give (0 * 31 + 5) * 31 + 0 = 155, and all-null fields give 0.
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
       * Reads by FIELDS position, so versionCode and storeUrl come back null when the response
       * omits them, while typename is declared non-optional.
       */
      public final SystemInfoQuery.Android map(ResponseReader reader) {
        String typename = reader.readString(SystemInfoQuery.Android.fields()[0]);
        Integer versionCode = reader.readInt(SystemInfoQuery.Android.fields()[1]);
        String storeUrl = reader.readString(SystemInfoQuery.Android.fields()[2]);
        return new SystemInfoQuery.Android(typename, versionCode, storeUrl);
      }
    }
  }

  public static final class DemandVersion {
    public static final Companion companion = new Companion();

    /**
     * Index 0 is __typename, index 1 the nullable android object, which map reads through
     * AndroidReader.
     */
    private static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("android", "android", null, true, null)};

    private final SystemInfoQuery.Android android;

    private final String typename;

    public DemandVersion(String typename, SystemInfoQuery.Android android) {
      this.typename = typename;
      this.android = android;
    }

    public static final ResponseField[] fields() {
      return FIELDS;
    }

    public final SystemInfoQuery.Android getAndroid() {
      return this.android;
    }

    public final String getTypename() {
      return this.typename;
    }

    public final ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(SystemInfoQuery.DemandVersion.fields()[0], SystemInfoQuery.DemandVersion.this.getTypename());
        // The null check writes a null object instead of calling marshaller() on a missing
        // android, which would throw NullPointerException.
        writer.writeObject(SystemInfoQuery.DemandVersion.fields()[1], SystemInfoQuery.DemandVersion.this.getAndroid() != null ? SystemInfoQuery.DemandVersion.this.getAndroid().marshaller() : null);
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
      // Comparison recurses into Android.equals, so two DemandVersion values match only when their
      // whole nested android content matches.
      return Objects.equals(this.typename, that.typename)
          && Objects.equals(this.android, that.android);
    }

    @Override
    public int hashCode() {
      // Same 31-based scheme as Android; a null android contributes 0, so typename null and
      // android null give 0.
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

      public final SystemInfoQuery.DemandVersion map(ResponseReader reader) {
        String typename = reader.readString(SystemInfoQuery.DemandVersion.fields()[0]);
        // The reader returns null when the android object is absent.
        SystemInfoQuery.Android android = reader.readObject(SystemInfoQuery.DemandVersion.fields()[1], AndroidReader.INSTANCE);
        return new SystemInfoQuery.DemandVersion(typename, android);
      }
    }
  }

  public static final class SystemInfo {
    public static final Companion companion = new Companion();

    /**
     * Index 0 is __typename, index 1 the nullable demandVersion object, which map parses through
     * DemandVersionReader.
     */
    private static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("demandVersion", "demandVersion", null, true, null)};

    private final SystemInfoQuery.DemandVersion demandVersion;

    private final String typename;

    public SystemInfo(String typename, SystemInfoQuery.DemandVersion demandVersion) {
      this.typename = typename;
      this.demandVersion = demandVersion;
    }

    public static final ResponseField[] fields() {
      return FIELDS;
    }

    public final SystemInfoQuery.DemandVersion getDemandVersion() {
      return this.demandVersion;
    }

    public final String getTypename() {
      return this.typename;
    }

    public final ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(SystemInfoQuery.SystemInfo.fields()[0], SystemInfoQuery.SystemInfo.this.getTypename());
        // As in DemandVersion, a missing demandVersion writes null; otherwise the nested
        // marshaller writes DemandVersion and, through it, Android.
        writer.writeObject(SystemInfoQuery.SystemInfo.fields()[1], SystemInfoQuery.SystemInfo.this.getDemandVersion() != null ? SystemInfoQuery.SystemInfo.this.getDemandVersion().marshaller() : null);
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

      public final SystemInfoQuery.SystemInfo map(ResponseReader reader) {
        String typename = reader.readString(SystemInfoQuery.SystemInfo.fields()[0]);
        // DemandVersionReader hands the nested reader to DemandVersion.Companion.map, which
        // continues down to Android.
        SystemInfoQuery.DemandVersion demandVersion = reader.readObject(SystemInfoQuery.SystemInfo.fields()[1], DemandVersionReader.INSTANCE);
        return new SystemInfoQuery.SystemInfo(typename, demandVersion);
      }
    }
  }

  public static final class Data implements Operation.Data {
    public static final Companion companion = new Companion();

    /**
     * The single root field, read by SystemInfoDataMapper and written by marshaller().
     */
    private static final ResponseField[] FIELDS = {ResponseField.forObject("systemInfo", "systemInfo", null, true, null)};

    /**
     * Null when the response has no systemInfo object, since the root field is optional.
     */
    private final SystemInfoQuery.SystemInfo systemInfo;

    public Data(SystemInfoQuery.SystemInfo systemInfo) {
      this.systemInfo = systemInfo;
    }

    public static final ResponseField[] fields() {
      return FIELDS;
    }

    // Marshaller that writes this response data.
    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        // Writing starts the whole chain: Data writes systemInfo, which writes demandVersion,
        // which writes android, each writing null when its child is absent.
        writer.writeObject(SystemInfoQuery.Data.fields()[0], SystemInfoQuery.Data.this.getSystemInfo() != null ? SystemInfoQuery.Data.this.getSystemInfo().marshaller() : null);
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

      public final SystemInfoQuery.Data map(ResponseReader reader) {
        // Entry into the nested parse; everything below systemInfo is built by the reader chain
        // before this constructor runs.
        SystemInfoQuery.SystemInfo systemInfo = reader.readObject(SystemInfoQuery.Data.fields()[0], SystemInfoReader.INSTANCE);
        return new SystemInfoQuery.Data(systemInfo);
      }
    }
  }

  // Operation id.
  @Override
  public String operationId() {
    // A fixed constant returned on every call; it does not depend on instance state or variables.
    return "45559436efa883eb8949847ebe203db3e784053ff2e5f4a63bc31438132882fa";
  }

  // Query document.
  @Override
  public String queryDocument() {
    return queryDocument;
  }

  // Wraps the response data.
  @Override
  public Object wrapData(Operation.Data data) {
    // The cast throws ClassCastException for any Operation.Data that is not SystemInfoQuery.Data;
    // the typed overload returns its argument unchanged, so the caller gets back the same instance
    // it passed in.
    Data typed = (Data) data;
    wrapData(typed);
    return typed;
  }

  public Data wrapData(Data data) {
    return data;
  }

  // Variables; this query has none.
  @Override
  public Operation.Variables variables() {
    // The shared empty-variables constant, matching a query document that declares no variables.
    return Operation.EMPTY_VARIABLES;
  }

  // Operation name.
  @Override
  public OperationName name() {
    return operationName;
  }

  // Response mapper.
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return SystemInfoDataMapper.INSTANCE;
  }
}
