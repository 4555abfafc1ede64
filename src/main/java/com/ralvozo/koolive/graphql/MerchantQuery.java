/*
 * Defines a GraphQL query with no variables that fetches the merchant's email, country, phone,
 * line id, currency, language and email subscription status, together with immutable classes that
 * hold the result. Apollo gets the minified document, name and id from the query object and is
 * handed MerchantDataMapper through responseFieldMapper. DataCompanion.map reads the optional
 * merchant object with MerchantMapper, which calls MerchantCompanion.map to read eight fields by
 * index. The marshallers go the other way, writing the same fields in the same index order and
 * turning enums back into raw strings. Both directions share the static responseFields arrays, so
 * their order is the rule every reader and writer depends on.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import com.ralvozo.koolive.enums.Currency;
import com.ralvozo.koolive.enums.Language;
import com.ralvozo.koolive.enums.SubscriptionStatus;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.util.Objects;

public final class MerchantQuery implements Query {
    /**
     * Set once in the static block and shared by every MerchantQuery instance.
     */
    private static final String queryDocument;

    private static final OperationName operationName;

    static {
        // The query text is passed through QueryDocumentMinifier.minify before being stored, so queryDocument() returns that result
        // rather than the literal; field names here must match the responseFields arrays below.
        queryDocument = QueryDocumentMinifier.minify("query merchant {\n  merchant {\n    __typename\n    email\n    country\n    phone\n    lineId\n    currency\n    language\n    emailSubscribe\n  }\n}");
        // The shared singleton is stored, so name() hands out the same object on every call.
        operationName = MerchantOperationName.INSTANCE;
    }

    @Override
    public String queryDocument() {
        return queryDocument;
    }

    @Override
    public Operation.Variables variables() {
        // The query declares no variables, so the shared Operation.EMPTY_VARIABLES value is returned instead of a
        // per-call object.
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    // Hash that identifies this query document
    @Override
    public String operationId() {
        // A constant literal that is not derived from queryDocument at run time, so editing the
        // query text leaves this value as it is.
        return "7474aa57fa55716f502d0f252e031b74abeffd7c3fce1406f78e833b65e1c3a4";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Every call returns the same shared mapper instance.
        return MerchantDataMapper.INSTANCE;
    }

    /**
     * The incoming data is cast to Data, so any other Operation.Data implementation passed in throws
     * ClassCastException.
     */
    @Override
    public Object wrapData(Operation.Data data) {
        Data wrapped = (Data) data;
        wrapData(wrapped);
        return wrapped;
    }

    /**
     * Returns its argument unchanged; wrapData(Operation.Data) ignores the result and returns the cast value itself.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Root of the response: it holds only the top-level merchant object, which may be null.
     */
    public static final class Data implements Operation.Data {
        public static final DataCompanion Companion = new DataCompanion();

        private static final ResponseField[] responseFields;
        /**
         * Null when the response has no merchant, because the field is declared optional in
         * responseFields.
         */
        private final Merchant merchant;

        static {
            // Index 0 is the only entry; the writer in marshaller() and DataCompanion.map both read it by
            // that index.
            ResponseField[] fields = new ResponseField[1];
            // Arguments are response name, field name, no arguments, optional = true, and no
            // conditions, so a missing or null merchant is allowed.
            ResponseField merchantField = ResponseField.forObject("merchant", "merchant", null, true, null);
            fields[0] = merchantField;
            responseFields = fields;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // The anonymous marshaller captures this Data and reads the merchant only when marshal
            // is called, not when marshaller() is called.
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField merchantField = MerchantQuery.Data.getResponseFields()[0];
                    Merchant merchant = MerchantQuery.Data.this.getMerchant();
                    // A null merchant is written as a null object rather than calling marshaller()
                    // on it, which would throw NullPointerException.
                    writer.writeObject(merchantField, merchant != null ? merchant.marshaller() : null);
                }
            };
        }

        /**
         * No null check is made, which matches the optional merchant field.
         */
        public Data(Merchant merchant) {
            this.merchant = merchant;
        }

        public final Merchant getMerchant() {
            return this.merchant;
        }

        @Override
        public int hashCode() {
            Merchant merchant = this.merchant;
            if (merchant != null) {
                return merchant.hashCode();
            }
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            // Objects.equals treats two null merchants as equal, so two empty Data objects are
            // equal and both hash to 0.
            return this == other || ((other instanceof Data) && Objects.equals(this.merchant, ((Data) other).merchant));
        }

        @Override
        public String toString() {
            return "Data(merchant=" + this.merchant + ")";
        }

        public static final class DataCompanion {
            private DataCompanion() {
            }

            /**
             * Reads index 0 with MerchantMapper.INSTANCE as the nested reader; if readObject
             * returns null, the cast passes null through and Data holds no merchant.
             */
            public final Data map(ResponseReader reader) {
                ResponseField[] fields = Data.responseFields;
                Object merchant = reader.readObject(fields[0], MerchantMapper.INSTANCE);
                return new Data((Merchant) merchant);
            }
        }

        /**
         * Returns the static array itself, so any write into it by a caller changes the fields
         * that every later read and marshal uses.
         */
        public static final ResponseField[] getResponseFields() {
            return responseFields;
        }
    }

    /**
     * Immutable value for one merchant; all eight fields are final and set only by the
     * constructor.
     */
    public static final class Merchant {
        public static final MerchantCompanion Companion = new MerchantCompanion();

        private static final ResponseField[] responseFields;

        private final String country;

        private final Currency currency;

        private final String email;

        private final SubscriptionStatus emailSubscribe;

        private final Language language;

        private final String lineId;

        private final String phone;

        /**
         * The only required field: index 0 is built with optional = false, and every other entry
         * uses true.
         */
        private final String typename;

        static {
            // Array order is the contract: marshaller and MerchantCompanion.map address fields
            // by index 0 to 7, so inserting or reordering entries here shifts every reader and
            // writer.
            ResponseField[] fields = new ResponseField[8];
            // Arguments are response name, field name, no arguments, optional flag, and no
            // conditions; only this entry passes false for the flag.
            ResponseField typenameField = ResponseField.forString("__typename", "__typename", null, false, null);
            fields[0] = typenameField;
            ResponseField emailField = ResponseField.forString("email", "email", null, true, null);
            fields[1] = emailField;
            ResponseField countryField = ResponseField.forString("country", "country", null, true, null);
            fields[2] = countryField;
            ResponseField phoneField = ResponseField.forString("phone", "phone", null, true, null);
            fields[3] = phoneField;
            ResponseField lineIdField = ResponseField.forString("lineId", "lineId", null, true, null);
            fields[4] = lineIdField;
            // The last three fields are built with ResponseField.forEnum instead of ResponseField.forString, matching that they are
            // written and read through raw enum values.
            ResponseField currencyField = ResponseField.forEnum("currency", "currency", null, true, null);
            fields[5] = currencyField;
            ResponseField languageField = ResponseField.forEnum("language", "language", null, true, null);
            fields[6] = languageField;
            ResponseField emailSubscribeField = ResponseField.forEnum("emailSubscribe", "emailSubscribe", null, true, null);
            fields[7] = emailSubscribeField;
            responseFields = fields;
        }

        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    // Indices 0 to 4 are plain strings and are written unchanged, including null
                    // values.
                    writer.writeString(MerchantQuery.Merchant.getResponseFields()[0], MerchantQuery.Merchant.this.getTypename());
                    writer.writeString(MerchantQuery.Merchant.getResponseFields()[1], MerchantQuery.Merchant.this.getEmail());
                    writer.writeString(MerchantQuery.Merchant.getResponseFields()[2], MerchantQuery.Merchant.this.getCountry());
                    writer.writeString(MerchantQuery.Merchant.getResponseFields()[3], MerchantQuery.Merchant.this.getPhone());
                    writer.writeString(MerchantQuery.Merchant.getResponseFields()[4], MerchantQuery.Merchant.this.getLineId());
                    ResponseField currencyField = MerchantQuery.Merchant.getResponseFields()[5];
                    Currency currency = MerchantQuery.Merchant.this.getCurrency();
                    // Each enum is written as its raw value string, and null stays null, so
                    // MerchantCompanion.map can read it back with readString and fromRawValue.
                    writer.writeString(currencyField, currency != null ? currency.getRawValue() : null);
                    ResponseField languageField = MerchantQuery.Merchant.getResponseFields()[6];
                    Language language = MerchantQuery.Merchant.this.getLanguage();
                    writer.writeString(languageField, language != null ? language.getRawValue() : null);
                    ResponseField emailSubscribeField = MerchantQuery.Merchant.getResponseFields()[7];
                    SubscriptionStatus emailSubscribe = MerchantQuery.Merchant.this.getEmailSubscribe();
                    writer.writeString(emailSubscribeField, emailSubscribe != null ? emailSubscribe.getRawValue() : null);
                }
            };
        }

        /**
         * Parameter order follows responseFields indices 0 to 7, and no argument is null-checked.
         */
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
            // Each field's hash (0 for null) is added and the running sum is multiplied by 31
            // before the next field, so typename is scaled by 31 seven times and emailSubscribe is
            // not scaled at all. For example, with every field null except language whose hash is
            // h, the result is h * 31. Int overflow wraps silently.
            String typename = this.typename;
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
            // Compares all eight fields through null-safe Objects.equals, the same fields hashCode
            // uses, so equal merchants always have equal hashes.
            return this == other || ((other instanceof Merchant) && Objects.equals(this.typename, ((Merchant) other).typename) && Objects.equals(this.email, ((Merchant) other).email) && Objects.equals(this.country, ((Merchant) other).country) && Objects.equals(this.phone, ((Merchant) other).phone) && Objects.equals(this.lineId, ((Merchant) other).lineId) && Objects.equals(this.currency, ((Merchant) other).currency) && Objects.equals(this.language, ((Merchant) other).language) && Objects.equals(this.emailSubscribe, ((Merchant) other).emailSubscribe));
        }

        @Override
        public String toString() {
            // Null fields print as "null", and enums print through their own toString, not their
            // raw value.
            return "Merchant(__typename=" + this.typename + ", email=" + this.email + ", country=" + this.country + ", phone=" + this.phone + ", lineId=" + this.lineId + ", currency=" + this.currency + ", language=" + this.language + ", emailSubscribe=" + this.emailSubscribe + ")";
        }

        public static final class MerchantCompanion {
            private MerchantCompanion() {
            }

            /**
             * Reads in the same index order the marshaller writes; any change to responseFields
             * has to be matched here, in marshal and in the constructor's parameter order.
             */
            public final Merchant map(ResponseReader reader) {
                String typename = reader.readString(Merchant.getResponseFields()[0]);
                String email = reader.readString(Merchant.getResponseFields()[1]);
                String country = reader.readString(Merchant.getResponseFields()[2]);
                String phone = reader.readString(Merchant.getResponseFields()[3]);
                String lineId = reader.readString(Merchant.getResponseFields()[4]);
                String currencyValue = reader.readString(Merchant.getResponseFields()[5]);
                // Converts only when a string is present, so a missing or null currency gives a
                // null enum rather than a fromRawValue call with null.
                Currency currency = currencyValue != null ? Currency.companion.fromRawValue(currencyValue) : null;
                String languageValue = reader.readString(Merchant.getResponseFields()[6]);
                Language language = languageValue != null ? Language.companion.fromRawValue(languageValue) : null;
                String emailSubscribeValue = reader.readString(Merchant.getResponseFields()[7]);
                // emailSubscribe follows the same null-guarded conversion, done inline as the last
                // constructor argument.
                return new Merchant(typename, email, country, phone, lineId, currency, language, emailSubscribeValue != null ? SubscriptionStatus.companion.fromRawValue(emailSubscribeValue) : null);
            }
        }

        /**
         * Shared by map and marshal; like Data.getResponseFields, it returns the live static
         * array.
         */
        public static final ResponseField[] getResponseFields() {
            return responseFields;
        }
    }
}
