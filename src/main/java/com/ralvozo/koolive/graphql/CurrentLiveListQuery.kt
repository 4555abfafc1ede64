package com.ralvozo.koolive.graphql

import d.a.a.h.i_2
import d.a.a.h.m_2
import d.a.a.h.o
import d.a.a.h.p

class CurrentLiveListQuery {
    /**
     * Registers the root field name "currentLiveList" that the query's response data is read
     * under.
     */
    object CurrentLiveListField : i_2 {
        override fun a(): String = "currentLiveList"
    }

    class AutoReplyActivity {
        object ItemReader : o.d_2<AutoReplyDetail> {
            /**
             * Each list element is read as its own AutoReplyDetail, so an empty list yields no
             * details.
             */
            override fun a(reader: o): AutoReplyDetail = AutoReplyDetail.fromReader(reader)
        }

        companion object {
            /**
             * The reader is not consulted, so every call returns a fresh, empty AutoReplyActivity.
             */
            fun fromReader(reader: o): AutoReplyActivity = AutoReplyActivity()
        }
    }

    class Campaign {
        companion object {
            fun fromReader(reader: o): Campaign = Campaign()
        }
    }

    class AutoReplyDetail {
        companion object {
            fun fromReader(reader: o): AutoReplyDetail = AutoReplyDetail()
        }
    }

    class Data {
        object ItemReader : o.d_2<LiveCampaign> {
            /**
             * Each element of the live list becomes one LiveCampaign. The order follows the
             * response.
             */
            override fun a(reader: o): LiveCampaign = LiveCampaign.fromReader(reader)
        }

        companion object {
            fun fromReader(reader: o): Data = Data()
        }
    }

    class ActivityEntry {
        companion object {
            fun fromReader(reader: o): ActivityEntry = ActivityEntry()

            /**
             * Picks the concrete activity type from the GraphQL typename. The checks run in order
             * and the first match wins.
             */
            object ItemTypeResolver : o.a<ActivityItem> {
                override fun a(typename: String, reader: o): ActivityItem? = if (typename in PlusoneActivity.typeName) {
                    PlusoneActivity.fromReader(reader)
                } else if (typename in KeywordLotteryActivity.typeName) {
                    KeywordLotteryActivity.fromReader(reader)
                } else if (typename in AutoReplyActivity.typeName) {
                    AutoReplyActivity.fromReader(reader)
                } else {
                    // An unknown typename gives null instead of throwing, so newer server types
                    // are skipped rather than failing the parse.
                    null
                }
            }
        }
    }

    class FbCommentResponse

    class FbPageMedia

    class KeywordLotteryActivity {
        object ItemReader : o.d_2<Campaign> {
            override fun a(reader: o): Campaign = Campaign.fromReader(reader)
        }

        object ItemFieldReader : o.c_2<Participant> {
            /**
             * The cast throws ClassCastException if the nested reader yields anything other than a
             * Participant.
             */
            override fun a(reader: o.b_2): Participant = reader.a(ItemReader) as Participant

            object ItemReader : o.d_2<Participant> {
                override fun a(reader: o): Participant = Participant.fromReader(reader)
            }
        }

        object Writers {
            object ItemListWriter : p.b_2<Participant> {
                /**
                 * A null list writes nothing at all, which differs from an empty list only in that
                 * neither emits items.
                 */
                override fun a(list: List<Participant>?, listItemWriter: p.a) {
                    if (list != null) {
                        for (item in list) {
                            // A null element is passed on as a null marshaller, so the written
                            // list keeps its length and positions.
                            listItemWriter.a(item?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            fun fromReader(reader: o): KeywordLotteryActivity = KeywordLotteryActivity()
        }
    }

    class LineOaMedia

    class LiveCampaign {
        object ItemFieldReader : o.c_2<ActivityEntry> {
            /**
             * The cast throws ClassCastException if the nested read does not produce an
             * ActivityEntry.
             */
            override fun a(reader: o.b_2): ActivityEntry = reader.a(ItemReader) as ActivityEntry

            object ItemReader : o.d_2<ActivityEntry> {
                override fun a(reader: o): ActivityEntry = ActivityEntry.fromReader(reader)
            }
        }

        object ItemFieldReader2 : o.c_2<MediaList> {
            /**
             * Same cast rule as the ActivityEntry reader: a non-MediaList result throws.
             */
            override fun a(reader: o.b_2): MediaList = reader.a(ItemReader) as MediaList

            object ItemReader : o.d_2<MediaList> {
                override fun a(reader: o): MediaList = MediaList.fromReader(reader)
            }
        }

        object Writers {
            object ItemListWriter : p.b_2<MediaList> {
                override fun a(list: List<MediaList>?, listItemWriter: p.a) {
                    if (list != null) {
                        for (item in list) {
                            // A null element still occupies a slot in the written list.
                            listItemWriter.a(item?.marshaller())
                        }
                    }
                }
            }

            object ItemListWriter2 : p.b_2<ActivityEntry> {
                override fun a(list: List<ActivityEntry>?, listItemWriter: p.a) {
                    if (list != null) {
                        for (item in list) {
                            listItemWriter.a(item?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            fun fromReader(reader: o): LiveCampaign = LiveCampaign()
        }
    }

    class MediaList {
        companion object {
            fun fromReader(reader: o): MediaList = MediaList()

            object ItemTypeResolver : o.a<MediaListItem> {
                // Only the two known media typenames map to items. Any other typename yields null.
                override fun a(typename: String, reader: o): MediaListItem? = if (typename in FbPageMedia.typeName) {
                    FbPageMedia.fromReader(reader)
                } else if (typename in LineOaMedia.typeName) {
                    LineOaMedia.fromReader(reader)
                } else {
                    null
                }
            }
        }
    }

    class MediaListItem

    class Participant {
        object ItemReader : o.d_2<Response> {
            override fun a(reader: o): Response = Response.fromReader(reader)
        }

        companion object {
            fun fromReader(reader: o): Participant = Participant()
        }
    }

    class PlusoneActivity {
        object ItemReader : o.d_2<Product> {
            override fun a(reader: o): Product = Product.fromReader(reader)
        }

        companion object {
            fun fromReader(reader: o): PlusoneActivity = PlusoneActivity()
        }
    }

    class Product {
        object ItemFieldReader : o.c_2<Variation> {
            override fun a(reader: o.b_2): Variation = reader.a(ItemReader) as Variation

            object ItemReader : o.d_2<Variation> {
                override fun a(reader: o): Variation = Variation.fromReader(reader)
            }
        }

        object Writers {
            object ItemListWriter : p.b_2<Variation> {
                override fun a(list: List<Variation>?, listItemWriter: p.a) {
                    if (list != null) {
                        for (item in list) {
                            listItemWriter.a(item?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            fun fromReader(reader: o): Product = Product()
        }
    }

    class Response {
        companion object {
            fun fromReader(reader: o): Response = Response()

            object ItemTypeResolver : o.a<FbCommentResponse> {
                // Only one response typename is recognised. Every other one maps to null.
                override fun a(typename: String, reader: o): FbCommentResponse? = if (typename in FbCommentResponse.typeName) {
                    FbCommentResponse.fromReader(reader)
                } else {
                    null
                }
            }
        }
    }

    class Variation

    object LiveListItemReader : m_2<Data> {
        /**
         * Entry point that turns the whole operation result into Data.
         */
        override fun a(reader: o): Data = Data.fromReader(reader)
    }
}
