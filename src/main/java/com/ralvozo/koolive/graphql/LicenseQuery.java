/*
 * Describes a GraphQL query with no variables that fetches a license object and turns the response
 * into immutable value objects. The framework reads the response through responseFieldMapper,
 * which hands the reader to Data.MAPPER. That mapper reads the "license" object and passes its
 * contents to License.MAPPER, which reads __typename and the integer limit in FIELDS order.
 * Marshalling walks the same chain in reverse: Data's marshaller writes License's marshaller under
 * the same field. Each static FIELDS array is shared by its mapper and its marshaller, so the
 * array order, both of them and the query text must stay in step.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;

import com.apollographql.apollo.api.Query;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LicenseQuery implements Query {
  // The document text is passed through QueryDocumentMinifier.minify before being stored, so queryDocument() returns that
  // result rather than the literal shown here.
  private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query license {\n"
        + "  license {\n"
        + "    __typename\n"
        + "    plusoneActivityKeywordAmountPerCampaignLimit\n"
        + "  }\n"
        + "}"
  );

  // The name returned here matches the operation name after "query" in QUERY_DOCUMENT.
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "license";
    }
  };

  // Holds no state and only forwards to Data.MAPPER, giving the framework a typed mapper for the
  // whole response.
  private static final ResponseFieldMapper<Data> RESPONSE_FIELD_MAPPER = new ResponseFieldMapper<Data>() {
    @Override
    public Data map(ResponseReader reader) {
      return Data.MAPPER.map(reader);
    }
  };

  // operation id
  @Override
  public String operationId() {
    return "98dee4d35c51678fd91652ca0553093fd75465787180aa816eeca7d1e45fbbf5";
  }

  // query document
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // variables: this query takes none
  @Override
  public Operation.Variables variables() {
    return Operation.EMPTY_VARIABLES;
  }

  // response field mapper
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return RESPONSE_FIELD_MAPPER;
  }

  // The cast assumes the framework passes only Data built by this query's mapper; any other
  // Operation.Data type throws ClassCastException.
  @Override
  public Object wrapData(Operation.Data data) {
    return wrapData((Data) data);
  }

  // The typed result is the Data object itself, returned unchanged.
  public Data wrapData(Data data) {
    return data;
  }

  // operation name
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Data implements Operation.Data {
    /**
     * A single entry for the optional "license" object with no arguments. Index 0 is read by both
     * Mapper.map and marshaller, so a new field must be added to both.
     */
    private static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("license", "license", null, true, null)
    };

    public static final Mapper MAPPER = new Mapper();

    private final License license;

    public Data(License license) {
      this.license = license;
    }

    public License license() {
      return this.license;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null license is written as a null object rather than calling marshaller() on it,
          // which would throw NullPointerException.
          writer.writeObject(FIELDS[0], license != null ? license.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data("
        + "license=" + license
        + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects are equal when both licenses are null, or when the licenses
        // are equal by License.equals.
        return ((this.license == null) ? (that.license == null) : this.license.equals(that.license));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Consistent with equals, a null license hashes to 0.
      return (license == null) ? 0 : license.hashCode();
    }

    public static final class Mapper {
      private Mapper() {
      }

      /**
       * Reads FIELDS[0] as a nested object and builds its License through License.MAPPER. Whatever
       * readObject returns goes straight into the constructor.
       */
      public Data map(ResponseReader reader) {
        return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<License>() {
          @Override
          public License read(ResponseReader reader) {
            return License.MAPPER.map(reader);
          }
        }));
      }
    }
  }

  public static final class License {
    /**
     * __typename is declared non-optional and the limit optional, which is why the limit is held
     * as a boxed Integer that may be null.
     */
    private static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("plusoneActivityKeywordAmountPerCampaignLimit", "plusoneActivityKeywordAmountPerCampaignLimit", null, true, null)
    };

    public static final Mapper MAPPER = new Mapper();

    private final String __typename;

    private final Integer plusoneActivityKeywordAmountPerCampaignLimit;

    public License(String __typename, Integer plusoneActivityKeywordAmountPerCampaignLimit) {
      this.__typename = __typename;
      this.plusoneActivityKeywordAmountPerCampaignLimit = plusoneActivityKeywordAmountPerCampaignLimit;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer plusoneActivityKeywordAmountPerCampaignLimit() {
      return this.plusoneActivityKeywordAmountPerCampaignLimit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], plusoneActivityKeywordAmountPerCampaignLimit);
        }
      };
    }

    @Override
    public String toString() {
      return "License("
        + "__typename=" + __typename + ", "
        + "plusoneActivityKeywordAmountPerCampaignLimit=" + plusoneActivityKeywordAmountPerCampaignLimit
        + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof License) {
        License that = (License) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.plusoneActivityKeywordAmountPerCampaignLimit == null) ? (that.plusoneActivityKeywordAmountPerCampaignLimit == null) : this.plusoneActivityKeywordAmountPerCampaignLimit.equals(that.plusoneActivityKeywordAmountPerCampaignLimit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields as 31 * hash(__typename) + hash(limit), with null counting as 0. For
      // example, a null __typename and a limit of 5 give 31 * 0 + 5 = 5.
      int h = (__typename == null) ? 0 : __typename.hashCode();
      h *= 31;
      h += (plusoneActivityKeywordAmountPerCampaignLimit == null) ? 0 : plusoneActivityKeywordAmountPerCampaignLimit.hashCode();
      return h;
    }

    public static final class Mapper {
      private Mapper() {
      }

      public License map(ResponseReader reader) {
        // Values are read in FIELDS order and passed by position, so the constructor's parameter
        // order must match FIELDS.
        return new License(reader.readString(FIELDS[0]), reader.readInt(FIELDS[1]));
      }
    }
  }
}
