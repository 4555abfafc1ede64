/*
 * Describes one GraphQL query for campaigns in status CREATED or STREAMING and of type LIVE, and
 * maps its response into typed objects. Reading runs top-down: ExistLiveDataMapper calls
 * Data.Companion.read, which reads the campaignList array item by item through
 * CampaignListItemReader and CampaignListReader into CampaignList. The conditional part of each
 * entry goes through AsLiveCampaignNodeReader into AsLiveCampaignNode. Writing runs the other way
 * through each marshaller, with CampaignListWriter walking the array. Each class keeps a static
 * RESPONSE_FIELDS array whose indices read and marshal must use alike, and no variables are sent.
 */
package com.ralvozo.koolive.graphql;

import com.apollographql.apollo.api.OperationName;

import com.apollographql.apollo.api.internal.QueryDocumentMinifier;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;

/**
 * Data is both the raw and the wrapped result type, since wrapData hands the same object back.
 */
public final class ExistLiveQuery implements Query<ExistLiveQuery.Data, ExistLiveQuery.Data, Operation.Variables> {

    private static final OperationName OPERATION_NAME = ExistLiveOperationName.INSTANCE;
    /**
     * The query text is passed once, at class load, through QueryDocumentMinifier.minify, and queryDocument
     * returns that result. Field names and arguments here must stay in step with RESPONSE_FIELDS
     * in Data, CampaignList and AsLiveCampaignNode, or reading will look for keys the response
     * does not carry.
     */
    private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(""
            + "query queryExistLive {\n"
            + "  campaignList(input: {status: [CREATED, STREAMING], type: [LIVE]}) {\n"
            + "    __typename\n"
            + "    ... on LiveCampaignNode {\n"
            + "      id\n"
            + "    }\n"
            + "  }\n"
            + "}");

    /**
     * Returns a fixed identifier string, the same for every instance; it is not derived at run
     * time from QUERY_DOCUMENT, so editing the query text leaves it unchanged.
     */
    @Override
    public String operationId() {
        return "2a2cf9e180505c6de375dedb17f109ed5fff1c12c4eac0f9aaa3db2ea42a090b";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return Operation.EMPTY_VARIABLES;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return ExistLiveDataMapper.INSTANCE;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of the response, holding the campaignList array, whose field descriptor is marked
     * optional.
     */
    public static final class Data implements Operation.Data {

        public static final Companion Companion = new Companion();

        /**
         * One entry, index 0, used by both read and marshal. The argument map mirrors the input
         * object in the query text, with the enum lists kept as strings such as "[CREATED,
         * STREAMING]"; true marks the field optional.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forList("campaignList", "campaignList", MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("status", "[CREATED, STREAMING]"), TuplesKt.to("type", "[LIVE]")))), true, null)
        };

        private final List<CampaignList> campaignList;

        public Data(List<CampaignList> campaignList) {
            this.campaignList = campaignList;
        }

        public List<CampaignList> getCampaignList() {
            return campaignList;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Builds a new marshaller on each call that captures this Data's list; writeList
            // leaves element writing to CampaignListWriter.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(RESPONSE_FIELDS[0], campaignList, CampaignListWriter.INSTANCE);
                }
            };
        }

        @Override
        public String toString() {
            return "Data(" +
                    "campaignList=" + campaignList +
                    ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Two Data are equal when both lists are null or the lists are equal element by
            // element, which relies on CampaignList.equals.
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.campaignList == null) ? (that.campaignList == null) : this.campaignList.equals(that.campaignList));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A null list hashes to 0, in line with equals treating two null lists as equal.
            return (campaignList == null) ? 0 : campaignList.hashCode();
        }

        public static final class Companion {

            private Companion() {
            }

            public final Data read(ResponseReader responseReader) {
                // readList calls CampaignListItemReader once per array element and collects the
                // results into the list.
                final List<CampaignList> campaignList = responseReader.readList(RESPONSE_FIELDS[0], CampaignListItemReader.INSTANCE);
                return new Data(campaignList);
            }
        }
    }

    /**
     * One element of campaignList: its concrete __typename plus, when that type matches a known
     * fragment, the fragment's own fields.
     */
    public static final class CampaignList {

        public static final Companion Companion = new Companion();

        /**
         * Index 0 reads __typename, which is not optional; index 1 is an inline fragment that
         * applies only to LiveCampaignNode. Both read and the marshaller rely on these indices.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),

                ResponseField.forInlineFragment("__typename", "__typename", CollectionsKt.listOf("LiveCampaignNode"))
        };

        private final String __typename;

        private final CampaignListFragment inlineFragment;

        /**
         * Typed shortcut to inlineFragment, set in the constructor; equals, hashCode and toString
         * ignore it and use inlineFragment alone.
         */
        private final AsLiveCampaignNode asLiveCampaignNode;

        public CampaignList(String __typename, CampaignListFragment inlineFragment) {
            this.__typename = __typename;
            this.inlineFragment = inlineFragment;
            // Example: a LiveCampaignNode entry brings an AsLiveCampaignNode fragment, so both
            // fields point to the same object; a null fragment leaves both null.
            this.asLiveCampaignNode = (inlineFragment instanceof AsLiveCampaignNode) ? (AsLiveCampaignNode) inlineFragment : null;
        }

        public String get__typename() {
            return __typename;
        }

        public CampaignListFragment getInlineFragment() {
            return inlineFragment;
        }

        public AsLiveCampaignNode getAsLiveCampaignNode() {
            return asLiveCampaignNode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename);
                    // A null fragment writes a null object for the fragment field; otherwise the
                    // fragment writes its own __typename and id.
                    writer.writeObject(RESPONSE_FIELDS[1], inlineFragment != null ? inlineFragment.getMarshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            return "CampaignList(" +
                    "__typename=" + __typename + ", " +
                    "inlineFragment=" + inlineFragment +
                    ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CampaignList) {
                CampaignList that = (CampaignList) o;
                return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename)) && ((this.inlineFragment == null) ? (that.inlineFragment == null) : this.inlineFragment.equals(that.inlineFragment));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the fields as hash(__typename) * 31 + hash(inlineFragment), using 0 for
            // null; with both fields null the result is 0.
            int h = (__typename == null) ? 0 : __typename.hashCode();
            h *= 31;
            h += (inlineFragment == null) ? 0 : inlineFragment.hashCode();
            return h;
        }

        public static final class Companion {

            private Companion() {
            }

            public final CampaignList read(ResponseReader responseReader) {
                final String __typename = responseReader.readString(RESPONSE_FIELDS[0]);
                // readConditional passes the object's type name to AsLiveCampaignNodeReader, which
                // parses the fragment only for LiveCampaignNode and otherwise returns null.
                final CampaignListFragment inlineFragment = responseReader.readConditional(RESPONSE_FIELDS[1], AsLiveCampaignNodeReader.INSTANCE);
                return new CampaignList(__typename, inlineFragment);
            }
        }
    }

    /**
     * Common type for any fragment a CampaignList can hold; CampaignList's marshaller writes
     * through getMarshaller without knowing the concrete class.
     */
    public interface CampaignListFragment {
        ResponseFieldMarshaller getMarshaller();
    }

    public static final class AsLiveCampaignNode implements CampaignListFragment {

        public static final Companion Companion = new Companion();

        /**
         * __typename is required, while id is optional through the true flag, matching the id
         * selection inside the query's inline fragment.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null)
        };
        /**
         * Checked by AsLiveCampaignNodeReader through Companion.getPOSSIBLE_TYPES; adding a type
         * name here widens which entries get parsed into this class.
         */
        private static final String[] POSSIBLE_TYPES = new String[]{
                "LiveCampaignNode"
        };

        private final String __typename;

        private final String id;

        public AsLiveCampaignNode(String __typename, String id) {
            this.__typename = __typename;
            this.id = id;
        }

        public String get__typename() {
            return __typename;
        }

        public String getId() {
            return id;
        }

        @Override
        public ResponseFieldMarshaller getMarshaller() {
            // Writes __typename and then id, using the same field descriptors that read uses.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename);
                    writer.writeString(RESPONSE_FIELDS[1], id);
                }
            };
        }

        @Override
        public String toString() {
            return "AsLiveCampaignNode(" +
                    "__typename=" + __typename + ", " +
                    "id=" + id +
                    ")";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsLiveCampaignNode) {
                AsLiveCampaignNode that = (AsLiveCampaignNode) o;
                return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
            }
            return false;
        }

        @Override
        public int hashCode() {
            int h = (__typename == null) ? 0 : __typename.hashCode();
            h *= 31;
            h += (id == null) ? 0 : id.hashCode();
            return h;
        }

        public static final class Companion {

            private Companion() {
            }

            public final String[] getPOSSIBLE_TYPES() {
                return POSSIBLE_TYPES;
            }

            /**
             * Reads the fields of an object already accepted by AsLiveCampaignNodeReader; id may
             * come back null because its descriptor is optional.
             */
            public final AsLiveCampaignNode read(ResponseReader responseReader) {
                final String __typename = responseReader.readString(RESPONSE_FIELDS[0]);
                final String id = responseReader.readString(RESPONSE_FIELDS[1]);
                return new AsLiveCampaignNode(__typename, id);
            }
        }
    }
}
