package com.ralvozo.koolive.network.request;

import androidx.annotation.NonNull;

import com.apollographql.apollo.api.Mutation;

import com.ralvozo.koolive.api.apollo.MutationOperation;
import com.ralvozo.koolive.graphql.UpdateTickerMutation;

import java.util.Optional;

/**
 * Represents a mutation operation for updating the notice message.
 *
 * <p/>
 * This class handles the process of building the mutation that updates
 * the live ticker and maps the result to a string representing the tickerName.
 */
public final class UpdateTickerRequest extends MutationOperation<UpdateTickerInput, String, UpdateTickerMutation.Data> {

    /**
     * Sends the campaign id and the new ticker text as the mutation variables.
     */
    @NonNull
    @Override
    protected Mutation<UpdateTickerMutation.Data, UpdateTickerMutation.Data, ?> buildMutation(@NonNull UpdateTickerInput body) {
        // The id picks the campaign whose ticker changes; the text is sent exactly as given, with
        // no trimming or length check here.
        return new UpdateTickerMutation(body.getId(), body.getTickerText());
    }

    /**
     * Returns the ticker name the server saved, or an empty string if any level of the response is
     * null.
     */
    @NonNull
    @Override
    protected String mapData(@NonNull UpdateTickerMutation.Data data) {
        // An empty string stands both for a missing response level and for an empty saved name;
        // callers cannot tell the two apart.
        return Optional.ofNullable(data.getLiveCampaign())
                .map(UpdateTickerMutation.LiveCampaign::getUpdate)
                .map(UpdateTickerMutation.Update::getTickerName)
                .orElse("");
    }

}
