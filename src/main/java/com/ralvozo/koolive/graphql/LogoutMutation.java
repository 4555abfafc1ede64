package com.ralvozo.koolive.graphql;

import d.a.a.h.n;
import d.a.a.h.o;
import d.a.a.h.p;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logout mutation carrying one refresh token. Equality and hashing depend on that token alone, so
 * two instances with the same token are equal.
 */
public final class LogoutMutation implements d.a.a.h.g_2 {
  public static final String OPERATION_ID =
      "4368b2b78f0afbe3addfa1e7a4a40ef1c47f88aa4440ceb8a0c7d15af1ae11dc";

  /**
   * The field names in this text must match the field arrays below: "logout", "__typename" and
   * "ok". $refreshToken must match the key written by the variables.
   */
  private static final String QUERY_DOCUMENT = d.a.a.m.d_2.a(
      "mutation logout($refreshToken: String!) {\n"
          + "  logout(input: {refreshToken: $refreshToken}) {\n"
          + "    __typename\n"
          + "    ok\n"
          + "  }\n"
          + "}");

  private static final d.a.a.h.i_2 OPERATION_NAME = LogoutOperationName.instance;

  private final String refreshToken;

  /**
   * Being transient, this is left out if the object is serialized. Only the constructor builds it.
   */
  private final transient d.a.a.h.h_2.b_2 variables;

  public LogoutMutation(final String refreshToken) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
    this.refreshToken = refreshToken;
    // Both views of the variables read through getRefreshToken(), so the writer and the map always
    // carry the same single "refreshToken" key.
    this.variables = new d.a.a.h.h_2.b_2() {
      @Override
      public d.a.a.h.d_2 b() {
        return new d.a.a.h.d_2() {
          @Override
          public void a(d.a.a.h.e_2 writer) {
            writer.a("refreshToken", getRefreshToken());
          }
        };
      }

      @Override
      public Map<String, Object> c() {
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

  @Override
  public d.a.a.h.h_2.b_2 f() {
    return variables;
  }

  @Override
  public d.a.a.h.m_2<LogoutData> c() {
    return LogoutDataMapper.instance;
  }

  /**
   * The cast throws ClassCastException for any data object other than LogoutData. The same
   * instance is returned unchanged.
   */
  @Override
  public Object e(d.a.a.h.h_2.a data) {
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

  /**
   * Hashes only the token, which matches equals comparing only the token.
   */
  @Override
  public int hashCode() {
    String result = refreshToken;
    return result != null ? result.hashCode() : 0;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance is equal at once. Otherwise the other object must be a LogoutMutation with
    // an equal token, and a null argument fails the instanceof.
    if (this != other) {
      if (other instanceof LogoutMutation) {
        LogoutMutation that = (LogoutMutation)other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(refreshToken, that.refreshToken)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Object found under "logout". The marshaller and reader address fields by index (0 is
   * __typename, 1 is ok), so reordering the array means changing those indexes too.
   */
  public static final class Logout {
    private static final d.a.a.h.l_2[] fields = new d.a.a.h.l_2[] {
      d.a.a.h.l_2.l("__typename", "__typename", null, false, null),
      d.a.a.h.l_2.d("ok", "ok", null, true, null)
    };

    public static final d.a.a.h.l_2[] responseFields() {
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
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typename, "__typename");
      this.typename = typename;
      this.ok = ok;
    }

    public n marshaller() {
      return new n() {
        @Override
        public void a(p writer) {
          writer.e(fields[0], getTypename());
          writer.d(fields[1], getOk());
        }
      };
    }

    @Override
    public String toString() {
      return "Logout(__typename=" + typename + ", ok=" + ok + ")";
    }

    @Override
    public int hashCode() {
      int result = typename != null ? typename.hashCode() : 0;
      // Combines the fields with factor 31, and a null field adds 0. With typename null and ok
      // TRUE, the result is 0 * 31 + 1231 = 1231.
      result = 31 * result + (ok != null ? ok.hashCode() : 0);
      return result;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Logout) {
          Logout that = (Logout)other;
          if (kotlin.jvm.internal.Intrinsics.areEqual(typename, that.typename) && kotlin.jvm.internal.Intrinsics.areEqual(ok, that.ok)) {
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

      /**
       * Reads in array order: __typename first, then ok.
       */
      public final Logout read(o reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        String typename = reader.f(responseFields()[0]);
        Boolean ok = reader.g(responseFields()[1]);
        return new Logout(typename, ok);
      }
    }

    public final static LogoutReader reader = new LogoutReader();
  }

  public static final class LogoutData implements d.a.a.h.h_2.a {
    /**
     * The "logout" field's argument maps input.refreshToken to the operation variable named
     * refreshToken, not to a fixed value.
     */
    private static final d.a.a.h.l_2[] fields = new d.a.a.h.l_2[] {
      d.a.a.h.l_2.k("logout", "logout", MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("refreshToken", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "refreshToken")))))), true, null)
    };

    public static final d.a.a.h.l_2[] responseFields() {
      return fields;
    }

    private final Logout logout;

    public LogoutData(Logout logout) {
      this.logout = logout;
    }

    @Override
    public n a() {
      return new n() {
        @Override
        public void a(p writer) {
          d.a.a.h.l_2 field = LogoutData.fields[0];
          Logout logout = LogoutData.this.getLogout();
          // A null logout is written as null, so no marshaller is called on it.
          writer.g(field, logout != null ? logout.marshaller() : null);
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
          if (kotlin.jvm.internal.Intrinsics.areEqual(logout, that.logout)) {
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

      public final LogoutData read(o reader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // The nested object is read by LogoutFieldReader, and the cast expects a Logout back.
        Logout logout = (Logout) reader.b(responseFields()[0], LogoutFieldReader.instance);
        return new LogoutData(logout);
      }
    }

    public final static LogoutDataReader reader = new LogoutDataReader();
  }
}
