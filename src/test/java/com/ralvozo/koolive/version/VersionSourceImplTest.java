/*
 * VersionSourceImplTest fetches the demanded Android version from the local server's system info.
 * It never calls signIn or stores a token, so the request has to work without a session.
 */
package com.ralvozo.koolive.version;

import static org.junit.Assert.assertEquals;

import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.testing.ReplacementServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionSourceImplTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void systemInfoGivesTheDemandedAndroidVersionWithoutSigningIn() {
        // Only the first emission of fetchVersions is taken.
        ApiResponse<DemandVersion> response = new VersionSourceImpl().fetchVersions().blockingFirst();

        assertEquals(ApiStatus.SUCCESS, response.getStatus());
        // The expected version code 7 and store URL come from the seeded server data.
        assertEquals(new DemandVersion(7, "https://localhost/store/koolive"), response.getData());
    }
}
