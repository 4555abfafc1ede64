package com.ralvozo.koolive.live.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvozo.koolive.live.LiveRepository;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.testing.ReplacementServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveControlViewModelTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void startSendsStartLiveWithTheChosenOrientation() throws InterruptedException {
        server.signIn("fb-token-ann");
        LiveRepository lives = new LiveRepository();
        LiveControlViewModel liveViewModel = new LiveControlViewModel(lives);

        liveViewModel.setOrientation(Orientation.LANDSCAPE);
        liveViewModel.startLive("live-1");

        LiveStreamInfo live = lives.getCurrentLiveList().blockingFirst().getData().get(0);
        for (int i = 0; i < 100 && live.getStatus() != LiveStreamInfo.StreamStatus.STREAMING; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            live = lives.getCurrentLiveList().blockingFirst().getData().get(0);
        }
        assertEquals(LiveStreamInfo.StreamStatus.STREAMING, live.getStatus());
        assertEquals(Orientation.LANDSCAPE, live.getOrientation());
    }
    @Test
    public void cancelSendsCancelLiveAndClearsLoading() throws InterruptedException {
        server.signIn("fb-token-ann");
        LiveRepository lives = new LiveRepository();
        LiveControlViewModel liveViewModel = new LiveControlViewModel(lives);

        liveViewModel.cancelLive("live-1");

        for (int i = 0; i < 100 && !lives.getCurrentLiveList().blockingFirst().getData().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(lives.getCurrentLiveList().blockingFirst().getData().isEmpty());
        for (int i = 0; i < 50 && Boolean.TRUE.equals(LiveControlViewModel.getLoadingStateOf(liveViewModel).getValue()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(false, LiveControlViewModel.getLoadingStateOf(liveViewModel).getValue());
        assertEquals(false, liveViewModel.getStoppedLive().getValue());
    }
}
