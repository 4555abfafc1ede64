/*
 * Defines the updateTicker GraphQL mutation, which sends an id and ticker text and reads back the
 * campaign's resulting tickerName. The outer class supplies the operation text, name and
 * identifier, and exposes the two variables both as a field marshaller and as a map. Responses are
 * parsed top down: UpdateTickerDataMapper calls Data.Companion.parse, which reads liveCampaign
 * through UpdateTickerLiveCampaignMapper, and LiveCampaign.Companion.parse then reads update with
 * UpdateTickerUpdateMapper. Each response class also has a marshaller that writes its fields back.
 * Each class's static FIELDS array is indexed by both its parse and its marshaller, so entries and
 * indices must stay matched.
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

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateTickerMutation implements Mutation {
    private static final OperationName OPERATION_NAME = UpdateTickerOperationName.INSTANCE;
    /**
     * Minified once when the class loads; the update arguments here must agree with the arguments
     * map in LiveCampaign.FIELDS, which refers to the same variables id and tickerText.
     */
    private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation updateTicker($id: String!, $tickerText: String!) {\n" +
            "  liveCampaign {\n" +
            "    __typename\n" +
            "    update(input: {id: $id, tickerName: $tickerText}) {\n" +
            "      __typename\n" +
            "      tickerName\n" +
            "    }\n" +
            "  }\n" +
            "}");

    private final transient Operation.Variables variables;
    private final String id;
    private final String tickerText;

    /**
     * Both arguments must be non-null; checkNotNullParameter throws before any field is assigned.
     */
    public UpdateTickerMutation(String id, String tickerText) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(tickerText, "tickerText");
        this.id = id;
        this.tickerText = tickerText;
        // Built once per instance; both the marshaller and valueMap read the values through this
        // instance's getters, so the two views always agree.
        this.variables = new Operation.Variables() {
            @Override
            public InputFieldMarshaller marshaller() {
                return new InputFieldMarshaller() {
                    @Override
                    public final void marshal(InputFieldWriter writer) throws java.io.IOException {
                        // Keys match the $id and $tickerText declarations in QUERY_DOCUMENT.
                        writer.writeString("id", UpdateTickerMutation.this.getId());
                        writer.writeString("tickerText", UpdateTickerMutation.this.getTickerText());
                    }
                };
            }

            @Override
            public Map<String, Object> valueMap() {
                // LinkedHashMap keeps insertion order, so the map lists id before tickerText, as
                // the marshaller writes them; each call returns a new map.
                LinkedHashMap<String, Object> valueMap = new LinkedHashMap<String, Object>();
                valueMap.put("id", UpdateTickerMutation.this.getId());
                valueMap.put("tickerText", UpdateTickerMutation.this.getTickerText());
                return valueMap;
            }
        };
    }

    @Override
    public String operationId() {
        // A fixed identifier, returned unchanged for every instance whatever its variables.
        return "bf57988fdb78267dad8ac317e78bf6536f8988e737505fa9d3861bcd8a22636f";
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
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return UpdateTickerDataMapper.INSTANCE;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // The framework hands back its generic data type; the cast holds only because
        // responseFieldMapper() supplies UpdateTickerDataMapper, which builds Data.
        return wrapData((Data) data);
    }

    /**
     * Returns its argument unchanged; the overload above only narrows the type before calling it.
     */
    public Data wrapData(Data data) {
        return data;
    }

    public final String getId() {
        return id;
    }

    public final String getTickerText() {
        return tickerText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof UpdateTickerMutation)) return false;
        UpdateTickerMutation that = (UpdateTickerMutation) o;
        return  Intrinsics.areEqual(id, that.id) &&
                Intrinsics.areEqual(tickerText, that.tickerText);
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(id) + hash(tickerText), with null counting as 0; for id "a" (97) and
        // tickerText "b" (98) that is 97 * 31 + 98 = 3105.
        int result = id != null ? id.hashCode() : 0;
        result = result * 31;
        result = result + (tickerText != null ? tickerText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateTickerMutation(" +
                "id=" + id +
                ", tickerText=" + tickerText +
                ")";
    }

    public static final class Data implements Operation.Data {
        public static final Companion Companion = new Companion();

        /**
         * The single entry is the object field liveCampaign with no arguments, marked optional by
         * the true flag, so it may be null on read and write.
         */
        private static final ResponseField[] FIELDS = new ResponseField[]{
            ResponseField.forObject("liveCampaign", "liveCampaign",
            null, true, null)
        };
        /**
         * Null when the response carries no liveCampaign object.
         */
        private final LiveCampaign liveCampaign;

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Index 0 is the only FIELDS entry; a null liveCampaign is written as a null
                    // object rather than skipped.
                    ResponseField field = Data.getFields()[0];
                    LiveCampaign liveCampaign = Data.this.getLiveCampaign();
                    writer.writeObject(field, liveCampaign != null ? liveCampaign.marshaller() : null);
                }
            };
        }

        public static final ResponseField[] getFields() {
            return FIELDS;
        }

        public final LiveCampaign getLiveCampaign() {
            return liveCampaign;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;
            Data that = (Data) o;
            return Intrinsics.areEqual(liveCampaign, that.liveCampaign);
        }

        @Override
        public int hashCode() {
            return liveCampaign != null ? liveCampaign.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Data(liveCampaign=" + liveCampaign + ")";
        }

        public Data(LiveCampaign liveCampaign) {
            this.liveCampaign = liveCampaign;
        }

        public static final class Companion {
            private Companion() {
            }

            public Data parse(ResponseReader reader) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                // Parsing descends into UpdateTickerLiveCampaignMapper for the nested object and may yield
                // null.
                LiveCampaign liveCampaign = (LiveCampaign) reader.readObject(Data.getFields()[0], UpdateTickerLiveCampaignMapper.INSTANCE);
                return new Data(liveCampaign);
            }
        }
    }

    public static final class LiveCampaign {
        private final String __typename;
        private final Update update;
        public static final Companion Companion = new Companion();
        /**
         * Index 0 is the required __typename; index 1 is the optional update object, whose single
         * input argument is built from two variable references, id from variable id and tickerName
         * from variable tickerText, mirroring the input object in QUERY_DOCUMENT.
         */
        private static final ResponseField[] FIELDS = new ResponseField[]{
            ResponseField.forString("__typename", "__typename",
            null, false, null),
            ResponseField.forObject("update", "update",
                MapsKt.mapOf(
                    TuplesKt.to("input",
                            MapsKt.mapOf(
                                    TuplesKt.to("id",
                                            MapsKt.mapOf(
                                                    TuplesKt.to("kind", "Variable"),
                                                    TuplesKt.to("variableName", "id")
                                            )
                                    ),
                                    TuplesKt.to("tickerName",
                                            MapsKt.mapOf(
                                                    TuplesKt.to("kind", "Variable"),
                                                    TuplesKt.to("variableName", "tickerText")
                                            )
                                    )
                            )
                    )
                ), true, null)
        };

        public final String get__typename() {
            return __typename;
        }

        public final Update getUpdate() {
            return update;
        }

        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LiveCampaign.getFields()[0], LiveCampaign.this.get__typename());
                    // The order follows FIELDS, __typename at index 0 and then update at index 1,
                    // which is written as null when absent.
                    ResponseField field = LiveCampaign.getFields()[1];
                    Update update = LiveCampaign.this.getUpdate();
                    writer.writeObject(field, update != null ? update.marshaller() : null);
                }
            };
        }

        public LiveCampaign(String __typename, Update update) {
            // __typename is required, while update may be null.
            Intrinsics.checkNotNullParameter(__typename, "__typename");
            this.__typename = __typename;
            this.update = update;
        }

        public static final class Companion {
            private Companion() {
            }

            public LiveCampaign parse(ResponseReader reader) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                // readString may return null; a missing __typename then fails in the constructor's
                // non-null check instead of in this method.
                String __typename = reader.readString(LiveCampaign.getFields()[0]);
                Update update = (Update) reader.readObject(LiveCampaign.getFields()[1], UpdateTickerUpdateMapper.INSTANCE);
                return new LiveCampaign(__typename, update);
            }
        }

        @Override
        public String toString() {
            return "LiveCampaign(__typename=" + __typename + ", update=" + update + ")";
        }

        public static ResponseField[] getFields() {
            return FIELDS;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LiveCampaign)) return false;
            LiveCampaign that = (LiveCampaign) o;
            return Intrinsics.areEqual(__typename, that.__typename) &&
                    Intrinsics.areEqual(update, that.update);
        }

        @Override
        public int hashCode() {
            // Same 31-based combination as the outer class, applied to __typename and update, with
            // null counting as 0.
            int result = this.__typename != null ? this.__typename.hashCode() : 0;
            result = result * 31;
            result = result + (this.update != null ? this.update.hashCode() : 0);
            return result;
        }
    }

    public static final class Update {
        private final String __typename;
        private final String tickerName;
        public static final Companion Companion = new Companion();
        /**
         * __typename is declared non-optional and tickerName optional, so of the two only
         * tickerName may be null in a parsed Update.
         */
        private static final ResponseField[] FIELDS = new ResponseField[]{
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("tickerName", "tickerName", null, true, null)
        };

        public final String get__typename() {
            return __typename;
        }

        public final String getTickerName() {
            return tickerName;
        }

        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Update.getFields()[0], Update.this.get__typename());
                    // A null tickerName is written as null.
                    writer.writeString(Update.getFields()[1], Update.this.getTickerName());
                }
            };
        }


        public Update(String __typename, String tickerName) {
            Intrinsics.checkNotNullParameter(__typename, "__typename");
            this.__typename = __typename;
            this.tickerName = tickerName;
        }


        public static final class Companion {

            private Companion() {
            }
            public Update parse(ResponseReader reader) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                String __typename = reader.readString(Update.getFields()[0]);
                String tickerName = reader.readString(Update.getFields()[1]);
                // Runs after both reads, so a missing __typename fails here, before the
                // constructor is reached.
                Intrinsics.checkNotNullExpressionValue(__typename, "__typename");
                return new Update(__typename, tickerName);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Update)) return false;
            Update that = (Update) o;
            return Intrinsics.areEqual(__typename, that.__typename) &&
                    Intrinsics.areEqual(tickerName, that.tickerName);
        }

        @Override
        public int hashCode() {
            // Null fields contribute 0; if both are null the result is 0 * 31 + 0 = 0.
            int result = __typename != null ? __typename.hashCode() : 0;
            result = result * 31;
            result = result + (tickerName != null ? tickerName.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Update(__typename=" + __typename + ", tickerName=" + tickerName + ")";
        }

        public static ResponseField[] getFields() {
            return FIELDS;
        }

    }
}
