package com.ralvozo.koolive.graphql;

import d.a.a.h.n;
import d.a.a.h.o;
import d.a.a.h.p;

/**
 * Query for the current user with no arguments. Unlike LogoutMutation it defines no equals or
 * hashCode, so two instances are equal only if they are the same object.
 */
public final class MeQuery implements d.a.a.h.j_2 {
  public static final String OPERATION_ID =
      "0e821ccee79274710d55d41e63b01a05a0f49827a451e0b13ed1ecefdab98c83";

  /**
   * The names here must match the field arrays of MeData, Me and MePermission. The response key
   * "id" is kept in the field userId.
   */
  private static final String QUERY_DOCUMENT = d.a.a.m.d_2.a(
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

  private static final d.a.a.h.i_2 OPERATION_NAME = MeOperationName.instance;

  @Override
  public String b() {
    return OPERATION_ID;
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public d.a.a.h.i_2 a() {
    return OPERATION_NAME;
  }

  // The query takes no arguments, so the shared empty variables are sent.
  @Override
  public d.a.a.h.h_2.b_2 f() {
    d.a.a.h.h_2.b_2 emptyVariables = d.a.a.h.h_2.a_4;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyVariables, "Operation.EMPTY_VARIABLES");
    return emptyVariables;
  }

  @Override
  public d.a.a.h.m_2<MeData> c() {
    return MeDataMapper.instance;
  }

  /**
   * The cast throws ClassCastException for any data object other than MeData. The same instance is
   * returned unchanged.
   */
  @Override
  public Object e(d.a.a.h.h_2.a data) {
    MeData meData = (MeData) data;
    passThroughData(meData);
    return meData;
  }

  public MeData passThroughData(MeData data) {
    return data;
  }

  /**
   * Permission flags under "permission". The marshaller and reader use indexes 0 to 2 in this
   * array's order, so reordering needs matching changes.
   */
  public static final class MePermission {
    private static final d.a.a.h.l_2[] fields = new d.a.a.h.l_2[] {
      d.a.a.h.l_2.l("__typename", "__typename", null, false, null),
      d.a.a.h.l_2.d("isTickerHidden", "isTickerHidden", null, true, null),
      d.a.a.h.l_2.d("isPopupStoreAllowed", "isPopupStoreAllowed", null, true, null)
    };

    public static final d.a.a.h.l_2[] responseFields() {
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
      // Only the type name goes through this check. Either flag may be null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typename, "__typename");
      this.typename = typename;
      this.isTickerHidden = isTickerHidden;
      this.isPopupStoreAllowed = isPopupStoreAllowed;
    }

    public n marshaller() {
      return new n() {
        @Override
        public void a(p writer) {
          writer.e(fields[0], getTypename());
          writer.d(fields[1], getIsTickerHidden());
          writer.d(fields[2], getIsPopupStoreAllowed());
        }
      };
    }

    @Override
    public String toString() {
      return "Permission(__typename=" + typename + ", isTickerHidden=" + isTickerHidden + ", isPopupStoreAllowed=" + isPopupStoreAllowed + ")";
    }

    @Override
    public int hashCode() {
      int result = typename != null ? typename.hashCode() : 0;
      // Combines the fields with factor 31, and a null field adds 0. With typename null,
      // isTickerHidden TRUE and isPopupStoreAllowed null, the result is 31 * 1231 = 38161.
      result = 31 * result + (isTickerHidden != null ? isTickerHidden.hashCode() : 0);
      result = 31 * result + (isPopupStoreAllowed != null ? isPopupStoreAllowed.hashCode() : 0);
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof MePermission) {
          MePermission that = (MePermission)other;
          if (kotlin.jvm.internal.Intrinsics.areEqual(typename, that.typename) && kotlin.jvm.internal.Intrinsics.areEqual(isTickerHidden, that.isTickerHidden) && kotlin.jvm.internal.Intrinsics.areEqual(isPopupStoreAllowed, that.isPopupStoreAllowed)) {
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

      public final MePermission read(o reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        String typename = reader.f(responseFields()[0]);
        Boolean isTickerHidden = reader.g(responseFields()[1]);
        Boolean isPopupStoreAllowed = reader.g(responseFields()[2]);
        return new MePermission(typename, isTickerHidden, isPopupStoreAllowed);
      }
    }

    public final static MePermissionReader reader = new MePermissionReader();
  }

  /**
   * Current user under "me". Index 2 holds the response key "id", which is stored in userId.
   */
  public static final class Me {
    private static final d.a.a.h.l_2[] fields = new d.a.a.h.l_2[] {
      d.a.a.h.l_2.l("__typename", "__typename", null, false, null),
      d.a.a.h.l_2.l("username", "username", null, true, null),
      d.a.a.h.l_2.l("id", "id", null, true, null),
      d.a.a.h.l_2.k("permission", "permission", null, true, null)
    };

    public static final d.a.a.h.l_2[] responseFields() {
      return fields;
    }

    private final String typename;

    private final String username;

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

    /**
     * Takes username before userId. Both are Strings, so swapping the arguments still compiles and
     * silently mixes the values.
     */
    public Me(String typename, String username, String userId, MePermission permission) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typename, "__typename");
      this.typename = typename;
      this.username = username;
      this.userId = userId;
      this.permission = permission;
    }

    public n marshaller() {
      return new n() {
        @Override
        public void a(p writer) {
          writer.e(fields[0], getTypename());
          writer.e(fields[1], getUsername());
          writer.e(fields[2], getUserId());
          d.a.a.h.l_2 field = MeQuery.Me.fields[3];
          MePermission permission = MeQuery.Me.this.getPermission();
          // A null permission is written as null, so no marshaller is called on it.
          writer.g(field, permission != null ? permission.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Labels userId as "id" to match the response key.
      return "Me(__typename=" + typename + ", username=" + username + ", id=" + userId + ", permission=" + permission + ")";
    }

    @Override
    public int hashCode() {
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
          if (kotlin.jvm.internal.Intrinsics.areEqual(typename, that.typename) && kotlin.jvm.internal.Intrinsics.areEqual(username, that.username) && kotlin.jvm.internal.Intrinsics.areEqual(userId, that.userId) && kotlin.jvm.internal.Intrinsics.areEqual(permission, that.permission)) {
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

      /**
       * Reads in array order. The "id" value becomes userId, passed after username.
       */
      public final Me read(o reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        String typename = reader.f(responseFields()[0]);
        String username = reader.f(responseFields()[1]);
        String userId = reader.f(responseFields()[2]);
        // The nested permission is read by MePermissionFieldReader, and the cast expects a
        // MePermission back.
        MePermission permission = (MePermission) reader.b(responseFields()[3], MePermissionFieldReader.instance);
        return new Me(typename, username, userId, permission);
      }
    }

    public final static MeReader reader = new MeReader();
  }

  /**
   * Root of the response, with one nullable "me" object.
   */
  public static final class MeData implements d.a.a.h.h_2.a {
    private static final d.a.a.h.l_2[] fields = new d.a.a.h.l_2[] {
      d.a.a.h.l_2.k("me", "me", null, true, null)
    };

    public static final d.a.a.h.l_2[] responseFields() {
      return fields;
    }

    private final Me me;

    public MeData(Me me) {
      this.me = me;
    }

    @Override
    public n a() {
      return new n() {
        @Override
        public void a(p writer) {
          d.a.a.h.l_2 field = MeQuery.MeData.fields[0];
          Me me = MeQuery.MeData.this.getMe();
          // A null me is written as null, so no marshaller is called on it.
          writer.g(field, me != null ? me.marshaller() : null);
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
      Me result = me;
      return result != null ? result.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof MeData) {
          MeData that = (MeData)other;
          if (kotlin.jvm.internal.Intrinsics.areEqual(me, that.me)) {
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

      public final MeData read(o reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // The nested object is read by MeFieldReader, and the cast expects a Me back.
        Me me = (Me) reader.b(responseFields()[0], MeFieldReader.instance);
        return new MeData(me);
      }
    }

    public final static MeDataReader reader = new MeDataReader();
  }
}
