/*
 * Calls LiveChatApiImpl against the replacement server after signing Ann in. It checks that a
 * ticker update is stored on the live, and that a refused comment-count request still yields a
 * limit.
 */
package com.ralvozo.koolive.live;

import static org.junit.Assert.assertEquals;

import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.testing.ReplacementServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveChatApiImplTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void theTickerTextIsStoredOnTheLive() {
        // Signs Ann in on the replacement server, so the API calls below carry her sign-in.
        server.signIn("fb-token-ann");

        ApiResponse<String> response = new LiveChatApiImpl().updateTicker("live-1", "Free shipping today").blockingGet();

        assertEquals(ApiStatus.SUCCESS, response.getStatus());
        assertEquals("Free shipping today", response.getData());
        // The server stored the text on Ann's live-1, not just echoed it back in the response.
        assertEquals("Free shipping today", server.server().state().campaign("merchant-ann", "live-1").get("tickerName"));
    }

    @Test
    public void theRefusedLicenceFallsBackToTheDefaultPlusOneLimit() {
        server.signIn("fb-token-ann");

        // getCommentCount returns an Observable, and blockingFirst waits only for its first
        // emission.
        ApiResponse<Integer> response = new LiveChatApiImpl().getCommentCount().blockingFirst();

        assertEquals(ApiStatus.ERROR, response.getStatus());
        // The status stays ERROR, yet the data carries 300 as the fallback limit, so callers can
        // read a limit either way.
        assertEquals(Integer.valueOf(300), response.getData());
    }
}
