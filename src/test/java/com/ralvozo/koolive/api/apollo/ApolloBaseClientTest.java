/*
 * Checks how API responses that carry GraphQL errors become ApiResponse values. One test runs a
 * real ticker update against the replacement server with a bare token. The other feeds a
 * hand-built Apollo response straight into ExistLiveRequest's response mapper. Both expect ERROR
 * status. The second also shows that returned data survives next to an error and that a missing
 * code reads as 0.
 */
package com.ralvozo.koolive.api.apollo;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.graphql.ExistLiveQuery;
import com.ralvozo.koolive.live.LiveChatApiImpl;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.network.request.ExistLiveRequest;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.server.ServerError;
import com.ralvozo.koolive.testing.ReplacementServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ApolloBaseClientTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void aGraphQLErrorGivesTheErrorStatusWithItsCode() {
        // Stores a token built with no arguments instead of signing in through the server rule, so
        // the update below goes out without a usable sign-in and the server refuses it.
        PrefStore.kooLivePrefs.setKooLiveToken(new KooLiveToken());

        // blockingGet waits on the Single, so the assertions run only after the server has
        // answered.
        ApiResponse<String> response = new LiveChatApiImpl().updateTicker("live-1", "Not signed in").blockingGet();

        assertEquals(ApiStatus.ERROR, response.getStatus());
        assertEquals(1, response.getErrors().length);
        assertEquals(ServerError.UNAUTHENTICATED, response.getErrors()[0].getErrorCode());
    }

    @Test
    public void anErrorWithoutACodeKeepsTheDataAndGetsCodeZero() {
        ExistLiveQuery.Data data = new ExistLiveQuery.Data(Collections.singletonList(new ExistLiveQuery.CampaignList(
                "LiveCampaignNode", new ExistLiveQuery.AsLiveCampaignNode("LiveCampaignNode", "live-1"))));
        // Builds the response in memory with both data and one error, so no server is needed. The
        // error's empty extensions map gives it no code at all.
        Response<ExistLiveQuery.Data> answer = Response.<ExistLiveQuery.Data>builder(new ExistLiveQuery()).data(data)
                .errors(Collections.singletonList(new Error("No code", Collections.emptyList(), Collections.emptyMap()))).build();

        // Calls the mapper directly, so only the mapping from Apollo's Response to ApiResponse is
        // under test.
        ApiResponse<String> response = new ExistLiveRequest().getResponseMapper().invoke(answer);

        // The live's id from the data still comes through although the response also carries an
        // error.
        assertEquals("live-1", response.getData());
        assertEquals(ApiStatus.ERROR, response.getStatus());
        assertEquals("No code", response.getErrors()[0].getErrorMessage());
        // With no code in the error, the mapper leaves the code at 0.
        assertEquals(0, response.getErrors()[0].getErrorCode());
    }
}
