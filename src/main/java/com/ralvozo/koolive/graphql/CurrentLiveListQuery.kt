/*
 * Describes the currentLiveList GraphQL query for one live campaign by id and turns its JSON
 * result into immutable Kotlin objects. Apollo calls responseFieldMapper, which enters
 * Data.invoke; each companion invoke reads the fields listed in its own RESPONSE_FIELDS array and
 * calls the nested invoke for objects and list items, down to variations and comment responses.
 * Polymorphic lists (media, activities, participant responses) hold a wrapper that keeps
 * __typename and picks a concrete fragment class by that name. Each marshaller writes the same
 * fields back in the same index order, so RESPONSE_FIELDS, invoke and marshaller must change
 * together.
 */
package com.ralvozo.koolive.graphql

import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMapper
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.ralvozo.koolive.enums.CustomScalar
import com.ralvozo.koolive.enums.LiveStatus
import com.ralvozo.koolive.enums.Orientation
import com.ralvozo.koolive.enums.TaskStatus

/**
 * Equality and hashCode cover only id, since variables is a body property, so two queries with the
 * same id compare equal.
 */
data class CurrentLiveListQuery(
  val id: String
) : Query<CurrentLiveListQuery.Data, CurrentLiveListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the single variable under the name the document declares as $id; linkedMapOf keeps
    // insertion order, which matters only if more variables are added.
    override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>(
      "id" to id
    )

    // Writes id as a String, matching the non-null String! type of $id in the document; id cannot
    // be null because the constructor property is non-null.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
      writer.writeString("id", id)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same Variables object on every call; its methods read id from this query instance.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for parsing: Apollo hands the root reader here, and Data(it) resolves to the
   * companion's invoke, not the data class constructor, because the argument is a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data(it) }

  /**
   * Data serves as both the operation's data and its wrapped result, so no conversion is needed.
   */
  override fun wrapData(data: Data): Data? = data

  companion object {
    /**
     * Returned unchanged by operationId(). It is a fixed literal and is not recomputed from
     * QUERY_DOCUMENT, so editing the document does not alter it.
     */
    const val OPERATION_ID: String =
        "b2e24d4ac88d41cdb64f1930b491a5406bd62b4b5825dc4cbc7eb455be37f492"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, since a bare $id would be read as
     * Kotlin string interpolation. The document is compacted by QueryDocumentMinifier once, when
     * the companion is initialised. Every field and inline fragment selected here needs a matching
     * entry in the RESPONSE_FIELDS of the class that reads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """query currentLiveList(${'$'}id: String!) {
  liveCampaign(input: {id: ${'$'}id}) {
    __typename
    name
    id
    tickerName
    status
    currentView
    mediaOrientation
    currentTime
    createdAt
    mediaList {
      __typename
      ... on FBPageLiveMediaNode {
        pageToken
        rtmpStreamUrl
      }
      ... on LineOaLiveMediaNode {
        rtmpStreamUrl
      }
    }
    activityList {
      __typename
      ... on PlusoneActivityNode {
        id
        name
        status
        isVisible
        sequence
        product {
          __typename
          name
          variationList {
            __typename
            name
            keyword
            price
            buyLimit
          }
        }
      }
      ... on KeywordLotteryActivityNode {
        id
        name
        keyword
        tagAmount
        amount
        status
        duration
        startedAt
        isVisible
        sequence
        operatedAt
        campaign {
          __typename
          currentTime
        }
        participateList {
          __typename
          response {
            __typename
            ... on FBCommentResponseNode {
              fbName
              fbFromId
            }
          }
          isWinner
        }
      }
      ... on AutoReplyActivityNode {
        id
        name
        status
        keyword
        replyMessage
        amount
        duration
        startedAt
        isVisible
        sequence
        campaign {
          __typename
          currentTime
        }
      }
    }
  }
}"""
        )

    /**
     * name() returns the operation name exactly as it is written after query in the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "currentLiveList"
    }
  }
  /**
   * Root result; liveCampaign is null when the server returns null for that field.
   */
  data class Data(
    val liveCampaign: LiveCampaign?
  ) : Operation.Data {
    /**
     * A null liveCampaign is written as a null object rather than skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], liveCampaign?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors liveCampaign(input: {id: $id}): the nested entry of kind Variable
       * tells Apollo to use the value of the variable named id, so the field is tied to this
       * query's id. The true flag marks the field as optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("liveCampaign", "liveCampaign", mapOf(
          "input" to mapOf(
            "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "id"
            )
          )
        ), true, null)
      )
      /**
       * Reads the single root field and, when it is non-null, parses it with LiveCampaign.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          liveCampaign = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            LiveCampaign.invoke(reader)
          })
    }
  }
  /**
   * Every field but __typename is nullable, matching the optional flags in RESPONSE_FIELDS.
   * currentTime and createdAt are Any? because they pass through the TIMESTAMPSCALAR adapter,
   * which in ApolloBaseClient returns the raw JSON value unchanged.
   */
  data class LiveCampaign(
    val __typename: String,
    val name: String?,
    val id: String?,
    val tickerName: String?,
    val status: LiveStatus?,
    val currentView: Int?,
    val mediaOrientation: Orientation?,
    val currentTime: Any?,
    val createdAt: Any?,
    val mediaList: List<MediaList?>?,
    val activityList: List<ActivityList?>?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order; each index must name the same field here and
     * in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeString(RESPONSE_FIELDS[2], id)
      it.writeString(RESPONSE_FIELDS[3], tickerName)
      // Enums are written as their raw string, so a value read through fromRawValue round-trips to
      // the same text.
      it.writeString(RESPONSE_FIELDS[4], status?.rawValue)
      it.writeInt(RESPONSE_FIELDS[5], currentView)
      it.writeString(RESPONSE_FIELDS[6], mediaOrientation?.rawValue)
      // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField. If the entry
      // at this index stops being a forCustomType field, the cast throws ClassCastException at
      // runtime.
      it.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, currentTime)
      it.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, createdAt)
      // A null list is written as null. Null items inside a present list are each written as a
      // null object, so the item count is kept.
      it.writeList(RESPONSE_FIELDS[9], mediaList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      it.writeList(RESPONSE_FIELDS[10], activityList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index order is the contract for both invoke and marshaller: 0 is __typename, 4 and 6 are
       * enums read as strings, and 7 and 8 are timestamp custom types. The lists at 9 and 10 get
       * their item shapes from the readList lambdas, not from this array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("tickerName", "tickerName", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("currentView", "currentView", null, true, null),
        ResponseField.forEnum("mediaOrientation", "mediaOrientation", null, true, null),
        ResponseField.forCustomType("currentTime", "currentTime", null, true,
            CustomScalar.TIMESTAMPSCALAR, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, true,
            CustomScalar.TIMESTAMPSCALAR, null),
        ResponseField.forList("mediaList", "mediaList", null, true, null),
        ResponseField.forList("activityList", "activityList", null, true, null)
      )
      /**
       * Builds a LiveCampaign by reading each field by index. Lists are parsed item by item into
       * MediaList and ActivityList wrappers, which pick the concrete fragment.
       */
      operator fun invoke(reader: ResponseReader): LiveCampaign = LiveCampaign(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          name = reader.readString(RESPONSE_FIELDS[1]),
          id = reader.readString(RESPONSE_FIELDS[2]),
          tickerName = reader.readString(RESPONSE_FIELDS[3]),
          status = reader.readString(RESPONSE_FIELDS[4])?.let {
              // fromRawValue keeps an unknown server value from failing the parse; a null raw value
              // stays null without calling it.
              LiveStatus.companion.fromRawValue(it) },
          currentView = reader.readInt(RESPONSE_FIELDS[5]),
          mediaOrientation = reader.readString(RESPONSE_FIELDS[6])?.let {
              Orientation.companion.fromRawValue(it) },
          currentTime = reader.readCustomType(RESPONSE_FIELDS[7] as
              ResponseField.CustomTypeField),
          createdAt = reader.readCustomType(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
          mediaList = reader.readList(RESPONSE_FIELDS[9]) {
            it.readObject<MediaList> { reader ->
              MediaList(reader)
            }
          },
          activityList = reader.readList(RESPONSE_FIELDS[10]) {
            it.readObject<ActivityList> { reader ->
              ActivityList(reader)
            }
          }
          )
    }
  }
  /**
   * Wraps one media entry: __typename is always kept, and inlineFragment holds a parsed fragment
   * only when that type name is one this query selects fields for.
   */
  data class MediaList(
    val __typename: String,
    val inlineFragment: MediaListItem?
  ) {
    /**
     * Typed views over inlineFragment, of which at most one is non-null. For example, __typename
     * LineOaLiveMediaNode sets lineOaLiveMedia and leaves fbPageLiveMedia null; an unlisted type
     * name leaves both null.
     */
    val fbPageLiveMedia: AsFBPageLiveMediaNode?
      get() = inlineFragment as? AsFBPageLiveMediaNode

    val lineOaLiveMedia: AsLineOaLiveMediaNode?
      get() = inlineFragment as? AsLineOaLiveMediaNode

    /**
     * A wrapper with no matched fragment writes its __typename and a null fragment object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], inlineFragment?.marshaller())
    }

    companion object {
      /**
       * Index 1 is a conditional field keyed on __typename. Its list names the type conditions of
       * the inline fragments in the document and must stay in step with the when branches in
       * invoke.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInlineFragment("__typename", "__typename", listOf(
          "FBPageLiveMediaNode",
          "LineOaLiveMediaNode"
        ))
      )
      /**
       * readConditional passes the type name into the lambda, and the when compares it with each
       * fragment's POSSIBLE_TYPES[0]. For an item whose __typename is FBPageLiveMediaNode, the
       * first branch calls AsFBPageLiveMediaNode.invoke on the same reader. Any other name yields
       * null without failing the parse.
       */
      operator fun invoke(reader: ResponseReader): MediaList = MediaList(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          inlineFragment = reader.readConditional(RESPONSE_FIELDS[1]) { conditionalType, reader ->
              when (conditionalType) {
                AsFBPageLiveMediaNode.POSSIBLE_TYPES[0] -> AsFBPageLiveMediaNode.invoke(reader)
                AsLineOaLiveMediaNode.POSSIBLE_TYPES[0] -> AsLineOaLiveMediaNode.invoke(reader)
                else -> null
              }
             }
          )
    }
  }

  /**
   * Common supertype for media fragments, so MediaList can hold and marshal whichever one matched
   * without knowing its concrete class.
   */
  interface MediaListItem {
    fun marshaller(): ResponseFieldMarshaller
  }
  /**
   * Same wrapper scheme as MediaList, for activities with three possible fragments:
   * PlusoneActivityNode, KeywordLotteryActivityNode and AutoReplyActivityNode.
   */
  data class ActivityList(
    val __typename: String,
    val inlineFragment: ActivityItem?
  ) {
    /**
     * At most one of these three views is non-null, chosen by the runtime class of inlineFragment;
     * all three are null for an unlisted activity type.
     */
    val plusoneActivity: AsPlusoneActivityNode?
      get() = inlineFragment as? AsPlusoneActivityNode

    val keywordLotteryActivity: AsKeywordLotteryActivityNode?
      get() = inlineFragment as? AsKeywordLotteryActivityNode

    val autoReplyActivity: AsAutoReplyActivityNode?
      get() = inlineFragment as? AsAutoReplyActivityNode

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], inlineFragment?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInlineFragment("__typename", "__typename", listOf(
          "PlusoneActivityNode",
          "KeywordLotteryActivityNode",
          "AutoReplyActivityNode"
        ))
      )
      /**
       * Adding an activity type needs four things: a new fragment class, a branch here, its name
       * in the forInlineFragment list and a selection in QUERY_DOCUMENT. Without the branch, such
       * items parse with a null inlineFragment.
       */
      operator fun invoke(reader: ResponseReader): ActivityList = ActivityList(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          inlineFragment = reader.readConditional(RESPONSE_FIELDS[1]) { conditionalType, reader ->
               when (conditionalType) {
                 AsPlusoneActivityNode.POSSIBLE_TYPES[0] -> AsPlusoneActivityNode.invoke(reader)
                 AsKeywordLotteryActivityNode.POSSIBLE_TYPES[0] ->
                     AsKeywordLotteryActivityNode.invoke(reader)
                 AsAutoReplyActivityNode.POSSIBLE_TYPES[0] -> AsAutoReplyActivityNode.invoke(reader)
                 else -> null
               }
            }
          )
    }
  }

  /**
   * Common supertype for activity fragments, letting ActivityList store and marshal any of the
   * three.
   */
  interface ActivityItem {
    fun marshaller(): ResponseFieldMarshaller
  }
  /**
   * PlusoneActivityNode fragment; product is its only nested object and carries the variation
   * list.
   */
  data class AsPlusoneActivityNode(
    val __typename: String,
    val id: String?,
    val name: String?,
    val status: TaskStatus?,
    val isVisible: Boolean?,
    val sequence: Int?,
    val product: Product?
  ) : ActivityItem {
    /**
     * writeBoolean and writeInt take nullable values here, so a missing isVisible or sequence is
     * written back as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], status?.rawValue)
      it.writeBoolean(RESPONSE_FIELDS[4], isVisible)
      it.writeInt(RESPONSE_FIELDS[5], sequence)
      it.writeObject(RESPONSE_FIELDS[6], product?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forBoolean("isVisible", "isVisible", null, true, null),
        ResponseField.forInt("sequence", "sequence", null, true, null),
        ResponseField.forObject("product", "product", null, true, null)
      )

      /**
       * Single type name that ActivityList.invoke compares against to route an item to this
       * parser; it must equal the name in the document's matching on clause.
       */
      val POSSIBLE_TYPES: Array<String> = arrayOf(
        "PlusoneActivityNode"
      )
      /**
       * status goes through TaskStatus.fromRawValue, so an unrecognised status string is handled
       * there rather than failing the parse.
       */
      operator fun invoke(reader: ResponseReader): AsPlusoneActivityNode = AsPlusoneActivityNode(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          id = reader.readString(RESPONSE_FIELDS[1]),
          name = reader.readString(RESPONSE_FIELDS[2]),
          status = reader.readString(RESPONSE_FIELDS[3])?.let { TaskStatus.companion.fromRawValue(it) },
          isVisible = reader.readBoolean(RESPONSE_FIELDS[4]),
          sequence = reader.readInt(RESPONSE_FIELDS[5]),
          product = reader.readObject<Product>(RESPONSE_FIELDS[6]) { reader ->
            Product(reader)
          }
          )
    }
  }
  /**
   * KeywordLotteryActivityNode fragment. Its participateList items are typed non-null, unlike the
   * items of the other lists in this query.
   */
  data class AsKeywordLotteryActivityNode(
    val __typename: String,
    val id: String?,
    val name: String?,
    val keyword: String?,
    val tagAmount: Int?,
    val amount: Int?,
    val status: TaskStatus?,
    val duration: Int?,
    val startedAt: Any?,
    val isVisible: Boolean?,
    val sequence: Int?,
    val operatedAt: Any?,
    val campaign: Campaign?,
    val participateList: List<ParticipateList>?
  ) : ActivityItem {
    /**
     * Fourteen fields at indices 0 to 13. startedAt at 8 and operatedAt at 11 are the timestamp
     * custom types, so inserting a field before them shifts both casts.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], keyword)
      it.writeInt(RESPONSE_FIELDS[4], tagAmount)
      it.writeInt(RESPONSE_FIELDS[5], amount)
      it.writeString(RESPONSE_FIELDS[6], status?.rawValue)
      it.writeInt(RESPONSE_FIELDS[7], duration)
      it.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, startedAt)
      it.writeBoolean(RESPONSE_FIELDS[9], isVisible)
      it.writeInt(RESPONSE_FIELDS[10], sequence)
      it.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, operatedAt)
      it.writeObject(RESPONSE_FIELDS[12], campaign?.marshaller())
      it.writeList(RESPONSE_FIELDS[13], participateList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("keyword", "keyword", null, true, null),
        ResponseField.forInt("tagAmount", "tagAmount", null, true, null),
        ResponseField.forInt("amount", "amount", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forInt("duration", "duration", null, true, null),
        ResponseField.forCustomType("startedAt", "startedAt", null, true,
            CustomScalar.TIMESTAMPSCALAR, null),
        ResponseField.forBoolean("isVisible", "isVisible", null, true, null),
        ResponseField.forInt("sequence", "sequence", null, true, null),
        ResponseField.forCustomType("operatedAt", "operatedAt", null, true,
            CustomScalar.TIMESTAMPSCALAR, null),
        ResponseField.forObject("campaign", "campaign", null, true, null),
        ResponseField.forList("participateList", "participateList", null, true, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf(
        "KeywordLotteryActivityNode"
      )
      /**
       * campaign is parsed by Campaign and each participateList item by ParticipateList, both
       * through their companion invoke.
       */
      operator fun invoke(reader: ResponseReader): AsKeywordLotteryActivityNode =
          AsKeywordLotteryActivityNode(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          id = reader.readString(RESPONSE_FIELDS[1]),
          name = reader.readString(RESPONSE_FIELDS[2]),
          keyword = reader.readString(RESPONSE_FIELDS[3]),
          tagAmount = reader.readInt(RESPONSE_FIELDS[4]),
          amount = reader.readInt(RESPONSE_FIELDS[5]),
          status = reader.readString(RESPONSE_FIELDS[6])?.let { TaskStatus.companion.fromRawValue(it) },
          duration = reader.readInt(RESPONSE_FIELDS[7]),
          startedAt = reader.readCustomType(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
          isVisible = reader.readBoolean(RESPONSE_FIELDS[9]),
          sequence = reader.readInt(RESPONSE_FIELDS[10]),
          operatedAt = reader.readCustomType(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField),
          campaign = reader.readObject<Campaign>(RESPONSE_FIELDS[12]) { reader ->
            Campaign(reader)
          },
          participateList = reader.readList(RESPONSE_FIELDS[13]) {
            it.readObject<ParticipateList> { reader ->
              ParticipateList(reader)
            }
          }
          )
    }
  }
  /**
   * AutoReplyActivityNode fragment. Its status sits at index 3 and keyword at 4, which is a
   * different order from the keyword lottery fragment, so indices cannot be copied between the
   * two.
   */
  data class AsAutoReplyActivityNode(
    val __typename: String,
    val id: String?,
    val name: String?,
    val status: TaskStatus?,
    val keyword: String?,
    val replyMessage: String?,
    val amount: Int?,
    val duration: Int?,
    val startedAt: Any?,
    val isVisible: Boolean?,
    val sequence: Int?,
    val campaign: Campaign1?
  ) : ActivityItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], status?.rawValue)
      it.writeString(RESPONSE_FIELDS[4], keyword)
      it.writeString(RESPONSE_FIELDS[5], replyMessage)
      it.writeInt(RESPONSE_FIELDS[6], amount)
      it.writeInt(RESPONSE_FIELDS[7], duration)
      it.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, startedAt)
      it.writeBoolean(RESPONSE_FIELDS[9], isVisible)
      it.writeInt(RESPONSE_FIELDS[10], sequence)
      it.writeObject(RESPONSE_FIELDS[11], campaign?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forString("keyword", "keyword", null, true, null),
        ResponseField.forString("replyMessage", "replyMessage", null, true, null),
        ResponseField.forInt("amount", "amount", null, true, null),
        ResponseField.forInt("duration", "duration", null, true, null),
        ResponseField.forCustomType("startedAt", "startedAt", null, true,
            CustomScalar.TIMESTAMPSCALAR, null),
        ResponseField.forBoolean("isVisible", "isVisible", null, true, null),
        ResponseField.forInt("sequence", "sequence", null, true, null),
        ResponseField.forObject("campaign", "campaign", null, true, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf(
        "AutoReplyActivityNode"
      )
      /**
       * campaign uses Campaign1, not Campaign. The two have identical fields but are distinct data
       * classes, so values from the two fragments never compare equal, even with the same
       * currentTime.
       */
      operator fun invoke(reader: ResponseReader): AsAutoReplyActivityNode = AsAutoReplyActivityNode(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          id = reader.readString(RESPONSE_FIELDS[1]),
          name = reader.readString(RESPONSE_FIELDS[2]),
          status = reader.readString(RESPONSE_FIELDS[3])?.let { TaskStatus.companion.fromRawValue(it) },
          keyword = reader.readString(RESPONSE_FIELDS[4]),
          replyMessage = reader.readString(RESPONSE_FIELDS[5]),
          amount = reader.readInt(RESPONSE_FIELDS[6]),
          duration = reader.readInt(RESPONSE_FIELDS[7]),
          startedAt = reader.readCustomType(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
          isVisible = reader.readBoolean(RESPONSE_FIELDS[9]),
          sequence = reader.readInt(RESPONSE_FIELDS[10]),
          campaign = reader.readObject<Campaign1>(RESPONSE_FIELDS[11]) { reader ->
            Campaign1(reader)
          }
          )
    }
  }
  /**
   * Product of a Plusone activity: a name and an optional list of variations, in which null items
   * are allowed.
   */
  data class Product(
    val __typename: String,
    val name: String?,
    val variationList: List<VariationList?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      // Variation items may be null both in the Kotlin type and in the written list.
      it.writeList(RESPONSE_FIELDS[2], variationList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forList("variationList", "variationList", null, true, null)
      )
      operator fun invoke(reader: ResponseReader): Product = Product(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          name = reader.readString(RESPONSE_FIELDS[1]),
          variationList = reader.readList(RESPONSE_FIELDS[2]) {
            it.readObject<VariationList> { reader ->
              VariationList(reader)
            }
          }
          )
    }
  }
  /**
   * One variation entry; price is read as a Double and buyLimit as an Int, both null when the
   * server sends null.
   */
  data class VariationList(
    val __typename: String,
    val name: String?,
    val keyword: String?,
    val price: Double?,
    val buyLimit: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeString(RESPONSE_FIELDS[2], keyword)
      it.writeDouble(RESPONSE_FIELDS[3], price)
      it.writeInt(RESPONSE_FIELDS[4], buyLimit)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("keyword", "keyword", null, true, null),
        ResponseField.forDouble("price", "price", null, true, null),
        ResponseField.forInt("buyLimit", "buyLimit", null, true, null)
      )
      operator fun invoke(reader: ResponseReader): VariationList = VariationList(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          name = reader.readString(RESPONSE_FIELDS[1]),
          keyword = reader.readString(RESPONSE_FIELDS[2]),
          price = reader.readDouble(RESPONSE_FIELDS[3]),
          buyLimit = reader.readInt(RESPONSE_FIELDS[4])
          )
    }
  }
  /**
   * Campaign shape selected under AutoReplyActivityNode; it holds only currentTime, as the raw
   * Any? value from the timestamp adapter.
   */
  data class Campaign1(
    val __typename: String,
    val currentTime: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, currentTime)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("currentTime", "currentTime", null, true,
            CustomScalar.TIMESTAMPSCALAR, null)
      )
      operator fun invoke(reader: ResponseReader): Campaign1 = Campaign1(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          currentTime = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
          )
    }
  }
  /**
   * Campaign shape selected under KeywordLotteryActivityNode, field for field the same as
   * Campaign1.
   */
  data class Campaign(
    val __typename: String,
    val currentTime: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, currentTime)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("currentTime", "currentTime", null, true,
            CustomScalar.TIMESTAMPSCALAR, null)
      )
      operator fun invoke(reader: ResponseReader): Campaign = Campaign(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          currentTime = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
          )
    }
  }
  /**
   * One entry of AsKeywordLotteryActivityNode.participateList: an optional response wrapper and a
   * non-null isWinner Int.
   */
  data class ParticipateList(
    val __typename: String,
    val response: Response?,
    val isWinner: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], response?.marshaller())
      it.writeInt(RESPONSE_FIELDS[2], isWinner)
    }

    companion object {
      /**
       * Apart from __typename, isWinner is the only field here declared non-optional, matching its
       * non-null Kotlin type.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("response", "response", null, true, null),
        ResponseField.forInt("isWinner", "isWinner", null, false, null)
      )
      operator fun invoke(reader: ResponseReader): ParticipateList = ParticipateList(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          response = reader.readObject<Response>(RESPONSE_FIELDS[1]) { reader ->
            Response(reader)
          },
          isWinner = reader.readInt(RESPONSE_FIELDS[2])
          )
    }
  }
  /**
   * Wraps a participant's response. Only the FBCommentResponseNode type name yields a parsed
   * fragment; any other type leaves inlineFragment and fbCommentResponse null.
   */
  data class Response(
    val __typename: String,
    val inlineFragment: CommentResponse?
  ) {
    val fbCommentResponse: AsFBCommentResponseNode?
      get() = inlineFragment as? AsFBCommentResponseNode

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], inlineFragment?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInlineFragment("__typename", "__typename", listOf(
          "FBCommentResponseNode"
        ))
      )
      /**
       * Single-branch when over the conditional type name, routing the same way as MediaList and
       * ActivityList.
       */
      operator fun invoke(reader: ResponseReader): Response = Response(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          inlineFragment = reader.readConditional(RESPONSE_FIELDS[1]) { conditionalType, reader ->
               when (conditionalType) {
                 AsFBCommentResponseNode.POSSIBLE_TYPES[0] -> AsFBCommentResponseNode.invoke(reader)
                 else -> null
               }
            }
          )
    }
  }

  /**
   * Supertype for response fragments, so Response can marshal its fragment without a cast.
   */
  interface CommentResponse {
    fun marshaller(): ResponseFieldMarshaller
  }
  /**
   * FBPageLiveMediaNode fragment; pageToken and rtmpStreamUrl are optional strings, read and
   * written at indices 1 and 2.
   */
  data class AsFBPageLiveMediaNode(
    val __typename: String,
    val pageToken: String?,
    val rtmpStreamUrl: String?
  ) : MediaListItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], pageToken)
      it.writeString(RESPONSE_FIELDS[2], rtmpStreamUrl)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("pageToken", "pageToken", null, true, null),
        ResponseField.forString("rtmpStreamUrl", "rtmpStreamUrl", null, true, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf(
        "FBPageLiveMediaNode"
      )
      operator fun invoke(reader: ResponseReader): AsFBPageLiveMediaNode = AsFBPageLiveMediaNode(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          pageToken = reader.readString(RESPONSE_FIELDS[1]),
          rtmpStreamUrl = reader.readString(RESPONSE_FIELDS[2])
          )
    }
  }
  /**
   * FBCommentResponseNode fragment. Unlike the other fragments, its fbName and fbFromId are
   * non-null in Kotlin and declared non-optional in RESPONSE_FIELDS.
   */
  data class AsFBCommentResponseNode(
    val __typename: String,
    val fbName: String,
    val fbFromId: String
  ) : CommentResponse {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], fbName)
      it.writeString(RESPONSE_FIELDS[2], fbFromId)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fbName", "fbName", null, false, null),
        ResponseField.forString("fbFromId", "fbFromId", null, false, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf(
        "FBCommentResponseNode"
      )
      operator fun invoke(reader: ResponseReader): AsFBCommentResponseNode = AsFBCommentResponseNode(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          fbName = reader.readString(RESPONSE_FIELDS[1]),
          fbFromId = reader.readString(RESPONSE_FIELDS[2])
          )
    }
  }
  /**
   * LineOaLiveMediaNode fragment; it selects only rtmpStreamUrl and has no pageToken.
   */
  data class AsLineOaLiveMediaNode(
    val __typename: String,
    val rtmpStreamUrl: String?
  ) : MediaListItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], rtmpStreamUrl)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("rtmpStreamUrl", "rtmpStreamUrl", null, true, null)
      )

      val POSSIBLE_TYPES: Array<String> = arrayOf(
        "LineOaLiveMediaNode"
      )
      operator fun invoke(reader: ResponseReader): AsLineOaLiveMediaNode = AsLineOaLiveMediaNode(
          __typename = reader.readString(RESPONSE_FIELDS[0]),
          rtmpStreamUrl = reader.readString(RESPONSE_FIELDS[1])
          )
    }
  }
}
