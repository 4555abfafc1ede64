/*
 * ThirdPartyLoginImplTest runs ThirdPartyLoginImpl against the local server that
 * ReplacementServerRule starts on port 8443 and seeds afresh for each test. Its one test walks a
 * whole session in order: it trades a Facebook token for a KooLiveToken, stores that token, reads
 * the user and the merchant, updates the merchant, then logs out twice. Every call is blocked on,
 * so each step finishes before the next begins. All steps after the first depend on the token
 * stored at the start.
 */
package com.ralvozo.koolive.login.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;
import com.ralvozo.koolive.login.facebook.FacebookLoginManager;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.merchant.model.UserInfo;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.testing.ReplacementServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginImplTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Test
    public void facebookSignInMakesAMerchantWhoseSettingsAreStoredUntilLogout() {
        ThirdPartyLoginImpl login = new ThirdPartyLoginImpl(new FacebookLoginManager(), PrefStore.kooLivePrefs);
        // fetchTokenInfo, updateMerchant and logout are read with blockingGet, while getMe and
        // getMerchant are read with blockingFirst, which takes their first emission.
        KooLiveToken token = login.fetchTokenInfo("fb-token-bo").blockingGet().getData();
        // The token goes into PrefStore.kooLivePrefs before any signed-in call below, so those
        // calls run as this token's user.
        PrefStore.kooLivePrefs.setKooLiveToken(token);
        // The user id "1002" pairs with "fb-token-bo" here, as it does in the login tests.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-bo", "1002"));

        // The seeded data ties "fb-token-bo" to the user whose id is "merchant-2"; the email below
        // is that merchant's seeded address.
        UserInfo me = login.getMe().blockingFirst().getData();
        assertEquals("Bo Chen", me.getName());
        assertEquals("merchant-2", me.getId());
        assertEquals("bo@example.com", login.getMerchant().blockingFirst().getData().getEmail());

        // Every edited value differs from the seeded merchant, so the equality checks below can
        // only pass if the update took effect.
        Merchant edited = new Merchant("bo@shop.example", "bo.line", "MY", "0123456", Merchant.Language.EN,
                Merchant.Currency.MYR, Merchant.EmailSubscribeStatus.UNSUBSCRIBED);
        // updateMerchant returns the saved merchant, and a separate getMerchant reads it back,
        // which shows the change was stored and not just echoed.
        assertEquals(edited, login.updateMerchant(edited).blockingGet().getData());
        assertEquals(edited, login.getMerchant().blockingFirst().getData());

        // The first logout succeeds and consumes the refresh token.
        assertTrue(login.logout().blockingGet().getData());
        // The refresh token is revoked: a second logout with it is refused.
        assertFalse(login.logout().blockingGet().getData());
    }
}
