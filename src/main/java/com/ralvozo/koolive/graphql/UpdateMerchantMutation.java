/*
 * Defines the updateMerchant GraphQL mutation as an Apollo operation. The constructor takes seven
 * optional inputs and builds a Variables object that sends only the defined ones; the query
 * document, operation name and id are fixed. A reply is parsed through responseFieldMapper: the
 * reader goes to Data.Companion, which reads the nested object through UpdateMerchantReader into
 * UpdateMerchant.Companion. Data and UpdateMerchant each keep a static RESPONSE_FIELDS table, and
 * the indices in that table are shared by their marshaller (writing out) and their Companion map
 * (reading in), so both must follow the same order.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.Input;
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
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.ralvozo.koolive.enums.Currency;
import com.ralvozo.koolive.enums.Language;
import com.ralvozo.koolive.enums.SubscriptionStatus;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateMerchantMutation implements Mutation {
   /**
    * Minified once, when the class loads, so queryDocument returns the same compact string on
    * every call. Each $variable declared here must match a key written by the Variables marshaller
    * below, and the selected fields must match UpdateMerchant.RESPONSE_FIELDS.
    */
   private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateMerchant($email: String, $country: String, $phone: String, $lineId: String, $currency: CurrencyType, $language: LanguageType, $emailSubscribe: EmailSubscribeStatus) {\n  updateMerchant(input: {email: $email, country: $country, phone: $phone, lineId: $lineId, currency: $currency, language: $language, emailSubscribe: $emailSubscribe}) {\n    __typename\n    email\n    country\n    phone\n    lineId\n    currency\n    language\n    emailSubscribe\n  }\n}");
   /**
    * Shared singleton whose name() is "updateMerchant".
    */
   private static final OperationName OPERATION_NAME = UpdateMerchantOperationName.INSTANCE;
   /**
    * Each input is an Apollo Input: defined with a value, defined as null, or not defined at all.
    * Only defined inputs reach the request.
    */
   private final Input<String> email;
   private final Input<String> country;
   private final Input<String> phone;
   private final Input<String> lineId;
   private final Input<Currency> currency;
   private final Input<Language> language;
   private final Input<SubscriptionStatus> emailSubscribe;
   /**
    * Transient, so Java serialization leaves it out. It is built in the constructor and reads the
    * inputs through the getters on each call, not once here.
    */
   private final transient Operation.Variables variables;

   public UpdateMerchantMutation(Input<String> email, Input<String> country, Input<String> phone, Input<String> lineId, Input<Currency> currency, Input<Language> language, Input<SubscriptionStatus> emailSubscribe) {
      this.email = email;
      this.country = country;
      this.phone = phone;
      this.lineId = lineId;
      this.currency = currency;
      this.language = language;
      this.emailSubscribe = emailSubscribe;
      // The anonymous Variables keeps a reference to this mutation and reads the final fields when
      // it is asked, so it always reflects the inputs given to this constructor.
      this.variables = new Operation.Variables() {
         @Override
         public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
               // Only inputs that were explicitly defined are written.
               @Override
               public final void marshal(InputFieldWriter writer) throws java.io.IOException {
                  // A defined input whose value is null still writes the key with a null value. An
                  // input that is not defined leaves the key out entirely.
                  if (UpdateMerchantMutation.this.getEmail().defined) {
                     writer.writeString("email", UpdateMerchantMutation.this.getEmail().value);
                  }

                  if (UpdateMerchantMutation.this.getCountry().defined) {
                     writer.writeString("country", UpdateMerchantMutation.this.getCountry().value);
                  }

                  if (UpdateMerchantMutation.this.getPhone().defined) {
                     writer.writeString("phone", UpdateMerchantMutation.this.getPhone().value);
                  }

                  if (UpdateMerchantMutation.this.getLineId().defined) {
                     writer.writeString("lineId", UpdateMerchantMutation.this.getLineId().value);
                  }

                  if (UpdateMerchantMutation.this.getCurrency().defined) {
                     // Enums are sent as their raw GraphQL string through getRawValue. A defined
                     // null writes null, so the key is still present.
                     Currency currencyValue = UpdateMerchantMutation.this.getCurrency().value;
                     writer.writeString("currency", currencyValue != null ? currencyValue.getRawValue() : null);
                  }

                  if (UpdateMerchantMutation.this.getLanguage().defined) {
                     Language languageValue = UpdateMerchantMutation.this.getLanguage().value;
                     writer.writeString("language", languageValue != null ? languageValue.getRawValue() : null);
                  }

                  if (UpdateMerchantMutation.this.getEmailSubscribe().defined) {
                     // Same rule as currency and language, written with an if/else: a defined null
                     // writes the key with a null raw value.
                     SubscriptionStatus subscription = UpdateMerchantMutation.this.getEmailSubscribe().value;
                     String rawValue;
                     if (subscription != null) {
                        rawValue = subscription.getRawValue();
                     } else {
                        rawValue = null;
                     }

                     writer.writeString("emailSubscribe", rawValue);
                  }

               }
            };
         }

         @Override
         public Map<String, Object> valueMap() {
            // A LinkedHashMap keeps insertion order, so keys appear as email, country, phone,
            // lineId, currency, language, emailSubscribe, with undefined ones skipped. Unlike
            // marshal, enum values stay as enum objects here rather than raw strings. For example,
            // if only phone is defined as "555" and currency is defined as null, the map is
            // {phone=555, currency=null}.
            LinkedHashMap<String, Object> valueMap = new LinkedHashMap<>();
            if (UpdateMerchantMutation.this.getEmail().defined) {
               valueMap.put("email", UpdateMerchantMutation.this.getEmail().value);
            }

            if (UpdateMerchantMutation.this.getCountry().defined) {
               valueMap.put("country", UpdateMerchantMutation.this.getCountry().value);
            }

            if (UpdateMerchantMutation.this.getPhone().defined) {
               valueMap.put("phone", UpdateMerchantMutation.this.getPhone().value);
            }

            if (UpdateMerchantMutation.this.getLineId().defined) {
               valueMap.put("lineId", UpdateMerchantMutation.this.getLineId().value);
            }

            if (UpdateMerchantMutation.this.getCurrency().defined) {
               valueMap.put("currency", UpdateMerchantMutation.this.getCurrency().value);
            }

            if (UpdateMerchantMutation.this.getLanguage().defined) {
               valueMap.put("language", UpdateMerchantMutation.this.getLanguage().value);
            }

            if (UpdateMerchantMutation.this.getEmailSubscribe().defined) {
               valueMap.put("emailSubscribe", UpdateMerchantMutation.this.getEmailSubscribe().value);
            }

            return valueMap;
         }
      };
   }

   @Override
   public OperationName name() {
      return OPERATION_NAME;
   }

   @Override
   public String operationId() {
      // Fixed string returned as is. It does not depend on the inputs, so every instance reports
      // the same id.
      return "7549767bb8908495f7a3393ad50552dad5f231eee879e511336df8ad4e2da08f";
   }

   @Override
   public ResponseFieldMapper<UpdateMerchantMutation.Data> responseFieldMapper() {
      // Stateless shared mapper; it delegates to Data.Companion.map.
      return UpdateMerchantDataMapper.INSTANCE;
   }

   @Override
   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   @Override
   public Object wrapData(Operation.Data data) {
      // Interface bridge. The cast throws ClassCastException for any other Data type. The typed
      // overload returns its argument unchanged, so the same object is returned here.
      UpdateMerchantMutation.Data typedData = (UpdateMerchantMutation.Data)data;
      wrapData(typedData);
      return typedData;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Equal when all seven Input fields match under the null-safe Intrinsics.areEqual. The
      // variables object is not compared, because it is derived from these same fields.
      if (this != other) {
         if (other instanceof UpdateMerchantMutation) {
            UpdateMerchantMutation mutation = (UpdateMerchantMutation)other;
            if (Intrinsics.areEqual(this.email, mutation.email) && Intrinsics.areEqual(this.country, mutation.country) && Intrinsics.areEqual(this.phone, mutation.phone) && Intrinsics.areEqual(this.lineId, mutation.lineId) && Intrinsics.areEqual(this.currency, mutation.currency) && Intrinsics.areEqual(this.language, mutation.language) && Intrinsics.areEqual(this.emailSubscribe, mutation.emailSubscribe)) {
               return true;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public Operation.Variables variables() {
      return this.variables;
   }

   public final Input<String> getCountry() {
      return this.country;
   }

   public final Input<Currency> getCurrency() {
      return this.currency;
   }

   @Override
   public int hashCode() {
      // A null field counts as 0.
      int emailHash = this.email != null ? this.email.hashCode() : 0;
      int countryHash = this.country != null ? this.country.hashCode() : 0;
      int phoneHash = this.phone != null ? this.phone.hashCode() : 0;
      int lineIdHash = this.lineId != null ? this.lineId.hashCode() : 0;
      int currencyHash = this.currency != null ? this.currency.hashCode() : 0;
      int languageHash = this.language != null ? this.language.hashCode() : 0;
      int emailSubscribeHash = this.emailSubscribe != null ? this.emailSubscribe.hashCode() : 0;
      // Each step multiplies by 31 in int arithmetic, which wraps on overflow. For example, if
      // email hashes to 1 and every other field hashes to 0, the result is 31^6 = 887503681.
      return (((((emailHash * 31 + countryHash) * 31 + phoneHash) * 31 + lineIdHash) * 31 + currencyHash) * 31 + languageHash) * 31 + emailSubscribeHash;
   }

   public final Input<String> getEmail() {
      return this.email;
   }

   public final Input<SubscriptionStatus> getEmailSubscribe() {
      return this.emailSubscribe;
   }

   public final Input<Language> getLanguage() {
      return this.language;
   }

   public final Input<String> getLineId() {
      return this.lineId;
   }

   public final Input<String> getPhone() {
      return this.phone;
   }

   /**
    * Typed overload that returns the data unchanged; the Operation.Data bridge above calls it.
    */
   public UpdateMerchantMutation.Data wrapData(UpdateMerchantMutation.Data data) {
      return data;
   }

   @Override
   public String toString() {
      // Lists the seven inputs in declaration order, using each Input's own toString.
      StringBuilder builder = new StringBuilder();
      builder.append("UpdateMerchantMutation(email=");
      builder.append(this.email);
      builder.append(", country=");
      builder.append(this.country);
      builder.append(", phone=");
      builder.append(this.phone);
      builder.append(", lineId=");
      builder.append(this.lineId);
      builder.append(", currency=");
      builder.append(this.currency);
      builder.append(", language=");
      builder.append(this.language);
      builder.append(", emailSubscribe=");
      builder.append(this.emailSubscribe);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Root of the response. It holds the single updateMerchant object, which is null when the reply
    * gives null for that field, since the field is declared optional.
    */
   public static final class Data implements Operation.Data {
      /**
       * Singleton that UpdateMerchantDataMapper uses to parse a reply into Data.
       */
      public static final UpdateMerchantMutation.Data.Companion Companion = new UpdateMerchantMutation.Data.Companion();
      private static final ResponseField[] RESPONSE_FIELDS;
      private final UpdateMerchantMutation.UpdateMerchant updateMerchant;

      static {
         // Describes the updateMerchant field and its input argument. Each of the seven entries
         // refers to the operation variable of the same name, matching the query document. The
         // true marks the field as optional, so it may be null.
         ResponseField updateMerchantField = ResponseField.forObject("updateMerchant", "updateMerchant", MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("email", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "email"))), TuplesKt.to("country", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "country"))), TuplesKt.to("phone", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "phone"))), TuplesKt.to("lineId", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "lineId"))), TuplesKt.to("currency", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "currency"))), TuplesKt.to("language", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "language"))), TuplesKt.to("emailSubscribe", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "emailSubscribe")))))), true, null);
         // Index 0 is read by Companion.map and written by the marshaller; both must use the same
         // entry.
         RESPONSE_FIELDS = new ResponseField[]{updateMerchantField};
      }

      public Data(UpdateMerchantMutation.UpdateMerchant updateMerchant) {
         this.updateMerchant = updateMerchant;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public final void marshal(ResponseWriter writer) {
               // Writes the nested object through its own marshaller, or null when it is absent,
               // using the same field description that reading uses.
               ResponseField field = RESPONSE_FIELDS[0];
               UpdateMerchantMutation.UpdateMerchant updateMerchant = UpdateMerchantMutation.Data.this.getUpdateMerchant();
               writer.writeObject(field, updateMerchant != null ? updateMerchant.marshaller() : null);
            }
         };
      }

      public final UpdateMerchantMutation.UpdateMerchant getUpdateMerchant() {
         return this.updateMerchant;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         if (this != other) {
            if (other instanceof UpdateMerchantMutation.Data) {
               UpdateMerchantMutation.Data data = (UpdateMerchantMutation.Data)other;
               // Equality depends only on the nested object, compared null-safely.
               if (Intrinsics.areEqual(this.updateMerchant, data.updateMerchant)) {
                  return true;
               }
            }

            result = false;
         } else {
            result = true;
         }

         return result;
      }

      @Override
      public int hashCode() {
         UpdateMerchantMutation.UpdateMerchant updateMerchant = this.updateMerchant;
         int hash;
         // A null object hashes to 0; otherwise Data hashes the same as its UpdateMerchant.
         if (updateMerchant != null) {
            hash = updateMerchant.hashCode();
         } else {
            hash = 0;
         }

         return hash;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Data(updateMerchant=");
         builder.append(this.updateMerchant);
         builder.append(")");
         return builder.toString();
      }

      public static final class Companion {
         private Companion() {
         }

         /**
          * Reads the single nested object; UpdateMerchantReader turns it into an UpdateMerchant, and a null
          * value stays null.
          */
         public final UpdateMerchantMutation.Data map(ResponseReader reader) {
            UpdateMerchantMutation.UpdateMerchant updateMerchant = reader.readObject(RESPONSE_FIELDS[0], UpdateMerchantReader.INSTANCE);
            return new UpdateMerchantMutation.Data(updateMerchant);
         }
      }
   }

   /**
    * Merchant values from the reply plus __typename, with the enum fields already converted from
    * their raw strings.
    */
   public static final class UpdateMerchant {
      public static final UpdateMerchantMutation.UpdateMerchant.Companion Companion = new UpdateMerchantMutation.UpdateMerchant.Companion();
      private static final ResponseField[] RESPONSE_FIELDS;
      private final String __typename;
      private final String email;
      private final String country;
      private final String phone;
      private final String lineId;
      private final Currency currency;
      private final Language language;
      private final SubscriptionStatus emailSubscribe;

      static {
         // __typename is the only field passed false, making it non-optional; every other field
         // passes true and may be null.
         ResponseField typenameField = ResponseField.forString("__typename", "__typename", null, false, null);
         ResponseField emailField = ResponseField.forString("email", "email", null, true, null);
         ResponseField countryField = ResponseField.forString("country", "country", null, true, null);
         ResponseField phoneField = ResponseField.forString("phone", "phone", null, true, null);
         ResponseField lineIdField = ResponseField.forString("lineId", "lineId", null, true, null);
         ResponseField currencyField = ResponseField.forEnum("currency", "currency", null, true, null);
         ResponseField languageField = ResponseField.forEnum("language", "language", null, true, null);
         ResponseField emailSubscribeField = ResponseField.forEnum("emailSubscribe", "emailSubscribe", null, true, null);
         // Indices 0 to 7 are used by both marshaller and Companion.map. Reordering this array
         // without changing both would swap fields.
         RESPONSE_FIELDS = new ResponseField[]{typenameField, emailField, countryField, phoneField, lineIdField, currencyField, languageField, emailSubscribeField};
      }

      public UpdateMerchant(String __typename, String email, String country, String phone, String lineId, Currency currency, Language language, SubscriptionStatus emailSubscribe) {
         this.__typename = __typename;
         this.email = email;
         this.country = country;
         this.phone = phone;
         this.lineId = lineId;
         this.currency = currency;
         this.language = language;
         this.emailSubscribe = emailSubscribe;
      }

      public final String getCountry() {
         return this.country;
      }

      public final Currency getCurrency() {
         return this.currency;
      }

      public final String getEmail() {
         return this.email;
      }

      public final SubscriptionStatus getEmailSubscribe() {
         return this.emailSubscribe;
      }

      @Override
      public boolean equals(Object other) {
         boolean result;
         if (this != other) {
            if (other instanceof UpdateMerchantMutation.UpdateMerchant) {
               UpdateMerchantMutation.UpdateMerchant updateMerchant = (UpdateMerchantMutation.UpdateMerchant)other;
               // Compares all eight fields null-safely, __typename included.
               if (Intrinsics.areEqual(this.__typename, updateMerchant.__typename) && Intrinsics.areEqual(this.email, updateMerchant.email) && Intrinsics.areEqual(this.country, updateMerchant.country) && Intrinsics.areEqual(this.phone, updateMerchant.phone) && Intrinsics.areEqual(this.lineId, updateMerchant.lineId) && Intrinsics.areEqual(this.currency, updateMerchant.currency) && Intrinsics.areEqual(this.language, updateMerchant.language) && Intrinsics.areEqual(this.emailSubscribe, updateMerchant.emailSubscribe)) {
                  return true;
               }
            }

            result = false;
         } else {
            result = true;
         }

         return result;
      }

      public final Language getLanguage() {
         return this.language;
      }

      public final String getLineId() {
         return this.lineId;
      }

      public final String getPhone() {
         return this.phone;
      }

      @Override
      public int hashCode() {
         int typenameHash = this.__typename != null ? this.__typename.hashCode() : 0;
         int emailHash = this.email != null ? this.email.hashCode() : 0;
         int countryHash = this.country != null ? this.country.hashCode() : 0;
         int phoneHash = this.phone != null ? this.phone.hashCode() : 0;
         int lineIdHash = this.lineId != null ? this.lineId.hashCode() : 0;
         int currencyHash = this.currency != null ? this.currency.hashCode() : 0;
         int languageHash = this.language != null ? this.language.hashCode() : 0;
         int emailSubscribeHash = this.emailSubscribe != null ? this.emailSubscribe.hashCode() : 0;
         // With eight fields, typenameHash is multiplied by 31 seven times. Int arithmetic wraps
         // on overflow, and that does not affect use as a hash code.
         return ((((((typenameHash * 31 + emailHash) * 31 + countryHash) * 31 + phoneHash) * 31 + lineIdHash) * 31 + currencyHash) * 31 + languageHash) * 31 + emailSubscribeHash;
      }

      public final String get__typename() {
         return this.__typename;
      }

      public final ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public final void marshal(ResponseWriter writer) {
               // Writes the fields in RESPONSE_FIELDS order. Enums go out as their raw string and
               // null stays null, mirroring how Companion.map reads them back.
               writer.writeString(RESPONSE_FIELDS[0], UpdateMerchantMutation.UpdateMerchant.this.get__typename());
               writer.writeString(RESPONSE_FIELDS[1], UpdateMerchantMutation.UpdateMerchant.this.getEmail());
               writer.writeString(RESPONSE_FIELDS[2], UpdateMerchantMutation.UpdateMerchant.this.getCountry());
               writer.writeString(RESPONSE_FIELDS[3], UpdateMerchantMutation.UpdateMerchant.this.getPhone());
               writer.writeString(RESPONSE_FIELDS[4], UpdateMerchantMutation.UpdateMerchant.this.getLineId());
               ResponseField field = RESPONSE_FIELDS[5];
               Currency currency = UpdateMerchantMutation.UpdateMerchant.this.getCurrency();
               // rawValue is reused for all three enum fields; each branch sets it before its
               // write.
               String rawValue;
               if (currency != null) {
                  rawValue = currency.getRawValue();
               } else {
                  rawValue = null;
               }

               writer.writeString(field, rawValue);
               field = RESPONSE_FIELDS[6];
               Language language = UpdateMerchantMutation.UpdateMerchant.this.getLanguage();
               if (language != null) {
                  rawValue = language.getRawValue();
               } else {
                  rawValue = null;
               }

               writer.writeString(field, rawValue);
               field = RESPONSE_FIELDS[7];
               SubscriptionStatus emailSubscribe = UpdateMerchantMutation.UpdateMerchant.this.getEmailSubscribe();
               if (emailSubscribe != null) {
                  rawValue = emailSubscribe.getRawValue();
               } else {
                  rawValue = null;
               }

               writer.writeString(field, rawValue);
            }
         };
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("UpdateMerchant(__typename=");
         builder.append(this.__typename);
         builder.append(", email=");
         builder.append(this.email);
         builder.append(", country=");
         builder.append(this.country);
         builder.append(", phone=");
         builder.append(this.phone);
         builder.append(", lineId=");
         builder.append(this.lineId);
         builder.append(", currency=");
         builder.append(this.currency);
         builder.append(", language=");
         builder.append(this.language);
         builder.append(", emailSubscribe=");
         builder.append(this.emailSubscribe);
         builder.append(")");
         return builder.toString();
      }

      public static final class Companion {
         private Companion() {
         }

         /**
          * Reads indices 0 to 4 as plain strings, then each enum field as a string converted by
          * its fromRawValue. A null raw value stays null, so fromRawValue is never called with
          * null.
          */
         public final UpdateMerchantMutation.UpdateMerchant map(ResponseReader reader) {
            String typename = reader.readString(RESPONSE_FIELDS[0]);
            String email = reader.readString(RESPONSE_FIELDS[1]);
            String country = reader.readString(RESPONSE_FIELDS[2]);
            String phone = reader.readString(RESPONSE_FIELDS[3]);
            String lineId = reader.readString(RESPONSE_FIELDS[4]);
            // rawValue is reused for the three enum reads, each reassigned before it is checked.
            String rawValue = reader.readString(RESPONSE_FIELDS[5]);
            Currency currency;
            if (rawValue != null) {
               currency = Currency.companion.fromRawValue(rawValue);
            } else {
               currency = null;
            }

            rawValue = reader.readString(RESPONSE_FIELDS[6]);
            Language language;
            if (rawValue != null) {
               language = Language.companion.fromRawValue(rawValue);
            } else {
               language = null;
            }

            rawValue = reader.readString(RESPONSE_FIELDS[7]);
            SubscriptionStatus emailSubscribe;
            if (rawValue != null) {
               emailSubscribe = SubscriptionStatus.companion.fromRawValue(rawValue);
            } else {
               emailSubscribe = null;
            }

            // Arguments follow the constructor's order, which matches the RESPONSE_FIELDS indices
            // 0 to 7.
            return new UpdateMerchantMutation.UpdateMerchant(typename, email, country, phone, lineId, currency, language, emailSubscribe);
         }
      }
   }
}
