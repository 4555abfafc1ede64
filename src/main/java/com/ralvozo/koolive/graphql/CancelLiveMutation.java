/*
 * Describes, for the Apollo client, the GraphQL mutation that cancels a live campaign by id: the
 * query text, a fixed operation id, the name from CancelLiveOperationName, and the variables built
 * from the id. Variables is an inner class that reads the enclosing mutation's id through getId()
 * each time it is marshalled. A response is parsed from the top down: Data.DataMapper reads
 * liveCampaign, LiveCampaignMapper reads __typename and cancel through CancelReader, and
 * CancelMapper turns the raw status string into a LiveStatus. Each nested type also has a
 * marshaller that writes the same fields back in FIELDS order.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import com.ralvozo.koolive.enums.LiveStatus;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * cancel live
 */
public final class CancelLiveMutation implements Mutation {
  private static final String OPERATION_ID =
      "e44f1e402b764a674f01c7bf942f57a6623e1893bb5acbf167010a8d7de6d01f";

  /**
   * Minified once when the class loads. The response names read by the FIELDS arrays below
   * (liveCampaign, cancel, __typename, status) must match the selections in this text.
   */
  private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation cancelLive($id: String!) {\n"
        + "  liveCampaign {\n"
        + "    __typename\n"
        + "    cancel(input: {id: $id}) {\n"
        + "      __typename\n"
        + "      status\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  private static final OperationName OPERATION = CancelLiveOperationName.INSTANCE;

  /**
   * Built once in the constructor and returned by variables(). It holds no id of its own and reads
   * it from this mutation on each call.
   */
  private final transient Operation.Variables variables;

  private final String id;

  public CancelLiveMutation(String id) {
    // A null id is rejected with an exception before any field is set, so getId() returns non-null
    // for an instance built here.
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.variables = new CancelLiveMutation.Variables();
  }

  public final String getId() {
    return this.id;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override 
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return CancelLiveDataMapper.INSTANCE;
  }

  @Override
  public OperationName name() {
    return OPERATION;
  }

  /**
   * Casts the parsed data, passes it to onDataParsed and returns that same cast object, so the
   * hook's return value is not what callers receive.
   */
  @Override
  public Object wrapData(
      Operation.Data operationData) {
    Data data = (Data)operationData;
    onDataParsed(data);
    return data;
  }

  // Hook applied to parsed data; returns it unchanged.
  public Data onDataParsed(Data data) {
    return data;
  }

  /**
   * Two mutations are equal when their ids are equal, which matches hashCode, since that uses only
   * the id's hash.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof CancelLiveMutation) {
        CancelLiveMutation other = (CancelLiveMutation)obj;
        if (Intrinsics.areEqual(this.id, other.id)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String currentId = this.id;
    return currentId != null ? currentId.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "CancelLiveMutation(id=" + this.id + ")";
  }

  public static final class Data implements Operation.Data {
    public static final CancelLiveMutation.Data.DataMapper MAPPER = new CancelLiveMutation.Data.DataMapper();

    /**
     * liveCampaign is marked optional (the fourth argument is true), so the mapper may build a
     * Data whose liveCampaign is null, and the marshaller then writes null.
     */
    private static final ResponseField[] FIELDS = {
      ResponseField.forObject("liveCampaign", "liveCampaign", null, true, null)
    };

    private final LiveCampaign liveCampaign;

    public Data(LiveCampaign liveCampaign) {
      this.liveCampaign = liveCampaign;
    }

    public final LiveCampaign getLiveCampaign() {
      return this.liveCampaign;
    }

    @Override 
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override 
        public final void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], liveCampaign != null ? liveCampaign.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj != this) {
        if (obj instanceof CancelLiveMutation.Data) {
          CancelLiveMutation.Data other = (CancelLiveMutation.Data)obj;
          if (Intrinsics.areEqual(this.liveCampaign, other.liveCampaign)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      LiveCampaign campaign = this.liveCampaign;
      return campaign != null ? campaign.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Data(liveCampaign=" + this.liveCampaign + ")";
    }

    public static final class DataMapper {
      public final CancelLiveMutation.Data map(ResponseReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Reads the single liveCampaign field through CancelLiveCampaignReader.INSTANCE and casts
        // the result.
        LiveCampaign liveCampaign = (LiveCampaign) reader.readObject(CancelLiveMutation.Data.FIELDS[0], CancelLiveCampaignReader.INSTANCE);
        return new CancelLiveMutation.Data(liveCampaign);
      }
    }
  }

  private final class Variables extends Operation.Variables {
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override 
        public final void marshal(InputFieldWriter writer) throws java.io.IOException {
          // Writes the one declared variable, $id, under the same name the query text uses.
          writer.writeString("id", getId());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // LinkedHashMap keeps insertion order. The map has exactly one entry, for example {id=abc}
      // for new CancelLiveMutation("abc").
      Map<String, Object> result = new LinkedHashMap<String, Object>();
      result.put("id", getId());
      return result;
    }
  }

  public static final class LiveCampaign {
    public static final LiveCampaign.LiveCampaignMapper MAPPER = new CancelLiveMutation.LiveCampaign.LiveCampaignMapper();

    /**
     * The argument map in FIELDS[1] mirrors cancel(input: {id: $id}): input holds id, whose value
     * is marked as kind Variable named id. The value therefore comes from the operation variables
     * rather than a literal.
     */
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("cancel", "cancel", MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "id")))))), true, null)
    };

    private final String __typename;

    private final Cancel cancel;

    public LiveCampaign(String __typename, Cancel cancel) {
      Intrinsics.checkNotNullParameter(__typename, "__typename");
      this.__typename = __typename;
      this.cancel = cancel;
    }

    public final String get__typename() {
      return this.__typename;
    }

    public final Cancel getCancel() {
      return this.cancel;
    }


    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override 
        public final void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], cancel != null ? cancel.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj != this) {
        if (obj instanceof CancelLiveMutation.LiveCampaign) {
          CancelLiveMutation.LiveCampaign other = (CancelLiveMutation.LiveCampaign)obj;
          if (Intrinsics.areEqual(this.__typename, other.__typename) && Intrinsics.areEqual(this.cancel, other.cancel)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
        String typename = this.__typename;
        // Combines the two hashes as 31 * hash(__typename) + hash(cancel), counting null as 0.
        // With cancel null, the result is just 31 times the typename's hash.
        int result = (typename != null ? typename.hashCode() : 0) * 31;
        Cancel currentCancel = this.cancel;
      return result + (currentCancel != null ? currentCancel.hashCode() : 0);
    }

    @Override 
    public String toString() {
      return "LiveCampaign(__typename=" + this.__typename + ", cancel=" + this.cancel + ")";
    }

    public static final class LiveCampaignMapper {
      public final CancelLiveMutation.LiveCampaign map(ResponseReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String __typename = reader.readString(CancelLiveMutation.LiveCampaign.FIELDS[0]);
        // The nested cancel object is read through CancelReader, which delegates to Cancel.MAPPER.
        // A missing cancel stays null, since the field is optional.
        Cancel cancel = (Cancel) reader.readObject(CancelLiveMutation.LiveCampaign.FIELDS[1], CancelReader.INSTANCE);
        // This non-null check on __typename runs after both reads. A null here throws instead of
        // building a LiveCampaign.
        Intrinsics.checkNotNullExpressionValue(__typename, "__typename");
        return new CancelLiveMutation.LiveCampaign(__typename, cancel);
      }
    }
  }


  public static final class Cancel {
    public static final Cancel.CancelMapper MAPPER = new Cancel.CancelMapper();

    /**
     * __typename is required (optional is false) and status is optional. status is declared as an
     * enum field, but it is written and read as its raw string.
     */
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("status", "status", null, true, null)
    };

    private final String __typename;
    private final LiveStatus status;

    public Cancel(String __typename,  LiveStatus status) {
      Intrinsics.checkNotNullParameter(__typename, "__typename");
      this.__typename = __typename;
      this.status = status;
    }

    public final String get__typename() {
      return this.__typename;
    }

    public final LiveStatus getStatus() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public final void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          LiveStatus statusValue = status;
          // Writes the enum's raw value, which is the string form CancelMapper reads back through
          // fromRawValue.
          writer.writeString(FIELDS[1], statusValue != null ? statusValue.getRawValue() : null);
        }
      };
    }

    @Override
    public boolean equals(Object obj) {
      if (obj != this) {
        if (obj instanceof CancelLiveMutation.Cancel) {
          CancelLiveMutation.Cancel other = (CancelLiveMutation.Cancel)obj;
          if (Intrinsics.areEqual(this.__typename, other.__typename) && Intrinsics.areEqual(this.status, other.status)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
        String typename = this.__typename;
        int result = (typename != null ? typename.hashCode() : 0) * 31;
        LiveStatus statusValue = this.status;
      return result + (statusValue != null ? statusValue.hashCode() : 0);
    }

    @Override 
    public String toString() {
      return "Cancel(__typename=" + this.__typename + ", status=" + this.status + ")";
    }

    public static final class CancelMapper {
      public final CancelLiveMutation.Cancel map(ResponseReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String __typename = reader.readString(CancelLiveMutation.Cancel.FIELDS[0]);
        String rawStatus = reader.readString(CancelLiveMutation.Cancel.FIELDS[1]);
        // A null raw status stays null. A non-null value goes through fromRawValue instead of a
        // direct valueOf.
        LiveStatus status = rawStatus != null ? LiveStatus.companion.fromRawValue(rawStatus) : null;
        // As in LiveCampaignMapper, the typename check comes after the status read, so a null
        // __typename fails only after status has been converted.
        Intrinsics.checkNotNullExpressionValue(__typename, "__typename");
        return new CancelLiveMutation.Cancel(__typename, status);
      }
    }
  }
}
