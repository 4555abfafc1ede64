/*
 * Defines the startLive GraphQL mutation for an Apollo client. It carries a campaign id and an
 * optional media orientation, turns them into operation variables, and supplies the query text,
 * operation name and a fixed operation id. Responses are read top-down: StartLiveDataMapper hands
 * the reader to Data's parser, which reads liveCampaign through StartLiveCampaignReader, whose
 * parser reads start through StartReader into a Start holding a LiveStatus. Each response class
 * keeps a static RESPONSE_FIELDS array that its parser and marshaller index by position, and each
 * marshaller writes those same fields back through a ResponseWriter.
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
import com.ralvozo.koolive.enums.LiveStatus;
import com.ralvozo.koolive.enums.Orientation;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StartLiveMutation implements Mutation {
    /**
     * Minified once at class load; the selection here must match the RESPONSE_FIELDS arrays below,
     * because the parsers read exactly those names, including __typename at both nested levels.
     */
    private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation startLive($id: String!, $mediaOrientation: MediaOrientation) {\n" +
            "  liveCampaign {\n" +
            "    __typename\n" +
            "    start(input: {id: $id, mediaOrientation: $mediaOrientation}) {\n" +
            "      __typename\n" +
            "      status\n" +
            "    }\n" +
            "  }\n" +
            "}");

    private static final OperationName OPERATION_NAME = StartLiveOperationName.INSTANCE;

    private final String id;
    /**
     * Input separates a value that was never set from one set to null, and the variables below
     * depend on that distinction.
     */
    private final Input<Orientation> mediaOrientation;
    /**
     * Built once per instance in the constructor and marked transient, so Java serialization skips
     * it; its inner classes read id and mediaOrientation through this instance's getters.
     */
    private final transient Operation.Variables variables;

    /**
     * No argument is checked here: a null id is stored and sent as given, and a null
     * mediaOrientation makes marshal and valueMap throw NullPointerException when they read its
     * defined flag.
     */
    public StartLiveMutation(String id, Input<Orientation> mediaOrientation) {
        this.id = id;
        this.mediaOrientation = mediaOrientation;
        this.variables = new Operation.Variables() {
            @Override
            public InputFieldMarshaller marshaller() {
                return new InputFieldMarshaller() {
                    @Override
                    public final void marshal(InputFieldWriter writer) throws IOException {
                        // id is written on every call, matching its non-null declaration in the
                        // query.
                        writer.writeString("id", StartLiveMutation.this.getId());
                        // mediaOrientation is only written when the input was explicitly set
                        if (StartLiveMutation.this.getMediaOrientation().defined) {
                            Orientation orientation = StartLiveMutation.this.getMediaOrientation().value;
                            // The enum is sent as its raw string value; a defined Input that holds
                            // null writes an explicit null instead of leaving the field out.
                            writer.writeString("mediaOrientation", orientation != null ? orientation.getRawValue() : null);
                        }
                    }
                };
            }

            @Override
            public Map<String, Object> valueMap() {
                // LinkedHashMap keeps id ahead of mediaOrientation, the same order marshal writes
                // them in.
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("id", StartLiveMutation.this.getId());
                if (StartLiveMutation.this.getMediaOrientation().defined) {
                    // Unlike marshal, this map stores the Orientation constant itself rather than
                    // its raw string value.
                    map.put("mediaOrientation", StartLiveMutation.this.getMediaOrientation().value);
                }
                return map;
            }
        };
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // A fixed identifier string that is the same for every instance, whatever the variables
        // are.
        return "e040415683f991892e9a428ba205caac268b88edc8d82fd3050e1aa1d59c0b28";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // The mapper holds no state, so one shared instance serves every response.
        return StartLiveDataMapper.INSTANCE;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Object wrapData(Operation.Data operationData) {
        // The cast throws ClassCastException for any Operation.Data that is not this mutation's
        // Data; the overload it calls returns its argument, so the same object is returned.
        Data data = (Data) operationData;
        wrapData(data);
        return data;
    }

    @Override
    public boolean equals(Object other) {
        // Reference equality returns true straight away; otherwise id and mediaOrientation must
        // both match under null-safe comparison, so two mutations built from equal arguments are
        // equal.
        if (this != other) {
            if (other instanceof StartLiveMutation) {
                StartLiveMutation mutation = (StartLiveMutation) other;
                if (Intrinsics.areEqual(id, mutation.id) && Intrinsics.areEqual(mediaOrientation, mutation.mediaOrientation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    public final String getId() {
        return id;
    }

    public final Input<Orientation> getMediaOrientation() {
        return mediaOrientation;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // The result is 31 * hash(id) + hash(mediaOrientation), with a null field counting as 0;
        // for example, a null id and a null mediaOrientation give 0.
        int result = (id != null ? id.hashCode() : 0) * 31;
        Input<Orientation> mediaOrientation = this.mediaOrientation;
        return result + (mediaOrientation != null ? mediaOrientation.hashCode() : 0);
    }

    /**
     * Returns its argument unchanged; the interface wrapData above calls this after its cast.
     */
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public String toString() {
        return "StartLiveMutation(id=" + id + ", mediaOrientation=" + mediaOrientation + ")";
    }

    /**
     * Result of the start field: the server-reported __typename and a status that may be null.
     */
    public static final class Start {
        public static final StartParser Companion = new StartParser();

        /**
         * Order matters: the marshaller and StartParser use index 0 for __typename and index 1 for
         * status. The boolean marks __typename as required and status as optional.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, true, null)
        };

        private final String __typename;
        private final LiveStatus status;

        public Start(String __typename, LiveStatus status) {
            this.__typename = __typename;
            this.status = status;
        }

        public static final ResponseField[] getResponseFields() {
            return RESPONSE_FIELDS;
        }

        public final LiveStatus getStatus() {
            return status;
        }

        public final String get__typename() {
            return __typename;
        }

        /**
         * Writes both fields in RESPONSE_FIELDS order. status is written as its raw string, or
         * null when absent, which is the form StartParser reads back.
         */
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    writer.writeString(Start.getResponseFields()[0], Start.this.get__typename());
                    ResponseField field = Start.getResponseFields()[1];
                    LiveStatus liveStatus = Start.this.getStatus();
                    writer.writeString(field, liveStatus != null ? liveStatus.getRawValue() : null);
                }
            };
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Start) {
                    Start start = (Start) other;
                    if (Intrinsics.areEqual(__typename, start.__typename) && Intrinsics.areEqual(status, start.status)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String __typename = this.__typename;
            // Uses the same 31-multiplier combination as the mutation's hashCode, with null fields
            // counting as 0.
            int result = (__typename != null ? __typename.hashCode() : 0) * 31;
            LiveStatus status = this.status;
            return result + (status != null ? status.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Start(__typename=" + __typename + ", status=" + status + ")";
        }

        /**
         * Its constructor is private, so Start.Companion is the only instance; StartReader
         * delegates to it.
         */
        public static final class StartParser {
            private StartParser() {}

            public final Start parse(ResponseReader reader) {
                // Fields are read at the same indexes the marshaller writes to.
                String __typename = reader.readString(Start.getResponseFields()[0]);
                String rawStatus = reader.readString(Start.getResponseFields()[1]);
                // A null status stays null. A non-null string goes through fromRawValue, so a value
                // unknown to this client is mapped by LiveStatus rather than by this parser.
                LiveStatus status = rawStatus != null ? LiveStatus.companion.fromRawValue(rawStatus) : null;
                return new Start(__typename, status);
            }
        }
    }

    /**
     * Wraps the liveCampaign object; its start field is where the mutation's input arguments are
     * applied.
     */
    public static final class LiveCampaign {
        public static final LiveCampaignParser Companion = new LiveCampaignParser();

        /**
         * The argument map for start mirrors start(input: {id: $id, mediaOrientation:
         * $mediaOrientation}) in the query. Each entry of kind Variable names the operation
         * variable it is bound to, so the field's arguments resolve to this mutation's id and
         * mediaOrientation. start is marked optional.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("start", "start",
                        MapsKt.mapOf(TuplesKt.to("input",
                        MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "id"))),
                        TuplesKt.to("mediaOrientation", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "mediaOrientation")))))),
                        true, null)
        };

        private final String __typename;
        private final Start start;

        public LiveCampaign(String __typename, Start start) {
            this.__typename = __typename;
            this.start = start;
        }

        public static final ResponseField[] getResponseFields() {
            return RESPONSE_FIELDS;
        }

        public final Start getStart() {
            return start;
        }

        public final String get__typename() {
            return __typename;
        }

        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    writer.writeString(LiveCampaign.getResponseFields()[0], LiveCampaign.this.get__typename());
                    ResponseField field = LiveCampaign.getResponseFields()[1];
                    Start start = LiveCampaign.this.getStart();
                    // A null start writes a null object and no nested marshaller is called.
                    writer.writeObject(field, start != null ? start.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof LiveCampaign) {
                    LiveCampaign liveCampaign = (LiveCampaign) other;
                    if (Intrinsics.areEqual(__typename, liveCampaign.__typename) && Intrinsics.areEqual(start, liveCampaign.start)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String __typename = this.__typename;
            int result = (__typename != null ? __typename.hashCode() : 0) * 31;
            Start start = this.start;
            return result + (start != null ? start.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "LiveCampaign(__typename=" + __typename + ", start=" + start + ")";
        }

        public static final class LiveCampaignParser {
            private LiveCampaignParser() {}

            public final LiveCampaign parse(ResponseReader reader) {
                String __typename = reader.readString(LiveCampaign.getResponseFields()[0]);
                // StartReader hands off to Start.Companion; the cast is needed because
                // StartReader.INSTANCE has a raw type, so readObject returns Object here.
                Start start = (Start) reader.readObject(LiveCampaign.getResponseFields()[1], StartReader.INSTANCE);
                return new LiveCampaign(__typename, start);
            }
        }
    }

    /**
     * Top-level result of the mutation. It holds only the optional liveCampaign object and is what
     * responseFieldMapper produces.
     */
    public static final class Data implements Operation.Data {
        public static final DataParser Companion = new DataParser();

        /**
         * There is a single field, so the marshaller and DataParser both use index 0; it is
         * optional, so liveCampaign may be null.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("liveCampaign", "liveCampaign", null, true, null)
        };

        private final LiveCampaign liveCampaign;

        public Data(LiveCampaign liveCampaign) {
            this.liveCampaign = liveCampaign;
        }

        public static final ResponseField[] getResponseFields() {
            return RESPONSE_FIELDS;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    ResponseField field = Data.getResponseFields()[0];
                    LiveCampaign liveCampaign = Data.this.getLiveCampaign();
                    writer.writeObject(field, liveCampaign != null ? liveCampaign.marshaller() : null);
                }
            };
        }

        public final LiveCampaign getLiveCampaign() {
            return liveCampaign;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Data) {
                    Data data = (Data) other;
                    if (Intrinsics.areEqual(liveCampaign, data.liveCampaign)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            LiveCampaign liveCampaign = this.liveCampaign;
            // With one field the hash is that field's hash, or 0 when liveCampaign is null.
            return liveCampaign != null ? liveCampaign.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Data(liveCampaign=" + liveCampaign + ")";
        }

        /**
         * Data.Companion is the only instance, and StartLiveDataMapper calls parse on it.
         */
        public static final class DataParser {
            private DataParser() {}

            public final Data parse(ResponseReader reader) {
                // Reads the nested object through StartLiveCampaignReader, which delegates to
                // LiveCampaign.Companion.
                LiveCampaign liveCampaign = (LiveCampaign) reader.readObject(Data.getResponseFields()[0], StartLiveCampaignReader.INSTANCE);
                return new Data(liveCampaign);
            }
        }
    }
}
