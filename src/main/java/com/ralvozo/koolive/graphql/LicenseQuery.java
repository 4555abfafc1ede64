package com.ralvozo.koolive.graphql;

import d.a.a.h.n;
import d.a.a.h.o;
import d.a.a.h.p;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LicenseQuery implements d.a.a.h.j_2 {
  // The document text is passed through d.a.a.m.d_2.a before being stored, so d() returns that
  // result rather than the literal shown here.
  private static final String QUERY_DOCUMENT = d.a.a.m.d_2.a(
      "query license {\n"
        + "  license {\n"
        + "    __typename\n"
        + "    plusoneActivityKeywordAmountPerCampaignLimit\n"
        + "  }\n"
        + "}"
  );

  private static final d.a.a.h.i_2 OPERATION_NAME = new d.a.a.h.i_2() {
    @Override
    public String a() {
      return "license";
    }
  };

  private static final d.a.a.h.m_2<Data> RESPONSE_FIELD_MAPPER = new d.a.a.h.m_2<Data>() {
    @Override
    public Data a(o reader) {
      return Data.MAPPER.map(reader);
    }
  };

  // operation id
  @Override
  public String b() {
    // This id is sent in place of the query text when the server already knows the operation, so
    // it must change whenever the query document changes.
    return "98dee4d35c51678fd91652ca0553093fd75465787180aa816eeca7d1e45fbbf5";
  }

  // query document
  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  // variables: this query takes none
  @Override
  public d.a.a.h.h_2.b_2 f() {
    return d.a.a.h.h_2.a_4;
  }

  // response field mapper
  @Override
  public d.a.a.h.m_2<Data> c() {
    return RESPONSE_FIELD_MAPPER;
  }

  @Override
  public Object e(d.a.a.h.h_2.a data) {
    return wrapData((Data) data);
  }

  // Returns its argument unchanged; e(...) casts to Data first, so any other response type fails
  // there with a ClassCastException.
  public Data wrapData(Data data) {
    return data;
  }

  // operation name
  @Override
  public d.a.a.h.i_2 a() {
    return OPERATION_NAME;
  }

  public static final class Data implements d.a.a.h.h_2.a {
    private static final d.a.a.h.l_2[] FIELDS = new d.a.a.h.l_2[] {
      d.a.a.h.l_2.k("license", "license", null, true, null)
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
    public n a() {
      return new n() {
        @Override
        public void a(p writer) {
          // A missing license is written as null rather than skipped, matching the nullable flag
          // in FIELDS.
          writer.g(FIELDS[0], license != null ? license.marshaller() : null);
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
        return ((this.license == null) ? (that.license == null) : this.license.equals(that.license));
      }
      return false;
    }

    @Override
    public int hashCode() {
      return (license == null) ? 0 : license.hashCode();
    }

    public static final class Mapper {
      private Mapper() {
      }

      public Data map(o reader) {
        // The nested reader is only given to License.MAPPER; the field is declared nullable, so
        // license() may return null.
        return new Data(reader.b(FIELDS[0], new o.d_2<License>() {
          @Override
          public License a(o reader) {
            return License.MAPPER.map(reader);
          }
        }));
      }
    }
  }

  public static final class License {
    /**
     * Order matters: the mapper and marshaller address these entries by index, so reordering
     * breaks both reading and writing.
     */
    private static final d.a.a.h.l_2[] FIELDS = new d.a.a.h.l_2[] {
      d.a.a.h.l_2.l("__typename", "__typename", null, false, null),
      d.a.a.h.l_2.i("plusoneActivityKeywordAmountPerCampaignLimit", "plusoneActivityKeywordAmountPerCampaignLimit", null, true, null)
    };

    public static final Mapper MAPPER = new Mapper();

    private final String __typename;

    /**
     * Boxed Integer so an absent limit stays null instead of defaulting to zero.
     */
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

    public n marshaller() {
      return new n() {
        @Override
        public void a(p writer) {
          writer.e(FIELDS[0], __typename);
          writer.a(FIELDS[1], plusoneActivityKeywordAmountPerCampaignLimit);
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
      int h = (__typename == null) ? 0 : __typename.hashCode();
      // Multiply-then-add over the fields; with __typename hash 5 and a limit of 3 the result is 5
      // * 31 + 3 = 158.
      h *= 31;
      h += (plusoneActivityKeywordAmountPerCampaignLimit == null) ? 0 : plusoneActivityKeywordAmountPerCampaignLimit.hashCode();
      return h;
    }

    public static final class Mapper {
      private Mapper() {
      }

      public License map(o reader) {
        // __typename is read as a string and the limit as an int; a null limit is kept as null.
        return new License(reader.f(FIELDS[0]), reader.c(FIELDS[1]));
      }
    }
  }
}
