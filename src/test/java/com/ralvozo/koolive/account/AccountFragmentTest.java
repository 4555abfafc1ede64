/*
 * Robolectric tests of the main screen's Account tab, run against the replacement server rule.
 * Each test opens the main screen as the test merchant and switches to the Account tab. The tests
 * cover the profile and app version, loading the merchant when leaving the page, copying the ID
 * with a quick second tap ignored, changing the language, the help, contact and terms entries, and
 * logging out. MainLooper's last-tap record is reset before each test. After each test, the stored
 * locale and the JVM default locale are put back.
 */
package com.ralvozo.koolive.account;

import static com.ralvozo.koolive.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.TermsAndPrivacyDialog;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.testing.ReplacementServerRule;
import com.ralvozo.koolive.testing.MainLooper;
import com.ralvozo.koolive.view.activity.login.LoginActivity;
import com.ralvozo.koolive.view.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Before
    public void forgetTheLastTap() throws Exception {
        MainLooper.forgetTheLastTap();
    }

    @After
    public void forgetTheSettings() {
        // The language test stores zh-TW and can change the default locale. Resetting both keeps
        // later tests out of that language.
        PrefStore.kooLivePrefs.setLocale("");
        Locale.setDefault(Locale.US);
    }


    /** The main screen's Account tab, as the merchant Ann. */
    private MainActivity openAccount() throws InterruptedException {
        // Stored before opening, so the profile test can see it replaced by the profile's name.
        PrefStore.kooLivePrefs.setUserName("Stored Ann");
        MainActivity activity = server.openMain("fb-token-ann", "1001");
        activity.findViewById(R.id.navigation_account_bottom).performClick();
        // Runs the page switch and the observers that the click queued.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(MainActivity activity, int id) throws InterruptedException {
        // Moves the looper clock 510 ms forward before clicking, so the click is not dropped as a
        // quick repeat. The copy test's second click, made without this wait, is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProfileFromMeShowsWithTheVersion() throws Exception {
        MainActivity activity = openAccount();
        // Read before the profile loads, to check afterwards that storing the name left the
        // refresh token alone.
        String refreshToken = PrefStore.kooLivePrefs.getKooLiveToken().getRefreshToken();
        waitFor(() -> "Ann Lee".equals(text(activity, R.id.text_user_name_account_fragment)));
        assertEquals("2.2.0", text(activity, R.id.text_app_version_account_fragment));
        // The name is stored as the user name, not over the session's refresh token.
        assertEquals("Ann Lee", PrefStore.kooLivePrefs.getUserName());
        assertEquals(refreshToken, PrefStore.kooLivePrefs.getKooLiveToken().getRefreshToken());
    }

    @Test
    public void leavingThePageLoadsTheMerchantOnce() throws Exception {
        MainActivity activity = openAccount();
        // The account page now in the host; the provider gives back the view model scoped to that
        // page.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        AccountViewModel viewModel = new ViewModelProvider(page).get(AccountViewModel.class);
        waitFor(() -> viewModel.getMerchant().getValue() != null);
        List<Merchant> loads = new ArrayList<>();
        viewModel.getMerchant().observeForever(loads::add);
        // observeForever hands over the current value at once, so clearing here leaves only the
        // loads that follow leaving the page.
        loads.clear();

        tap(activity, R.id.navigation_live_bottom);
        waitFor(() -> !loads.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The extra idling and the 500 ms sleep give a second load time to show up; exactly one
        // load is expected.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loads.size());
    }

    @Test
    public void copyIdPutsTheUserIdOnTheClipboardAndASecondQuickTapIsIgnored() throws Exception {
        MainActivity activity = openAccount();
        waitFor(() -> "Ann Lee".equals(text(activity, R.id.text_user_name_account_fragment)));

        tap(activity, R.id.text_copy_id_account_fragment);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The merchant's ID as held by the replacement server.
        assertEquals("merchant-ann", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.account_button_useridcopy_toast), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Clicked straight away, without tap()'s wait, so it falls in the quick-repeat window and
        // no toast appears.
        activity.findViewById(R.id.text_copy_id_account_fragment).performClick();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void choosingALanguageSavesItSendsItAndRestartsLogin() throws Exception {
        MainActivity activity = openAccount();
        waitFor(() -> "Ann Lee".equals(text(activity, R.id.text_user_name_account_fragment)));

        tap(activity, R.id.linear_language_account_fragment);
        Dialog languages = ShadowDialog.getLatestDialog();
        RecyclerView list = languages.findViewById(R.id.recycler_language_dialog);
        // The dialog's list is not laid out by itself here. Measuring and laying it out creates
        // item views, so child 1, the zh-TW row, exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        list.getChildAt(1).performClick();

        assertEquals("zh-TW", PrefStore.kooLivePrefs.getLocale());
        // The choice restarts the login screen rather than recreating this activity.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The language reaches the server asynchronously, in the form ZH_TW, so the test waits for
        // it.
        waitFor(() -> "ZH_TW".equals(server.server().state().merchant("merchant-ann").get("language")));
    }

    @Test
    public void helpContactAndTermsOpenTheirPages() throws Exception {
        MainActivity activity = openAccount();

        tap(activity, R.id.linear_help_account_fragment);
        // Help and contact leave the app through ACTION_VIEW intents; terms open a dialog inside
        // the app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        tap(activity, R.id.linear_contact_us_account_fragment);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        tap(activity, R.id.linear_terms_account_fragment);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TermsAndPrivacyDialog);
    }

    @Test
    public void logoutAfterTheConfirmEndsTheSessionAndReturnsToANewLogin() throws Exception {
        MainActivity activity = openAccount();
        String refreshToken = PrefStore.kooLivePrefs.getKooLiveToken().getRefreshToken();
        waitFor(() -> "Ann Lee".equals(text(activity, R.id.text_user_name_account_fragment)));

        tap(activity, R.id.text_logout_account_fragment);
        // The confirm dialog's negative button carries the logout label.
        TextView logout = ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative_general_dialog);
        assertEquals(activity.getString(R.string.profile_logout), logout.getText().toString());
        logout.performClick();

        // Logout finishes asynchronously, so the test waits until an activity has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // New task together with clear task, so the main screen is not left behind the login
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(PrefStore.kooLivePrefs.getKooLiveToken().getRefreshToken().isEmpty());
        assertNull(AccessToken.getCurrentAccessToken());
        // The server now answers ok false for a logout with the old refresh token, showing that
        // the session had already ended.
        assertEquals(false, server.server().state().logout("merchant-ann", refreshToken).get("ok"));
    }

}
