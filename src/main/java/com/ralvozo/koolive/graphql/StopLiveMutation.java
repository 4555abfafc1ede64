package com.ralvozo.koolive.graphql;

import com.ralvozo.koolive.enums.LiveStatus;

import d.a.a.h.d_2;
import d.a.a.h.e_2;
import d.a.a.h.g_2;
import d.a.a.h.h_2;
import d.a.a.h.i_2;
import d.a.a.h.l_2;
import d.a.a.h.m_2;
import d.a.a.h.n;
import d.a.a.h.o;
import d.a.a.h.p;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GraphQL mutation that finishes the live campaign with the given id.
 */
public final class StopLiveMutation implements g_2 {
    private static final String QUERY_DOCUMENT;

    private static final i_2 OPERATION_NAME;

    private final String id;

    private final transient h_2.b_2 variables;

    static {
        // The text is passed through d.a.a.m.d_2.a before it is stored, and the field names it
        // selects must match the RESPONSE_FIELDS tables of the nested classes, or mapping reads
        // fields the server never sent.
        QUERY_DOCUMENT = d.a.a.m.d_2.a("mutation stopLive($id: String!) {\n"
                + "  liveCampaign {\n"
                + "    __typename\n"
                + "    finish(input: {id: $id}) {\n"
                + "      __typename\n"
                + "      status\n"
                + "    }\n"
                + "  }\n"
                + "}");
        // A single shared instance names the operation for every StopLiveMutation.
        OPERATION_NAME = StopLiveOperationName.INSTANCE;
    }

    /**
     * The id is sent as the non-null String $id, so a null id is only accepted here and left to
     * the server to reject.
     */
    public StopLiveMutation(String id) {
        this.id = id;
        // Both views read getId() at call time rather than copying it, so they always agree with
        // the field.
        variables = new h_2.b_2() {


            @Override
            public d_2 b() {
                return new d_2() {
                    @Override
                    public final void a(e_2 writer) {

                        // Writes the same "id" key that the document declares as $id; renaming one
                        // without the other breaks the request.
                        writer.a("id", StopLiveMutation.this.getId());
                    }
                };
            }

            @Override
            public Map<String, Object> c() {
                // LinkedHashMap keeps insertion order, so the map lists variables in the order
                // they are added.
                Map<String, Object> valueMap = new LinkedHashMap<>();
                valueMap.put("id", StopLiveMutation.this.getId());
                return valueMap;
            }
        };
    }

    @Override
    public String b() {
        // Fixed hash string tied to QUERY_DOCUMENT; it has to be recomputed by the same scheme
        // whenever the document text changes.
        return "eea857b07aa5083f6ffce355f6d31fd707f8870c0cfd0ae2f30c6e69609e8c37";
    }

    public final String getId() {
        return id;
    }

    @Override
    public String d() {
        return QUERY_DOCUMENT;
    }

    @Override
    public h_2.b_2 f() {
        return variables;
    }

    @Override
    public m_2<Data> c() {
        // Parsing starts at Data and walks down through LiveCampaignMapper and FinishMapper.
        return DataMapper.INSTANCE;
    }

    public Data wrapData(Data data) {
        return data;
    }

    // Passes the parsed data through wrapData and returns it unchanged
    @Override
    public Object e(h_2.a data) {
        // The cast assumes data came from DataMapper; any other h_2.a fails with
        // ClassCastException.
        Data result = (Data) data;
        // The return value of wrapData is ignored; the original object is returned.
        wrapData(result);
        return result;
    }

    @Override
    public i_2 a() {
        return OPERATION_NAME;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof StopLiveMutation) {
            StopLiveMutation that = (StopLiveMutation) o;
            // Equality and hashCode use only id, so two mutations for the same campaign count as
            // equal.
            return Intrinsics.areEqual(id, that.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        String id1 = id;
        return (id1 != null) ? id1.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StopLiveMutation(id=" + this.id + ")";
    }


    /**
     * Result of finish: the returned __typename and the campaign's new status.
     */
    public static final class Finish {
        public static final Companion Companion = new Companion();

        private final String typename;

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

        public n marshaller() {
            return new n() {
                @Override
                public final void a(p writer) {
                    writer.e(RESPONSE_FIELDS[0], Finish.this.getTypename());
                    // A null status is written as null rather than as a raw value.
                    writer.e(RESPONSE_FIELDS[1], Finish.this.getStatus() != null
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
            // Nulls hash as 0; folding with 31 makes field order matter, so swapped values usually
            // differ.
            result = 31 * result + ((typename != null) ? typename.hashCode() : 0);
            result = 31 * result + ((status != null) ? status.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Finish(__typename=" + this.typename + ", status=" + this.status + ")";
        }

        public static final class Companion {
            private Companion() {
            }

            public final Finish map(o reader) {
                String typename = reader.f(RESPONSE_FIELDS[0]);
                String statusValue = reader.f(RESPONSE_FIELDS[1]);
                // Raw status text is turned into LiveStatus through safeValueOf; an absent field
                // stays null instead of being converted.
                LiveStatus status = (statusValue != null) ? LiveStatus.Companion.safeValueOf(statusValue) : null;
                return new Finish(typename, status);
            }
        }

        /**
         * Index 0 is __typename and is marked not nullable; index 1 is status and is nullable.
         * marshaller and map both rely on this order.
         */
        private static final l_2[] RESPONSE_FIELDS = {
                l_2.l("__typename", "__typename", null, false, null),
                l_2.g("status", "status", null, true, null)
        };
    }

    /**
     * Wrapper for the liveCampaign selection, holding the nested finish result.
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

        public n marshaller() {
            return
                    new n() {
                        @Override
                        public final void a(p writer) {
                            writer.e(RESPONSE_FIELDS[0], LiveCampaign.this.getTypename());
                            // The nested object is written through its own marshaller, and null
                            // when finish is absent.
                            writer.g(RESPONSE_FIELDS[1], LiveCampaign.this.getFinish() != null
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

            public final LiveCampaign map(o reader) {
                String typename = reader.f(RESPONSE_FIELDS[0]);
                // reader.b hands the nested object to FinishMapper; the cast relies on that mapper
                // returning Finish.
                Finish finish = (Finish) reader.b(RESPONSE_FIELDS[1], FinishMapper.INSTANCE);
                return new LiveCampaign(typename, finish);
            }
        }

        /**
         * The finish entry records its argument as input: {id: $id}, pointing at the "id" variable
         * that the variables block writes.
         */
        private static final l_2[] RESPONSE_FIELDS = {
                l_2.l("__typename", "__typename", null, false, null),
                l_2.k("finish", "finish", MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("id", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "id")))))), true, null)
        };
    }

    /**
     * Top-level response data; liveCampaign may be null, as RESPONSE_FIELDS marks it nullable.
     */
    public static final class Data implements h_2.a {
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
        public n a() {
            return
                    new n() {
                        @Override
                        public final void a(p writer) {
                            writer.g(RESPONSE_FIELDS[0], Data.this.getLiveCampaign() != null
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
                return Intrinsics.areEqual(this.liveCampaign, that.liveCampaign);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = 0;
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

            public final Data map(o reader) {
                // The nested object is read through LiveCampaignMapper; a missing field gives a
                // null liveCampaign.
                LiveCampaign liveCampaign = (LiveCampaign) reader.b(RESPONSE_FIELDS[0], LiveCampaignMapper.INSTANCE);
                return new Data(liveCampaign);
            }
        }

        private static final l_2[] RESPONSE_FIELDS = {
                l_2.k("liveCampaign", "liveCampaign", null, true, null)
        };
    }
}
