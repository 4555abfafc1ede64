/*
 * Turns the current-live-list GraphQL response into one LiveStreamInfo that describes a single
 * campaign, its stream links and its sorted activities. mapData is the entry point: it collects
 * media links and the Facebook page token from the campaign's media list, then hands the non-null
 * activity entries and that token to buildItems. buildItems dispatches each entry by its GraphQL
 * type name to one of three append helpers, each of which adds one LiveActivity to a shared list,
 * filling absent fields with defaults. A missing campaign still yields a one-element list built
 * entirely from defaults rather than an empty list.
 */
package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import com.apollographql.apollo.api.Query;

import com.ralvozo.koolive.api.apollo.QueryOperation;
import com.ralvozo.koolive.enums.LiveStatus;
import com.ralvozo.koolive.graphql.CurrentLiveListQuery;
import com.ralvozo.koolive.live.activity.LiveActivity;
import com.ralvozo.koolive.live.activity.AutoReplyActivity;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.live.activity.LotteryActivity;
import com.ralvozo.koolive.live.activity.LotteryWinner;
import com.ralvozo.koolive.live.activity.ProductActivity;
import com.ralvozo.koolive.live.activity.ProductVariant;
import com.ralvozo.koolive.live.activity.ProductWithVariations;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.util.AppUtils;
import com.ralvozo.koolive.util.NodeNames;
import com.ralvozo.koolive.util.TimeUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Represents a query operation to retrieve live stream data from the server.
 * This class parses the response data and maps it to one or more {@link LiveStreamInfo} instances.
 */
public final class CurrentLiveListRequest extends QueryOperation<String, List<? extends LiveStreamInfo>, CurrentLiveListQuery.Data> {

    /**
     * Appends plain (auto-reply) activity item.
     *
     * @param items          MutableList
     * @param autoReply      AutoReplyActivity
     */
    private void appendAutoReplyItem(ArrayList<LiveActivity> items, CurrentLiveListQuery.AsAutoReplyActivityNode autoReply) {
        // Absent fields fall back to empty strings, zero or false; unlike lottery and product
        // items, a missing visibility flag here means hidden. The campaign's current time is read
        // through the nested campaign object and stays null if that object is absent.
        items.add(new AutoReplyActivity(
                Optional.ofNullable(autoReply.getId()).orElse(""),
                Optional.ofNullable(autoReply.getName()).orElse(""),
                Optional.ofNullable(autoReply.getReplyMessage()).orElse(""),
                Optional.ofNullable(autoReply.getAmount()).orElse(0),
                LiveActivityViewModel.ActivityStatus.INSTANCE.fromTaskStatus(autoReply.getStatus()),
                0,
                Optional.ofNullable(autoReply.getKeyword()).orElse(""),
                Optional.ofNullable(autoReply.getDuration()).orElse(0),
                Optional.ofNullable(autoReply.isVisible()).orElse(false),
                TimeUtils.parseLongOrZero(autoReply.getStartedAt()),
                TimeUtils.parseLongOrZero(Optional.ofNullable(autoReply.getCampaign())
                        .map(CurrentLiveListQuery.Campaign1::getCurrentTime)
                        .orElse(null))
        ));
    }

    /**
     * Appends items to group (lottery) activity.
     *
     * @param items         MutableList
     * @param lottery       KeywordLotteryActivity
     * @param fbToken        String
     */
    private void appendLotteryItem(ArrayList<LiveActivity> items, CurrentLiveListQuery.AsKeywordLotteryActivityNode lottery, String fbToken) {
        // Null participant entries are dropped here, so the winner loop below can call methods on
        // each participant without null checks.
        List<CurrentLiveListQuery.ParticipateList> participants =
                CollectionsKt.filterNotNull(Optional.ofNullable(lottery.getParticipateList()).orElse(new ArrayList<>()));
        List<CurrentLiveListQuery.ParticipateList> winners = new ArrayList<>();

        for (CurrentLiveListQuery.ParticipateList participant : participants) {
            // A participant counts as a winner only when the flag equals exactly 1; any other
            // value, such as 0 or 2, is skipped.
            if (participant.isWinner() == 1) {
                winners.add(participant);
            }
        }

        ArrayList<LotteryWinner> lotteryWinners = new ArrayList<>();

        for (CurrentLiveListQuery.ParticipateList participant : winners) {
            // A winner with no response or no Facebook comment gets an empty name but is still
            // listed.
            String winnerName = Optional.ofNullable(participant.getResponse())
                    .map(CurrentLiveListQuery.Response::getFbCommentResponse)
                    .map(CurrentLiveListQuery.AsFBCommentResponseNode::getFbName)
                    .orElse("");
            // The picture URL is built from the commenter's Facebook id and the page token chosen
            // in mapData; a missing id is passed as an empty string.
            String url = AppUtils.buildFacebookPictureUrl(
                    Optional.ofNullable(participant.getResponse())
                            .map(CurrentLiveListQuery.Response::getFbCommentResponse)
                            .map(CurrentLiveListQuery.AsFBCommentResponseNode::getFbFromId)
                            .orElse(""),
                    fbToken);
            lotteryWinners.add(new LotteryWinner(winnerName, url));
        }

        // Missing visibility defaults to shown and a missing sequence defaults to 1. The last
        // argument counts the raw participant list, including any null entries, so it can differ
        // from the filtered list. For example, three entries with one null give a count of 3.
        items.add(new LotteryActivity(
                Optional.ofNullable(lottery.getId()).orElse(""),
                Optional.ofNullable(lottery.getName()).orElse(""),
                LiveActivityViewModel.ActivityStatus.INSTANCE.fromTaskStatus(lottery.getStatus()),
                Optional.ofNullable(lottery.getSequence()).orElse(1),
                Optional.ofNullable(lottery.getKeyword()).orElse(""),
                Optional.ofNullable(lottery.getTagAmount()).orElse(0),
                Optional.ofNullable(lottery.getAmount()).orElse(0),
                Optional.ofNullable(lottery.getDuration()).orElse(0),
                lotteryWinners,
                Optional.ofNullable(lottery.isVisible()).orElse(true),
                TimeUtils.parseLongOrZero(lottery.getOperatedAt()),
                TimeUtils.parseLongOrZero(
                        Optional.ofNullable(lottery.getCampaign())
                                .map(CurrentLiveListQuery.Campaign::getCurrentTime)
                                .orElse(null)
                ),
                TimeUtils.parseLongOrZero(lottery.getStartedAt()),
                Optional.ofNullable(lottery.getParticipateList()).map(List::size).orElse(0)
        ));
    }

    /**
     * Appends a product (plus-one) activity item.
     *
     * @param items         MutableList
     * @param product       PlusoneActivity
     */
    private void appendProductItem(ArrayList<LiveActivity> items, CurrentLiveListQuery.AsPlusoneActivityNode product) {

        final List<ProductVariant> variations;
        // The variation list stays null when either the product or its variation list is missing,
        // which selects the empty branch below.
        List<CurrentLiveListQuery.VariationList> variationList = Optional.ofNullable(product.getProduct())
                .map(CurrentLiveListQuery.Product::getVariationList)
                .orElse(null);
        if (variationList != null) {
            variations = new ArrayList<>();
            for (CurrentLiveListQuery.VariationList v : variationList) {
                // A null variation entry is not skipped: it still adds a variant with empty name
                // and keyword and a price of 0.0, so the variant count always matches the response
                // list.
                variations.add(new ProductVariant(
                        Optional.ofNullable(v).map(CurrentLiveListQuery.VariationList::getName).orElse(""),
                        Optional.ofNullable(v).map(CurrentLiveListQuery.VariationList::getKeyword).orElse(""),
                        Optional.ofNullable(v)
                                .map(CurrentLiveListQuery.VariationList::getPrice)
                                .orElse(0.0),
                        ""
                ));
            }
        } else {
            // The shared empty list is immutable, so later code must not add variants to it.
            variations = Collections.emptyList();
        }

        items.add(new ProductActivity(
                Optional.ofNullable(product.getId()).orElse(""),
                LiveActivityViewModel.ActivityStatus.INSTANCE.fromTaskStatus(product.getStatus()),
                Optional.ofNullable(product.isVisible()).orElse(true),
                Optional.ofNullable(product.getSequence()).orElse(1),
                new ProductWithVariations(
                        Optional.ofNullable(product.getName()).orElse(""),
                        variations,
                        0
                )
        ));

    }

    /**
     * Builds the activity items from the activity entries, sorted by their sort order.
     */
    private ArrayList<LiveActivity> buildItems(List<CurrentLiveListQuery.ActivityList> activities, String token) {

        final ArrayList<LiveActivity> items = new ArrayList<>();
        // Entries arrive already stripped of nulls by mapData.
        for (CurrentLiveListQuery.ActivityList entry : activities) {
            String nodeName = entry.get__typename();

            // The type name chooses the branch; an entry whose name matches none of the three node
            // names adds no item.
            if (Objects.equals(nodeName, NodeNames.accessor.getPlusoneNodeName())) {
                CurrentLiveListQuery.AsPlusoneActivityNode product = entry.getPlusoneActivity();
                // A matching type name with a null typed fragment is skipped, so the item count
                // can be lower than the entry count.
                if (product != null) {
                    appendProductItem(items, product);
                }
            }else if (Objects.equals(nodeName, NodeNames.accessor.getKeywordLotteryNodeName())) {
                CurrentLiveListQuery.AsKeywordLotteryActivityNode lottery = entry.getKeywordLotteryActivity();
                if (lottery != null) {
                    appendLotteryItem(items, lottery, token);
                }
            } else if (Objects.equals(nodeName, NodeNames.accessor.getAutoReplyNodeName())) {
                CurrentLiveListQuery.AsAutoReplyActivityNode autoReply = entry.getAutoReplyActivity();
                if (autoReply != null) {
                    appendAutoReplyItem(items, autoReply);
                }
            }
        }

        // Ordering uses each item's sort order through ItemComparator; ArrayList.sort is stable,
        // so items with equal sort order keep the order in which they were appended.
        if (items.size() > 1) {
            items.sort(new ItemComparator<>());
        }

        return items;
    }


    @NonNull
    @Override
    protected Query<CurrentLiveListQuery.Data, CurrentLiveListQuery.Data, ?> buildQuery(@NonNull String input) {
        // The input string is passed unchanged as the query's single argument.
        return new CurrentLiveListQuery(input);
    }

    /**
     * Maps the response data into a list of LiveStreamInfo instances.
     *
     * @param data The response data from the server.
     * @return A list of mapped LiveStreamInfo instances.
     */
    @NonNull
    @Override
    protected List<LiveStreamInfo> mapData(@NonNull CurrentLiveListQuery.Data data) {
        // Retrieve live campaign media links and activities from the response
        CurrentLiveListQuery.LiveCampaign campaign = data.getLiveCampaign();
        // Kept nullable so the media loop below can be skipped entirely when the campaign or its
        // list is absent.
        List<CurrentLiveListQuery.MediaList> mediaListList = Optional.ofNullable(campaign)
                .map(CurrentLiveListQuery.LiveCampaign::getMediaList)
                .orElse(null);
        // Null activity entries are filtered out here; a missing campaign or list becomes an empty
        // list, so buildItems then returns an empty list.
        List<CurrentLiveListQuery.ActivityList> activityEntry = Optional.ofNullable(campaign)
                .map(CurrentLiveListQuery.LiveCampaign::getActivityList)
                .map(list -> CollectionsKt.filterNotNull(list))
                .orElse(new ArrayList<>());

        // Extract external media links for platforms like Facebook and LINE OA
        final List<String> mediaList = new ArrayList<>();
        // Only Facebook page entries set the token; if none exists, lottery winner URLs are built
        // with an empty token.
        String fbToken = "";
        if (mediaListList != null) {
            for (CurrentLiveListQuery.MediaList media : mediaListList) {
                // A null media entry yields a null type name, which is compared instead of
                // dereferenced, so such entries add no link.
                if (Objects.equals(
                        media != null ? media.get__typename() : null,
                        NodeNames.accessor.getFbPageLiveNodeName())) {
                    // A Facebook entry with no media fragment or URL still adds an empty string,
                    // so each matched entry adds exactly one link, in response order.
                    mediaList.add(Optional.ofNullable(media.getFbPageLiveMedia())
                            .map(CurrentLiveListQuery.AsFBPageLiveMediaNode::getRtmpStreamUrl)
                            .orElse(""));
                    // The token is overwritten for each Facebook entry, so with several pages the
                    // last one wins.
                    fbToken = Optional.ofNullable(media.getFbPageLiveMedia())
                            .map(CurrentLiveListQuery.AsFBPageLiveMediaNode::getPageToken)
                            .orElse("");
                } else if (Objects.equals(
                        media != null ? media.get__typename() : null,
                        NodeNames.accessor.getLineOaLiveNodeName())) {
                    mediaList.add(Optional.ofNullable(media.getLineOaLiveMedia())
                            .map(CurrentLiveListQuery.AsLineOaLiveMediaNode::getRtmpStreamUrl)
                            .orElse(""));
                }
            }
        }
        // buildItems needs the token chosen above, so the media loop must run first.
        ArrayList<LiveActivity> items = buildItems(activityEntry, fbToken);
        long currentTime = Optional.ofNullable(campaign)
                .map(CurrentLiveListQuery.LiveCampaign::getCurrentTime)
                .map(TimeUtils::parseLongOrZero)
                .orElse(0L);
        // Premature is true only when the campaign status is CANCELLED and the elapsed-time check
        // below passes; any other status, or no campaign, gives false.
        boolean premature = Optional.ofNullable(campaign)
                .map(CurrentLiveListQuery.LiveCampaign::getStatus)
                .filter(LiveStatus.CANCELLED::equals)
                .filter(l -> {
                    // The creation time serves as the reference point; a missing value becomes 0.
                    long cancelTime = Optional.ofNullable(campaign)
                            .map(CurrentLiveListQuery.LiveCampaign::getCreatedAt)
                            .map(TimeUtils::parseLongOrZero)
                            .orElse(0L);
                    // For example, a current time of 1000 and a creation time of 600 give 400,
                    // which is at least 300, so the result is true; a creation time of 800 gives
                    // 200 and false.
                    return currentTime - cancelTime >= 300;
                }).isPresent();

        // Map the campaign data into a ScheduleResult object
        ScheduleResult result = new ScheduleResult(
                Optional.ofNullable(campaign).map(CurrentLiveListQuery.LiveCampaign::getName).orElse(""),
                Optional.ofNullable(campaign).map(CurrentLiveListQuery.LiveCampaign::getId).orElse(""),
                mediaList,
                Optional.ofNullable(campaign).map(CurrentLiveListQuery.LiveCampaign::getTickerName).orElse(""),
                LiveStreamInfo.StreamStatus.factory.fromStreamState(
                        Optional.ofNullable(campaign)
                                .map(CurrentLiveListQuery.LiveCampaign::getStatus)
                                .orElse(LiveStatus.UNKNOWN__)),
                items,
                Optional.ofNullable(campaign)
                        .map(CurrentLiveListQuery.LiveCampaign::getCurrentView)
                        .filter(value -> value > 0)
                        .orElse(0),
                Orientation.companion.fromMediaOrientation(
                        Optional.ofNullable(campaign)
                                .map(CurrentLiveListQuery.LiveCampaign::getMediaOrientation)
                                .orElse(com.ralvozo.koolive.enums.Orientation.PORTRAIT)),
                premature
        );

        // Return the mapped data as a list containing a single ScheduleResult
        return Collections.singletonList(result);
    }
}
