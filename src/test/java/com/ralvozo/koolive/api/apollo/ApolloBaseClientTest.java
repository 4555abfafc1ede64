package com.ralvozo.koolive.api.apollo;

import static org.junit.Assert.assertEquals;

import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.live.LiveChatApiImpl;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.server.ServerError;
import com.ralvozo.koolive.testing.ReplacementServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApolloBaseClientTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void aGraphQLErrorGivesTheErrorStatusWithItsCode() {
        PrefStore.kooLivePrefs.setKooLiveToken(new KooLiveToken());

        ApiResponse<String> response = new LiveChatApiImpl().updateTicker("live-1", "Not signed in").blockingGet();

        assertEquals(ApiStatus.ERROR, response.getStatus());
        assertEquals(1, response.getErrors().length);
        assertEquals(ServerError.UNAUTHENTICATED, response.getErrors()[0].getErrorCode());
    }
}
