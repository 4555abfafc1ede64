/*
 * PrefStoreTest writes every InfoCardPosition through the shared PrefStore.kooLivePrefs and reads
 * each one straight back.
 */
package com.ralvozo.koolive.prefs;

import static org.junit.Assert.assertEquals;

import com.ralvozo.koolive.live.activity.InfoCard.InfoCardPosition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {
    /**
     * This is the shared static instance, not a fresh store.
     */
    private final PrefStore prefs = PrefStore.kooLivePrefs;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    @Test
    public void everyInfoCardPositionReadsBackAsStored() {
        // Looping over values() covers any position added later. Each write overwrites the
        // previous one, so each read checks only the latest write.
        for (InfoCardPosition position : InfoCardPosition.values()) {
            prefs.setInfoCardPosition(position);
            assertEquals(position, prefs.getInfoCardPosition());
        }
    }
}
