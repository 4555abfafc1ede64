package com.ralvozo.koolive.graphql;

import com.ralvozo.koolive.enums.Currency;
import com.ralvozo.koolive.enums.Language;
import com.ralvozo.koolive.enums.SubscriptionStatus;
import d.a.a.h.h_2;
import d.a.a.h.i_2;
import d.a.a.h.j_2;
import d.a.a.h.l_2;
import d.a.a.h.m_2;
import d.a.a.h.n;
import d.a.a.h.o;
import d.a.a.h.p;
import d.a.a.m.d_2;
import java.util.Objects;

public final class MerchantQuery implements j_2 {
    private static final String queryDocument;

    private static final i_2 operationName;

    static {
        // The query text is passed through d_2.a before being stored, so d() returns that result
        // rather than the literal; field names here must match the responseFields arrays below.
        String minified = d_2.a("query merchant {\n  merchant {\n    __typename\n    email\n    country\n    phone\n    lineId\n    currency\n    language\n    emailSubscribe\n  }\n}");
        queryDocument = minified;
        operationName = MerchantOperationName.INSTANCE;
    }

    @Override
    public String d() {
        return queryDocument;
    }

    @Override
    public h_2.b_2 f() {
        // The query declares no variables, so the shared h_2.a_4 value is returned instead of a
        // per-call object.
        h_2.b_2 variables = h_2.a_4;
        return variables;
    }

    @Override
    public i_2 a() {
        return operationName;
    }

    // Hash that identifies this query document
    @Override
    public String b() {
        // This value is tied to the query text above, so editing the document without changing
        // this string leaves the two out of step.
        return "7474aa57fa55716f502d0f252e031b74abeffd7c3fce1406f78e833b65e1c3a4";
    }

    @Override
    public m_2<Data> c() {
        return DataMapper.INSTANCE;
    }

    /**
     * The incoming data is cast to Data, so any other h_2.a implementation passed in throws
     * ClassCastException.
     */
    @Override
    public Object e(h_2.a data) {
        Data wrapped = (Data) data;
        wrapData(wrapped);
        return wrapped;
    }

    /**
     * Returns its argument unchanged; e() ignores the result and returns the cast value itself.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Root of the response, holding the single merchant object, which may be null.
     */
    public static final class Data implements h_2.a {
        public static final DataCompanion Companion = new DataCompanion();

        private static final l_2[] responseFields;
        private final Merchant merchant;

        static {
            // Index 0 is the only entry; the writer in a() and DataCompanion.map both read it by
            // that index.
            l_2[] fields = new l_2[1];
            // Declared nullable (true), so a response with no merchant maps to Data(null) rather
            // than failing.
            l_2 merchantField = l_2.k("merchant", "merchant", null, true, null);
            fields[0] = merchantField;
            responseFields = fields;
        }

        @Override
        public n a() {
            return new n() {
                @Override
                public final void a(p writer) {
                    l_2 merchantField = MerchantQuery.Data.getResponseFields()[0];
                    Merchant merchant = MerchantQuery.Data.this.getMerchant();
                    // A null merchant is written as null rather than as a nested marshaller.
                    writer.g(merchantField, merchant != null ? merchant.toMarshaller() : null);
                }
            };
        }

        public Data(Merchant merchant) {
            this.merchant = merchant;
        }

        public final Merchant getMerchant() {
            return this.merchant;
        }

        @Override
        public int hashCode() {
            Merchant merchant = this.merchant;
            // Hash is the merchant's hash, or 0 when there is none, keeping it consistent with
            // equals.
            if (merchant != null) {
                return merchant.hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || ((other instanceof Data) && Objects.equals(this.merchant, ((Data) other).merchant));
        }

        @Override
        public String toString() {
            return "Data(merchant=" + this.merchant + ")";
        }

        public static final class DataCompanion {
            private DataCompanion() {
            }

            public final Data map(o reader) {
                l_2[] fields = Data.responseFields;
                Object merchant = reader.b(fields[0], MerchantMapper.INSTANCE);
                return new Data((Merchant) merchant);
            }
        }

        public static final l_2[] getResponseFields() {
            return responseFields;
        }
    }

    /**
     * Merchant fields as returned by the query; every field except __typename may be null.
     */
    public static final class Merchant {
        public static final MerchantCompanion Companion = new MerchantCompanion();

        private static final l_2[] responseFields;

        private final String country;

        private final Currency currency;

        private final String email;

        private final SubscriptionStatus emailSubscribe;

        private final Language language;

        private final String lineId;

        private final String phone;

        private final String typename;

        static {
            // Array order is the contract: toMarshaller and MerchantCompanion.map address fields
            // by index 0 to 7, so inserting or reordering entries here shifts every reader and
            // writer.
            l_2[] fields = new l_2[8];
            // __typename is the only field declared non-nullable (false); the rest pass true.
            l_2 typenameField = l_2.l("__typename", "__typename", null, false, null);
            fields[0] = typenameField;
            l_2 emailField = l_2.l("email", "email", null, true, null);
            fields[1] = emailField;
            l_2 countryField = l_2.l("country", "country", null, true, null);
            fields[2] = countryField;
            l_2 phoneField = l_2.l("phone", "phone", null, true, null);
            fields[3] = phoneField;
            l_2 lineIdField = l_2.l("lineId", "lineId", null, true, null);
            fields[4] = lineIdField;
            // The last three fields are built with l_2.g instead of l_2.l, matching that they are
            // written and read through raw enum values.
            l_2 currencyField = l_2.g("currency", "currency", null, true, null);
            fields[5] = currencyField;
            l_2 languageField = l_2.g("language", "language", null, true, null);
            fields[6] = languageField;
            l_2 emailSubscribeField = l_2.g("emailSubscribe", "emailSubscribe", null, true, null);
            fields[7] = emailSubscribeField;
            responseFields = fields;
        }

        public final n toMarshaller() {
            return new n() {
                @Override
                public final void a(p writer) {
                    writer.e(MerchantQuery.Merchant.getResponseFields()[0], MerchantQuery.Merchant.this.getTypename());
                    writer.e(MerchantQuery.Merchant.getResponseFields()[1], MerchantQuery.Merchant.this.getEmail());
                    writer.e(MerchantQuery.Merchant.getResponseFields()[2], MerchantQuery.Merchant.this.getCountry());
                    writer.e(MerchantQuery.Merchant.getResponseFields()[3], MerchantQuery.Merchant.this.getPhone());
                    writer.e(MerchantQuery.Merchant.getResponseFields()[4], MerchantQuery.Merchant.this.getLineId());
                    // Enum fields are written as their raw string values, with null kept as null,
                    // mirroring how map converts them back.
                    l_2 currencyField = MerchantQuery.Merchant.getResponseFields()[5];
                    Currency currency = MerchantQuery.Merchant.this.getCurrency();
                    writer.e(currencyField, currency != null ? currency.getRawValue() : null);
                    l_2 languageField = MerchantQuery.Merchant.getResponseFields()[6];
                    Language language = MerchantQuery.Merchant.this.getLanguage();
                    writer.e(languageField, language != null ? language.getRawValue() : null);
                    l_2 emailSubscribeField = MerchantQuery.Merchant.getResponseFields()[7];
                    SubscriptionStatus emailSubscribe = MerchantQuery.Merchant.this.getEmailSubscribe();
                    writer.e(emailSubscribeField, emailSubscribe != null ? emailSubscribe.getRawValue() : null);
                }
            };
        }

        public Merchant(String __typename, String email, String country, String phone, String lineId, Currency currency, Language language, SubscriptionStatus emailSubscribe) {
            this.typename = __typename;
            this.email = email;
            this.country = country;
            this.phone = phone;
            this.lineId = lineId;
            this.currency = currency;
            this.language = language;
            this.emailSubscribe = emailSubscribe;
        }

        public final String getTypename() {
            return this.typename;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getCountry() {
            return this.country;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final String getLineId() {
            return this.lineId;
        }

        public final Currency getCurrency() {
            return this.currency;
        }

        public final Language getLanguage() {
            return this.language;
        }

        public final SubscriptionStatus getEmailSubscribe() {
            return this.emailSubscribe;
        }

        @Override
        public int hashCode() {
            String typename = this.typename;
            // Standard 31-multiplier combination over all eight fields in declaration order, with
            // null fields counted as 0.
            int result = (typename != null ? typename.hashCode() : 0) * 31;
            String email = this.email;
            result = (result + (email != null ? email.hashCode() : 0)) * 31;
            String country = this.country;
            result = (result + (country != null ? country.hashCode() : 0)) * 31;
            String phone = this.phone;
            result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
            String lineId = this.lineId;
            result = (result + (lineId != null ? lineId.hashCode() : 0)) * 31;
            Currency currency = this.currency;
            result = (result + (currency != null ? currency.hashCode() : 0)) * 31;
            Language language = this.language;
            result = (result + (language != null ? language.hashCode() : 0)) * 31;
            SubscriptionStatus subscriptionStatus = this.emailSubscribe;
            return result + (subscriptionStatus != null ? subscriptionStatus.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            return this == other || ((other instanceof Merchant) && Objects.equals(this.typename, ((Merchant) other).typename) && Objects.equals(this.email, ((Merchant) other).email) && Objects.equals(this.country, ((Merchant) other).country) && Objects.equals(this.phone, ((Merchant) other).phone) && Objects.equals(this.lineId, ((Merchant) other).lineId) && Objects.equals(this.currency, ((Merchant) other).currency) && Objects.equals(this.language, ((Merchant) other).language) && Objects.equals(this.emailSubscribe, ((Merchant) other).emailSubscribe));
        }

        @Override
        public String toString() {
            return "Merchant(__typename=" + this.typename + ", email=" + this.email + ", country=" + this.country + ", phone=" + this.phone + ", lineId=" + this.lineId + ", currency=" + this.currency + ", language=" + this.language + ", emailSubscribe=" + this.emailSubscribe + ")";
        }

        public static final class MerchantCompanion {
            private MerchantCompanion() {
            }

            /**
             * Reads each field by its fixed index into responseFields; null strings stay null
             * instead of being converted.
             */
            public final Merchant map(o reader) {
                String typename = reader.f(Merchant.getResponseFields()[0]);
                String email = reader.f(Merchant.getResponseFields()[1]);
                String country = reader.f(Merchant.getResponseFields()[2]);
                String phone = reader.f(Merchant.getResponseFields()[3]);
                String lineId = reader.f(Merchant.getResponseFields()[4]);
                String currencyValue = reader.f(Merchant.getResponseFields()[5]);
                // Raw strings are turned into enums only when present; how an unrecognised value
                // is handled depends on fromRawValue.
                Currency currency = currencyValue != null ? Currency.companion.fromRawValue(currencyValue) : null;
                String languageValue = reader.f(Merchant.getResponseFields()[6]);
                Language language = languageValue != null ? Language.companion.fromRawValue(languageValue) : null;
                String emailSubscribeValue = reader.f(Merchant.getResponseFields()[7]);
                return new Merchant(typename, email, country, phone, lineId, currency, language, emailSubscribeValue != null ? SubscriptionStatus.companion.fromRawValue(emailSubscribeValue) : null);
            }
        }

        public static final l_2[] getResponseFields() {
            return responseFields;
        }
    }
}
