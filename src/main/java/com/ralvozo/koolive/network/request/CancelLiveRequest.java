package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import com.apollographql.apollo.api.Mutation;

import com.ralvozo.koolive.api.apollo.MutationOperation;
import com.ralvozo.koolive.enums.LiveStatus;
import com.ralvozo.koolive.graphql.CancelLiveMutation;
import com.ralvozo.koolive.merchant.update.input.IdentifiedInput;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;

import java.util.Optional;

/**
 * Represents a mutation operation to update the stream status by canceling a live campaign.
 *
 * <p/>
 * This class encapsulates the logic to build a GraphQL mutation for cancelling a live stream
 * based on a given {@link IdentifiedInput} (which contains the ID of the live campaign to cancel).
 * It also handles the mapping of the response data from the mutation to a {@link LiveStreamInfo.StreamStatus}.
 */
public final class CancelLiveRequest
        extends MutationOperation<IdentifiedInput, LiveStreamInfo.StreamStatus, CancelLiveMutation.Data> {

    /**
     * Builds the GraphQL mutation for cancelling the live campaign.
     *
     * @param body The input data containing the campaign ID to cancel.
     * @return The constructed GraphQL mutation to cancel the live campaign.
     */
    @NonNull
    @Override
    protected Mutation<CancelLiveMutation.Data, CancelLiveMutation.Data, ?> buildMutation(@NonNull IdentifiedInput body) {
        // Only the campaign id from the input is sent; the mutation needs nothing else to cancel.
        return new CancelLiveMutation(body.getId());
    }

    /**
     * Maps the response data from the mutation to a {@link LiveStreamInfo.StreamStatus}.
     *
     * @param data The response data from the mutation.
     * @return The mapped {@link LiveStreamInfo.StreamStatus} based on the mutation response.
     */
    @NonNull
    @Override
    protected LiveStreamInfo.StreamStatus mapData(@NonNull CancelLiveMutation.Data data) {
        // A null campaign, cancel result or status falls back to UNKNOWN__, so the factory always
        // receives a value and never a null state.
        return LiveStreamInfo.StreamStatus.factory.fromStreamState(
                Optional.ofNullable(data.getLiveCampaign())
                        .map(CancelLiveMutation.LiveCampaign::getCancel)
                        .map(CancelLiveMutation.Cancel::getStatus)
                        .orElse(LiveStatus.UNKNOWN__));
    }

}
