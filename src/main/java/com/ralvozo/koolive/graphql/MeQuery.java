/*
 * Describes the argument-free me query to the Apollo client: the minified query text, an operation
 * id, the name "me" and empty variables. A response enters through MeDataMapper, and MeData.reader
 * reads the nullable me object through MeFieldReader and Me.reader. That reader takes __typename,
 * username, id and the nullable permission object, the last through MePermissionFieldReader and
 * MePermission.reader. Each reader and marshaller selects fields by index in its class's fields
 * array, so array order, reads and writes must stay in step. The data classes hold final fields,
 * and their equals and hashCode cover every field.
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
import com.apollographql.apollo.api.ResponseWriter;
import kotlin.jvm.internal.Intrinsics;

public final class MeQuery implements Query {
  /**
   * Returned unchanged by operationId(); nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID =
      "0e821ccee79274710d55d41e63b01a05a0f49827a451e0b13ed1ecefdab98c83";

  /**
   * Minified once at class load. The fields selected here must match the fields arrays of Me and
   * MePermission, by name and by the order the readers expect.
   */
  private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query me {\n"
          + "  me {\n"
          + "    __typename\n"
          + "    username\n"
          + "    id\n"
          + "    permission {\n"
          + "      __typename\n"
          + "      isTickerHidden\n"
          + "      isPopupStoreAllowed\n"
          + "    }\n"
          + "  }\n"
          + "}");

  private static final OperationName OPERATION_NAME = MeOperationName.instance;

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

  // The query takes no arguments, so the shared empty variables are sent.
  @Override
  public Operation.Variables variables() {
    Operation.Variables emptyVariables = Operation.EMPTY_VARIABLES;
    // Fails with an exception if the library constant were null, so callers never receive null
    // from this method.
    Intrinsics.checkNotNullExpressionValue(emptyVariables, "Operation.EMPTY_VARIABLES");
    return emptyVariables;
  }

  @Override
  public ResponseFieldMapper<MeData> responseFieldMapper() {
    return MeDataMapper.instance;
  }

  /**
   * The cast throws ClassCastException for any Operation.Data that is not MeData. The result of
   * passThroughData is discarded, and the same object is returned.
   */
  @Override
  public Object wrapData(Operation.Data data) {
    MeData meData = (MeData) data;
    passThroughData(meData);
    return meData;
  }

  /**
   * Returns its argument unchanged, so null in gives null out.
   */
  public MeData passThroughData(MeData data) {
    return data;
  }

  /**
   * Holds the permission object's __typename and two nullable flags. A null flag stays null rather
   * than defaulting to false.
   */
  public static final class MePermission {
    /**
     * Index 0 is __typename, declared non-optional; indices 1 and 2 are the optional flags, in the
     * order that MePermissionReader and marshaller() use.
     */
    private static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("isTickerHidden", "isTickerHidden", null, true, null),
      ResponseField.forBoolean("isPopupStoreAllowed", "isPopupStoreAllowed", null, true, null)
    };

    public static final ResponseField[] responseFields() {
      return fields;
    }

    private final String typename;

    private final Boolean isTickerHidden;

    private final Boolean isPopupStoreAllowed;

    public String getTypename() {
      return typename;
    }

    public Boolean getIsTickerHidden() {
      return isTickerHidden;
    }

    public Boolean getIsPopupStoreAllowed() {
      return isPopupStoreAllowed;
    }

    public MePermission(String typename, Boolean isTickerHidden, Boolean
        isPopupStoreAllowed) {
      // A null __typename fails here with an exception; null flags are accepted.
      Intrinsics.checkNotNullParameter(typename, "__typename");
      this.typename = typename;
      this.isTickerHidden = isTickerHidden;
      this.isPopupStoreAllowed = isPopupStoreAllowed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], getTypename());
          writer.writeBoolean(fields[1], getIsTickerHidden());
          writer.writeBoolean(fields[2], getIsPopupStoreAllowed());
        }
      };
    }

    @Override
    public String toString() {
      // Labels the value with the response field name, Permission, rather than the class name.
      return "Permission(__typename=" + typename + ", isTickerHidden=" + isTickerHidden + ", isPopupStoreAllowed=" + isPopupStoreAllowed + ")";
    }

    @Override
    public int hashCode() {
      // Folds the fields left to right as result = 31 * result + hash(field), with null as 0. With
      // typename hash h, isTickerHidden true (1231) and isPopupStoreAllowed null, the result is 31
      // * (31 * h + 1231) + 0 = 961h + 38161.
      int result = typename != null ? typename.hashCode() : 0;
      result = 31 * result + (isTickerHidden != null ? isTickerHidden.hashCode() : 0);
      result = 31 * result + (isPopupStoreAllowed != null ? isPopupStoreAllowed.hashCode() : 0);
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof MePermission) {
          MePermission that = (MePermission)other;
          // All three fields use null-aware comparison, so two null flags count as equal.
          if (Intrinsics.areEqual(typename, that.typename) && Intrinsics.areEqual(isTickerHidden, that.isTickerHidden) && Intrinsics.areEqual(isPopupStoreAllowed, that.isPopupStoreAllowed)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public final static class MePermissionReader {
      private MePermissionReader() {
      }

      public final MePermission read(ResponseReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Reads in array order; a null flag in the response comes back as null.
        String typename = reader.readString(responseFields()[0]);
        Boolean isTickerHidden = reader.readBoolean(responseFields()[1]);
        Boolean isPopupStoreAllowed = reader.readBoolean(responseFields()[2]);
        return new MePermission(typename, isTickerHidden, isPopupStoreAllowed);
      }
    }

    public final static MePermissionReader reader = new MePermissionReader();
  }

  /**
   * Holds the me object: __typename, username, the response's id stored as userId, and the nested
   * permission. Every field except __typename may be null.
   */
  public static final class Me {
    /**
     * Index 2 is the response's id, kept in userId, and index 3 is the nested permission object.
     * MeReader and marshaller() select fields by these indices.
     */
    private static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("username", "username", null, true, null),
      ResponseField.forString("id", "id", null, true, null),
      ResponseField.forObject("permission", "permission", null, true, null)
    };

    public static final ResponseField[] responseFields() {
      return fields;
    }

    private final String typename;

    private final String username;

    /**
     * Stores the response field id; toString still prints it under the name id.
     */
    private final String userId;

    private final MePermission permission;

    public String getTypename() {
      return typename;
    }

    public String getUserId() {
      return userId;
    }

    public String getUsername() {
      return username;
    }

    public MePermission getPermission() {
      return permission;
    }

    public Me(String typename, String username, String userId, MePermission permission) {
      // A null __typename fails here with an exception; the other three fields may be null.
      Intrinsics.checkNotNullParameter(typename, "__typename");
      this.typename = typename;
      this.username = username;
      this.userId = userId;
      this.permission = permission;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], getTypename());
          writer.writeString(fields[1], getUsername());
          writer.writeString(fields[2], getUserId());
          // A null permission is written as a null object instead of calling its marshaller.
          ResponseField field = MeQuery.Me.fields[3];
          MePermission permission = MeQuery.Me.this.getPermission();
          writer.writeObject(field, permission != null ? permission.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Me(__typename=" + typename + ", username=" + username + ", id=" + userId + ", permission=" + permission + ")";
    }

    @Override
    public int hashCode() {
      // Applies the same 31-based fold over four fields, with permission's own hash, built the
      // same way, folded in last. Two Me values with equal fields therefore hash alike.
      int result = typename != null ? typename.hashCode() : 0;
      result = 31 * result + (username != null ? username.hashCode() : 0);
      result = 31 * result + (userId != null ? userId.hashCode() : 0);
      result = 31 * result + (permission != null ? permission.hashCode() : 0);
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Me) {
          Me that = (Me)other;
          // Each field, including the nested permission, is compared with null-aware equality.
          if (Intrinsics.areEqual(typename, that.typename) && Intrinsics.areEqual(username, that.username) && Intrinsics.areEqual(userId, that.userId) && Intrinsics.areEqual(permission, that.permission)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public final static class MeReader {
      private MeReader() {
      }

      public final Me read(ResponseReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String typename = reader.readString(responseFields()[0]);
        String username = reader.readString(responseFields()[1]);
        String userId = reader.readString(responseFields()[2]);
        // readObject hands MePermissionFieldReader the nested permission object, read through
        // MePermission.reader, and the result is cast back to MePermission.
        MePermission permission = (MePermission) reader.readObject(responseFields()[3], MePermissionFieldReader.instance);
        return new Me(typename, username, userId, permission);
      }
    }

    public final static MeReader reader = new MeReader();
  }

  public static final class MeData implements Operation.Data {
    /**
     * A single optional me field with no arguments, so a null me is allowed.
     */
    private static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forObject("me", "me", null, true, null)
    };

    public static final ResponseField[] responseFields() {
      return fields;
    }

    private final Me me;

    public MeData(Me me) {
      this.me = me;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          ResponseField field = MeQuery.MeData.fields[0];
          Me me = MeQuery.MeData.this.getMe();
          // A null me is written as a null object and no marshaller is called.
          writer.writeObject(field, me != null ? me.marshaller() : null);
        }
      };
    }

    public final Me getMe() {
      return me;
    }

    @Override
    public String toString() {
      return "Data(me=" + me + ")";
    }

    @Override
    public int hashCode() {
      // The hash of me, or 0 when me is null, which stays consistent with equals comparing only
      // me.
      Me result = me;
      return result != null ? result.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof MeData) {
          MeData that = (MeData)other;
          if (Intrinsics.areEqual(me, that.me)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public final static class MeDataReader {
      private MeDataReader() {
      }

      public final MeData read(ResponseReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // readObject hands MeFieldReader the nested me object. The result is cast to Me and
        // wrapped even when it is null.
        Me me = (Me) reader.readObject(responseFields()[0], MeFieldReader.instance);
        return new MeData(me);
      }
    }

    /**
     * The only MeDataReader instance, since its constructor is private; MeDataMapper reads every
     * response through it.
     */
    public final static MeDataReader reader = new MeDataReader();
  }
}
