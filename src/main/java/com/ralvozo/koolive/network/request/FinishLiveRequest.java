package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import com.apollographql.apollo.api.Mutation;

import com.ralvozo.koolive.api.apollo.MutationOperation;
import com.ralvozo.koolive.enums.LiveStatus;
import com.ralvozo.koolive.graphql.StopLiveMutation;
import com.ralvozo.koolive.merchant.update.input.IdentifiedInput;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;

import java.util.Optional;

/**
 * Represents a mutation operation to stop a live stream.
 *
 * <p/>
 * This class handles the process of building a mutation to stop a live stream
 * and mapping the response data to a {@link LiveStreamInfo.StreamStatus}.
 */
public final class FinishLiveRequest
        extends MutationOperation<IdentifiedInput, LiveStreamInfo.StreamStatus, StopLiveMutation.Data> {

    /**
     * Only the campaign id is needed to stop the stream.
     */
    @NonNull
    @Override
    protected Mutation<StopLiveMutation.Data, StopLiveMutation.Data, ?> buildMutation(@NonNull IdentifiedInput body) {
        // Only the campaign id goes into the stop mutation; nothing else from the input is sent.
        return new StopLiveMutation(body.getId());
    }

    /**
     * A null campaign, finish result or status maps to UNKNOWN__ before conversion.
     */
    @NonNull
    @Override
    protected LiveStreamInfo.StreamStatus mapData(@NonNull StopLiveMutation.Data data) {
        // Because of this fallback the factory always gets a non-null status, so how UNKNOWN__
        // converts decides what callers see when the response has no campaign, finish result or
        // status.
        return LiveStreamInfo.StreamStatus.factory.fromStreamState(
                Optional.ofNullable(data.getLiveCampaign())
                        .map(StopLiveMutation.LiveCampaign::getFinish)
                        .map(StopLiveMutation.Finish::getStatus)
                        .orElse(LiveStatus.UNKNOWN__));
    }

}
