/*
 * Describes a GraphQL mutation that sends a token string as the variable $token and receives a
 * loginByFb object holding two token strings. The Variables object captures the token given to the
 * constructor and exposes it both as a map and through an input marshaller. On the response side,
 * responseFieldMapper forwards to Data.MAPPER, which reads the "loginByFb" object. That mapper
 * passes the object to LoginByFb.MAPPER, which reads __typename, resourceToken and refreshToken in
 * FIELDS order, and marshaller() walks the same chain to write the result back. Equality and
 * hashing of the mutation depend only on the token.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import com.apollographql.apollo.api.Mutation;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginByFbMutation implements Mutation {
  private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation loginByFb($token: String!) {\n"
        + "  loginByFb(input: {accessToken: $token}) {\n"
        + "    __typename\n"
        + "    resourceToken\n"
        + "    refreshToken\n"
        + "  }\n"
        + "}"
  );

  // Must match the operation name after "mutation" in QUERY_DOCUMENT.
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "loginByFb";
    }
  };

  private static final ResponseFieldMapper<Data> RESPONSE_FIELD_MAPPER = new ResponseFieldMapper<Data>() {
    @Override
    public Data map(ResponseReader reader) {
      return Data.MAPPER.map(reader);
    }
  };

  private final String token;

  // Created once in the constructor and returned by every variables() call. It reads the final
  // token field, so it always reflects the constructor argument.
  private final transient Operation.Variables variables;

  public LoginByFbMutation(String token) {
    this.token = token;
    this.variables = new Operation.Variables() {
      @Override
      public Map<String, Object> valueMap() {
        // A new map is built on each call, so changes a caller makes to it never reach later
        // calls.
        final LinkedHashMap<String, Object> variableValues = new LinkedHashMap<String, Object>();
        // The key must equal the $token variable declared in QUERY_DOCUMENT and the variableName
        // in Data.FIELDS. A null token is stored as it is.
        variableValues.put("token", token);
        return variableValues;
      }

      @Override
      public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
          @Override
          public void marshal(InputFieldWriter writer) throws java.io.IOException {
                // Writes the same token value that valueMap() returns, so both forms of the variables
                // agree.
                writer.writeString("token", token);
          }
        };
      }
    };
  }

  // operation id
  @Override
  public String operationId() {
    return "0b6bc5559ac7ffff418f5f147363f1f977b1b910d7084d31ad7c5f27e4d9dfb5";
  }

  // query document
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // variables
  @Override
  public Operation.Variables variables() {
    // Returns the same instance on every call rather than building a new one.
    return variables;
  }

  // response field mapper
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return RESPONSE_FIELD_MAPPER;
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // The cast assumes the framework passes only Data built by this mutation's mapper; any other
    // Operation.Data type throws ClassCastException.
    return wrapData((Data) data);
  }

  public Data wrapData(Data data) {
    return data;
  }

  // operation name
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public String token() {
    return this.token;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginByFbMutation) {
      LoginByFbMutation that = (LoginByFbMutation) o;
      // Two mutations are equal when their tokens are equal or both null; the variables object
      // plays no part.
      return ((this.token == null) ? (that.token == null) : this.token.equals(that.token));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Consistent with equals, a null token hashes to 0.
    return (token == null) ? 0 : token.hashCode();
  }

  @Override
  public String toString() {
    return "LoginByFbMutation(token=" + token + ")";
  }

  public static final class Data implements Operation.Data {
    /**
     * The arguments map mirrors the document's input {accessToken: $token}. The innermost map
     * marks accessToken as a reference to the variable named "token" rather than a literal, so
     * renaming the variable means changing it here as well as in the document and valueMap. The
     * true flag marks the object optional.
     */
    private static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("loginByFb", "loginByFb",
        MapsKt.mapOf(TuplesKt.to("input",
          MapsKt.mapOf(TuplesKt.to("accessToken",
            MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "token")))))),
        true, null)
    };

    public static final Mapper MAPPER = new Mapper();

    private final LoginByFb loginByFb;

    public Data(LoginByFb loginByFb) {
      this.loginByFb = loginByFb;
    }

    public LoginByFb loginByFb() {
      return this.loginByFb;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null loginByFb is written as a null object rather than calling marshaller() on it,
          // which would throw NullPointerException.
          writer.writeObject(FIELDS[0], loginByFb != null ? loginByFb.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data("
        + "loginByFb=" + loginByFb
        + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.loginByFb == null) ? (that.loginByFb == null) : this.loginByFb.equals(that.loginByFb));
      }
      return false;
    }

    @Override
    public int hashCode() {
      return (loginByFb == null) ? 0 : loginByFb.hashCode();
    }

    public static final class Mapper {
      private Mapper() {
      }

      public Data map(ResponseReader reader) {
        // Reads FIELDS[0] as a nested object through LoginByFb.MAPPER. Whatever readObject returns
        // becomes the Data's only field.
        return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<LoginByFb>() {
          @Override
          public LoginByFb read(ResponseReader reader) {
            return LoginByFb.MAPPER.map(reader);
          }
        }));
      }
    }
  }

  public static final class LoginByFb {
    /**
     * Only __typename is non-optional; both tokens are optional strings and may be null.
     */
    private static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("resourceToken", "resourceToken", null, true, null),
      ResponseField.forString("refreshToken", "refreshToken", null, true, null)
    };

    public static final Mapper MAPPER = new Mapper();

    private final String __typename;

    private final String resourceToken;

    private final String refreshToken;

    public LoginByFb(String __typename, String resourceToken, String refreshToken) {
      this.__typename = __typename;
      this.resourceToken = resourceToken;
      this.refreshToken = refreshToken;
    }

    public String __typename() {
      return this.__typename;
    }

    public String resourceToken() {
      return this.resourceToken;
    }

    public String refreshToken() {
      return this.refreshToken;
    }

    /**
     * Writes the values in FIELDS order, the same order the mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], resourceToken);
          writer.writeString(FIELDS[2], refreshToken);
        }
      };
    }

    @Override
    public String toString() {
      return "LoginByFb("
        + "__typename=" + __typename + ", "
        + "resourceToken=" + resourceToken + ", "
        + "refreshToken=" + refreshToken
        + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LoginByFb) {
        LoginByFb that = (LoginByFb) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.resourceToken == null) ? (that.resourceToken == null) : this.resourceToken.equals(that.resourceToken))
         && ((this.refreshToken == null) ? (that.refreshToken == null) : this.refreshToken.equals(that.refreshToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the three fields as (hash(a) * 31 + hash(b)) * 31 + hash(c), with null as 0. For
      // example, when all three are null the result is 0, and when only refreshToken is set it
      // equals refreshToken.hashCode().
      int h = (__typename == null) ? 0 : __typename.hashCode();
      h *= 31;
      h += (resourceToken == null) ? 0 : resourceToken.hashCode();
      h *= 31;
      h += (refreshToken == null) ? 0 : refreshToken.hashCode();
      return h;
    }

    public static final class Mapper {
      private Mapper() {
      }

      public LoginByFb map(ResponseReader reader) {
        // The three strings are read in FIELDS order and passed by position, so swapping entries
        // in FIELDS would swap resourceToken and refreshToken.
        return new LoginByFb(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]), reader.readString(FIELDS[2]));
      }
    }
  }
}
