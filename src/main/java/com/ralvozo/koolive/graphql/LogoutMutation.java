/*
 * Describes the logout mutation to the Apollo client: the minified query text, an operation id,
 * the name "logout", and variables that carry the single refreshToken argument. A response enters
 * through LogoutDataMapper, and LogoutData.reader then reads the nullable logout object through
 * LogoutFieldReader and Logout.reader. Readers and marshallers pick fields by index in each
 * class's fields array, so array order, reads and writes must stay in step. Equality and hashing
 * of the mutation depend only on refreshToken.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LogoutMutation implements Mutation {
  public static final String OPERATION_ID =
      "4368b2b78f0afbe3addfa1e7a4a40ef1c47f88aa4440ceb8a0c7d15af1ae11dc";

  /**
   * Minified once at class load. The $refreshToken name must match the key that the variables
   * marshaller and valueMap write, and the selected fields must match Logout's fields array.
   */
  private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation logout($refreshToken: String!) {\n"
          + "  logout(input: {refreshToken: $refreshToken}) {\n"
          + "    __typename\n"
          + "    ok\n"
          + "  }\n"
          + "}");

  private static final OperationName OPERATION_NAME = LogoutOperationName.instance;

  /**
   * Never null once constructed, because the constructor rejects null. It is the only state that
   * equals and hashCode use.
   */
  private final String refreshToken;

  /**
   * Built once per instance in the constructor, and transient keeps it out of Java serialization.
   * Both of its methods read the token through getRefreshToken each time they are called.
   */
  private final transient Operation.Variables variables;

  public LogoutMutation(final String refreshToken) {
    Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
    this.refreshToken = refreshToken;
    this.variables = new Operation.Variables() {
      @Override
      public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
          @Override
          public void marshal(InputFieldWriter writer) throws java.io.IOException {
            // Writes the token under the variable name that the query document declares.
            writer.writeString("refreshToken", getRefreshToken());
          }
        };
      }

      @Override
      public Map<String, Object> valueMap() {
        // A new insertion-ordered map is built on each call, so a caller that edits it does not
        // affect later calls.
        LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
        valueMap.put("refreshToken", getRefreshToken());
        return valueMap;
      }
    };
  }

  public String getRefreshToken() {
    return this.refreshToken;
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LogoutData> responseFieldMapper() {
    return LogoutDataMapper.instance;
  }

  /**
   * The cast throws ClassCastException for any Operation.Data that is not LogoutData. The result
   * of passThroughData is discarded, and the same object is returned.
   */
  @Override
  public Object wrapData(Operation.Data data) {
    LogoutData logoutData = (LogoutData) data;
    passThroughData(logoutData);
    return logoutData;
  }

  public LogoutData passThroughData(LogoutData data) {
    return data;
  }

  @Override
  public String toString() {
    return "LogoutMutation(refreshToken=" + refreshToken + ")";
  }

  @Override
  public int hashCode() {
    // Hashes the token alone, which keeps hashCode consistent with equals: two mutations built
    // with equal tokens compare equal and hash alike.
    String result = refreshToken;
    return result != null ? result.hashCode() : 0;
  }

  @Override
  public boolean equals(Object other) {
    // True for the same object, or for another LogoutMutation whose token is equal under
    // null-aware comparison.
    if (this != other) {
      if (other instanceof LogoutMutation) {
        LogoutMutation that = (LogoutMutation)other;
        if (Intrinsics.areEqual(refreshToken, that.refreshToken)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public static final class Logout {
    /**
     * Index 0 is __typename, declared non-optional, and index 1 is ok, declared optional.
     * LogoutReader and marshaller() both select fields by these indices.
     */
    private static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("ok", "ok", null, true, null)
    };

    public static final ResponseField[] responseFields() {
      return fields;
    }

    private final String typename;

    private final Boolean ok;

    public String getTypename() {
      return typename;
    }

    public Boolean getOk() {
      return ok;
    }

    public Logout(String typename, Boolean ok) {
      // A null __typename fails here with an exception, while a null ok is kept as null.
      Intrinsics.checkNotNullParameter(typename, "__typename");
      this.typename = typename;
      this.ok = ok;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], getTypename());
          writer.writeBoolean(fields[1], getOk());
        }
      };
    }

    @Override
    public String toString() {
      return "Logout(__typename=" + typename + ", ok=" + ok + ")";
    }

    @Override
    public int hashCode() {
      // Computes 31 * hash(typename) + hash(ok), with null counting as 0. For typename "A" (hash
      // 65) and ok true (Boolean hash 1231) that gives 31 * 65 + 1231 = 3246; with ok null it
      // gives 2015.
      int result = typename != null ? typename.hashCode() : 0;
      result = 31 * result + (ok != null ? ok.hashCode() : 0);
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Logout) {
          Logout that = (Logout)other;
          if (Intrinsics.areEqual(typename, that.typename) && Intrinsics.areEqual(ok, that.ok)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public final static class LogoutReader {
      private LogoutReader() {
      }

      public final Logout read(ResponseReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String typename = reader.readString(responseFields()[0]);
        Boolean ok = reader.readBoolean(responseFields()[1]);
        return new Logout(typename, ok);
      }
    }

    public final static LogoutReader reader = new LogoutReader();
  }

  public static final class LogoutData implements Operation.Data {
    /**
     * The logout field carries its argument as nested maps: input holds refreshToken, marked as a
     * Variable named refreshToken, mirroring input: {refreshToken: $refreshToken} in the query.
     * The field is declared optional, so logout may be null.
     */
    private static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("logout", "logout", MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("refreshToken", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "refreshToken")))))), true, null)
    };

    public static final ResponseField[] responseFields() {
      return fields;
    }

    private final Logout logout;

    public LogoutData(Logout logout) {
      this.logout = logout;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          ResponseField field = LogoutData.fields[0];
          Logout logout = LogoutData.this.getLogout();
          // A null logout is written as a null object and no marshaller is called.
          writer.writeObject(field, logout != null ? logout.marshaller() : null);
        }
      };
    }

    public final Logout getLogout() {
      return logout;
    }

    @Override
    public String toString() {
      return "Data(logout=" + logout + ")";
    }

    @Override
    public int hashCode() {
      Logout result = logout;
      return result != null ? result.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof LogoutData) {
          LogoutData that = (LogoutData)other;
          if (Intrinsics.areEqual(logout, that.logout)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public final static class LogoutDataReader {
      private LogoutDataReader() {
      }

      public final LogoutData read(ResponseReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // readObject hands LogoutFieldReader the nested logout object, which it reads through
        // Logout.reader. The result is cast back to Logout and wrapped even when it is null.
        Logout logout = (Logout) reader.readObject(responseFields()[0], LogoutFieldReader.instance);
        return new LogoutData(logout);
      }
    }

    public final static LogoutDataReader reader = new LogoutDataReader();
  }
}
