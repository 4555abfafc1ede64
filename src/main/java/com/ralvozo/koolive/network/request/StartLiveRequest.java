package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import com.apollographql.apollo.api.Mutation;

import com.ralvozo.koolive.api.apollo.MutationOperation;
import com.ralvozo.koolive.enums.LiveStatus;
import com.ralvozo.koolive.graphql.StartLiveMutation;
import com.ralvozo.koolive.merchant.update.input.MediaOrientedInput;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;

import java.util.Optional;

/**
 * Represents a mutation operation to start a live stream.
 *
 * <p/>
 * This class handles the process of building a mutation to start a live stream
 * and mapping the response data to a {@link LiveStreamInfo.StreamStatus}.
 */
public final class StartLiveRequest
        extends MutationOperation<MediaOrientedInput, LiveStreamInfo.StreamStatus, StartLiveMutation.Data> {

    /**
     * Sends both the campaign id and the chosen media orientation to start the live stream.
     */
    @NonNull
    @Override
    protected Mutation<StartLiveMutation.Data, StartLiveMutation.Data, ?> buildMutation(@NonNull MediaOrientedInput body) {
        // The id picks the campaign and the orientation goes with it; both are read from the same
        // input, in the order the mutation's constructor takes them.
        return new StartLiveMutation(body.getId(), body.getMediaOrientation());
    }

    /**
     * Any null along campaign, start result and status maps to UNKNOWN__, so the factory never
     * receives null.
     */
    @NonNull
    @Override
    protected LiveStreamInfo.StreamStatus mapData(@NonNull StartLiveMutation.Data data) {
        // Callers cannot tell a missing campaign or start result from a server status of
        // UNKNOWN__, because both reach the factory as the same UNKNOWN__ value.
        return LiveStreamInfo.StreamStatus.factory.fromStreamState(
                Optional.ofNullable(data.getLiveCampaign())
                        .map(StartLiveMutation.LiveCampaign::getStart)
                        .map(StartLiveMutation.Start::getStatus)
                        .orElse(LiveStatus.UNKNOWN__));
    }

}
