/*
 * Runs LiveRepository's calls against the replacement server as Ann: the open-live list, then
 * start, stop and cancel. Each later call is checked by fetching the list again or by the status
 * the call returns, which shows the server's state changing between calls.
 */
package com.ralvozo.koolive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.testing.ReplacementServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveRepositoryTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void findsTheOpenLiveThenStartsItInItsOrientationAndStopsIt() {
        server.signIn("fb-token-ann");
        LiveRepository lives = new LiveRepository();

        // The first emission of the list, and its first live, which is Ann's live-1.
        LiveStreamInfo live = lives.getCurrentLiveList().blockingFirst().getData().get(0);
        assertEquals("live-1", live.getId());
        assertEquals("Spring sale", live.getName());
        assertEquals(LiveStreamInfo.StreamStatus.CREATED, live.getStatus());
        // The live's tags are its two RTMP push addresses, in the server's order.
        assertEquals(Arrays.asList("rtmp://localhost/live/fb-1", "rtmp://localhost/live/line-1"), live.getTags());
        // The first activity of the live is act-reply.
        assertEquals("act-reply", live.getActivityList().get(0).getActivityId());

        assertEquals(LiveStreamInfo.StreamStatus.STREAMING,
                lives.startLive("live-1", Orientation.LANDSCAPE).blockingGet().getData());
        // Fetching again shows the server stored the orientation sent with the start.
        assertEquals(Orientation.LANDSCAPE, lives.getCurrentLiveList().blockingFirst().getData().get(0).getOrientation());
        // Stopping the started live returns FINISHED.
        assertEquals(LiveStreamInfo.StreamStatus.FINISHED, lives.stopLive("live-1").blockingGet().getData());
    }

    @Test
    public void cancellingTheLiveLeavesNoOpenLive() {
        server.signIn("fb-token-ann");
        LiveRepository lives = new LiveRepository();

        // Cancelling returns CANCELED, and the live then drops out of the open-live list entirely.
        assertEquals(LiveStreamInfo.StreamStatus.CANCELED, lives.cancelLive("live-1").blockingGet().getData());
        assertTrue(lives.getCurrentLiveList().blockingFirst().getData().isEmpty());
    }
}
