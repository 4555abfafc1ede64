/*
 * Defines the stopLive GraphQL mutation: it holds one campaign id and exposes it as the single
 * "id" variable, both through an InputFieldMarshaller and through a value map, alongside the
 * minified query text and the operation name. Server responses are parsed top-down: Data holds an
 * optional LiveCampaign, which holds an optional Finish carrying the __typename and a LiveStatus.
 * Each nested type keeps a RESPONSE_FIELDS table that its Companion.map reads by index and its
 * marshaller writes back by the same index. Equality and hashing are value-based over the fields,
 * and Intrinsics.areEqual treats two nulls as equal.
 */
package com.ralvozo.koolive.graphql;

import java.io.IOException;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import com.ralvozo.koolive.enums.LiveStatus;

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

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GraphQL mutation that finishes the live campaign with the given id.
 */
public final class StopLiveMutation implements Mutation {
    /**
     * Static, so every instance shares the one minified text built in the static block below.
     */
    private static final String QUERY_DOCUMENT;

    private static final OperationName OPERATION_NAME;

    /**
     * The constructor does not check this value, so a null id is stored and handed unchanged to
     * both variable views, and hashCode maps it to 0.
     */
    private final String id;

    /**
     * Built once per instance in the constructor; both the marshaller and valueMap read the id
     * through getId at call time, and because id is final they always report the same value.
     */
    private final transient Operation.Variables variables;

    static {
        // The text is passed through QueryDocumentMinifier.minify before it is stored, and the field names it
        // selects must match the RESPONSE_FIELDS tables of the nested classes, or mapping reads
        // fields the server never sent.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation stopLive($id: String!) {\n"
                + "  liveCampaign {\n"
                + "    __typename\n"
                + "    finish(input: {id: $id}) {\n"
                + "      __typename\n"
                + "      status\n"
                + "    }\n"
                + "  }\n"
                + "}");
        OPERATION_NAME = StopLiveOperationName.INSTANCE;
    }

    public StopLiveMutation(String id) {
        this.id = id;
        variables = new Operation.Variables() {


            @Override
            public InputFieldMarshaller marshaller() {
                return new InputFieldMarshaller() {
                    @Override
                    public final void marshal(InputFieldWriter writer) throws IOException {

                        // The key "id" must match the $id variable declared in QUERY_DOCUMENT and
                        // the "variableName" in LiveCampaign's finish arguments, or the server
                        // receives no value for it.
                        writer.writeString("id", StopLiveMutation.this.getId());
                    }
                };
            }

            @Override
            public Map<String, Object> valueMap() {
                // A new map is built on every call, so a caller that changes the returned map does
                // not affect later calls.
                Map<String, Object> valueMap = new LinkedHashMap<>();
                valueMap.put("id", StopLiveMutation.this.getId());
                return valueMap;
            }
        };
    }

    @Override
    public String operationId() {
        return "eea857b07aa5083f6ffce355f6d31fd707f8870c0cfd0ae2f30c6e69609e8c37";
    }

    public final String getId() {
        return id;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Parsing starts at Data and walks down through StopLiveCampaignMapper and FinishMapper.
        return StopLiveDataMapper.INSTANCE;
    }

    /**
     * Returns its argument unchanged; the Operation.Data overload below casts to Data and passes
     * through here.
     */
    public Data wrapData(Data data) {
        return data;
    }

    // Passes the parsed data through wrapData and returns it unchanged
    @Override
    public Object wrapData(Operation.Data data) {
        // The cast assumes data came from StopLiveDataMapper; any other Operation.Data fails with
        // ClassCastException.
        Data result = (Data) data;
        wrapData(result);
        return result;
    }

    @Override
    public OperationName name() {
        // This is the shared StopLiveOperationName singleton, so name().name() gives "stopLive"
        // for every instance.
        return OPERATION_NAME;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof StopLiveMutation) {
            StopLiveMutation that = (StopLiveMutation) o;
            // Equality depends only on id, so two mutations for the same campaign are equal, and
            // two built with a null id are also equal.
            return Intrinsics.areEqual(id, that.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return (id != null) ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StopLiveMutation(id=" + this.id + ")";
    }


    /**
     * Immutable result of the finish field, holding the type name and the campaign status the
     * server reported.
     */
    public static final class Finish {
        public static final Companion Companion = new Companion();

        private final String typename;

        /**
         * May be null, because the status entry in RESPONSE_FIELDS is declared optional while
         * __typename is not.
         */
        private final LiveStatus status;

        /**
         * @param typename __typename
         * @param status   status
         */
        public Finish(String typename, LiveStatus status) {
            this.typename = typename;
            this.status = status;
        }

        public String getTypename() {
            return typename;
        }

        public LiveStatus getStatus() {
            return status;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public final void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Finish.this.getTypename());
                    // The status is written back as its raw string from getRawValue, the reverse
                    // of fromRawValue in map; a null status is written as null rather than
                    // converted.
                    writer.writeString(RESPONSE_FIELDS[1], Finish.this.getStatus() != null
                            ? Finish.this.getStatus().getRawValue()
                            : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o instanceof Finish) {
                Finish that = (Finish) o;
                return Intrinsics.areEqual(this.typename, that.typename) &&
                        Intrinsics.areEqual(this.status, that.status);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Starting from 0, the result is 31 * h(typename) + h(status); for example, two null
            // fields give 0, and a null typename with status hash 5 gives 5.
            result = 31 * result + ((typename != null) ? typename.hashCode() : 0);
            result = 31 * result + ((status != null) ? status.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Finish(__typename=" + this.typename + ", status=" + this.status + ")";
        }

        /**
         * The private constructor leaves the static Companion field as the only instance, which
         * FinishMapper uses to reach map.
         */
        public static final class Companion {
            private Companion() {
            }

            public final Finish map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                String statusValue = reader.readString(RESPONSE_FIELDS[1]);
                // Raw status text is turned into LiveStatus through fromRawValue; an absent field
                // stays null instead of being converted.
                LiveStatus status = (statusValue != null) ? LiveStatus.companion.fromRawValue(statusValue) : null;
                return new Finish(typename, status);
            }
        }

        /**
         * The order is relied on by index: map and marshaller both use 0 for __typename and 1 for
         * status, so reordering the entries would swap the two values.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, true, null)
        };
    }

    /**
     * Immutable value for the liveCampaign field; it wraps the finish result together with its own
     * __typename.
     */
    public static final class LiveCampaign {
        public static final Companion Companion = new Companion();

        private final String typename;

        private final Finish finish;

        /**
         * @param typename __typename
         * @param finish   finish
         */
        public LiveCampaign(String typename, Finish finish) {
            this.typename = typename;
            this.finish = finish;
        }

        public String getTypename() {
            return typename;
        }

        public Finish getFinish() {
            return finish;
        }

        public ResponseFieldMarshaller marshaller() {
            return
                    new ResponseFieldMarshaller() {
                        @Override
                        public final void marshal(ResponseWriter writer) {
                            writer.writeString(RESPONSE_FIELDS[0], LiveCampaign.this.getTypename());
                            // The nested Finish is written through its own marshaller, so
                            // serialization descends in the same shape as parsing; a null finish
                            // is written as null.
                            writer.writeObject(RESPONSE_FIELDS[1], LiveCampaign.this.getFinish() != null
                                    ? LiveCampaign.this.getFinish().marshaller()
                                    : null);
                        }
                    };
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o instanceof LiveCampaign) {
                LiveCampaign that = (LiveCampaign) o;
                return Intrinsics.areEqual(this.typename, that.typename) &&
                        Intrinsics.areEqual(this.finish, that.finish);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The result equals 31 * h(typename) + h(finish), where the finish hash itself
            // combines its typename and status.
            result = 31 * result + ((typename != null) ? typename.hashCode() : 0);
            result = 31 * result + ((finish != null) ? finish.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "LiveCampaign(__typename=" + this.typename + ", finish=" + this.finish + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final LiveCampaign map(ResponseReader reader) {
                String typename = reader.readString(RESPONSE_FIELDS[0]);
                // readObject hands the nested object to FinishMapper; the cast relies on that mapper
                // returning Finish.
                Finish finish = (Finish) reader.readObject(RESPONSE_FIELDS[1], FinishMapper.INSTANCE);
                return new LiveCampaign(typename, finish);
            }
        }

        /**
         * Index 0 is __typename and index 1 is finish, matching the reads in map and the writes in
         * marshaller.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("finish", "finish", MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "id")))))), true, null)
        };
    }

    /**
     * Root of the parsed response, returned to the caller through wrapData; it holds only the
     * optional liveCampaign object.
     */
    public static final class Data implements Operation.Data {
        public static final Companion Companion = new Companion();

        private final LiveCampaign liveCampaign;

        /**
         * @param liveCampaign liveCampaign
         */
        public Data(LiveCampaign liveCampaign) {
            this.liveCampaign = liveCampaign;
        }

        public LiveCampaign getLiveCampaign() {
            return liveCampaign;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return
                    new ResponseFieldMarshaller() {
                        @Override
                        public final void marshal(ResponseWriter writer) {
                            // A null liveCampaign is written as null; otherwise the write descends
                            // into LiveCampaign and then Finish.
                            writer.writeObject(RESPONSE_FIELDS[0], Data.this.getLiveCampaign() != null
                                    ? Data.this.getLiveCampaign().marshaller()
                                    : null);
                        }
                    };
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equality delegates to LiveCampaign.equals, which in turn compares Finish, so two
                // Data values are equal only when the whole parsed tree matches.
                return Intrinsics.areEqual(this.liveCampaign, that.liveCampaign);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With a single field the result is 31 * 0 + h, which is just the liveCampaign hash,
            // or 0 when it is null.
            result = 31 * result + ((liveCampaign != null) ? liveCampaign.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Data(liveCampaign=" + this.liveCampaign + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final Data map(ResponseReader reader) {
                // The nested object is read through StopLiveCampaignMapper; a missing field gives a
                // null liveCampaign.
                LiveCampaign liveCampaign = (LiveCampaign) reader.readObject(RESPONSE_FIELDS[0], StopLiveCampaignMapper.INSTANCE);
                return new Data(liveCampaign);
            }
        }

        /**
         * liveCampaign is declared optional and has no arguments, so map may return a Data whose
         * getLiveCampaign is null.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("liveCampaign", "liveCampaign", null, true, null)
        };
    }
}
