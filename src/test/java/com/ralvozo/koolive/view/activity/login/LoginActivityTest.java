/*
 * LoginActivityTest drives the manifest's launcher activity against the local server, with
 * Facebook's result supplied by hand. The helpers must run in a fixed order: launch, wait for the
 * login row to show, tick the terms, click login, pick the app or web button in the dialog that
 * opens, then answer the LoginManager.ACTION_LOGIN request. Server answers arrive on other
 * threads, so every check that follows a request waits through MainLooper.waitFor, which keeps
 * idling the main looper. Further tests cover the version gate, the terms-denied dialog, the
 * policy page, the saved locale and the network-error dialog.
 */
package com.ralvozo.koolive.view.activity.login;

import static com.ralvozo.koolive.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.dialog.TermsAndPrivacyDialog;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.testing.ReplacementServerRule;
import com.ralvozo.koolive.view.activity.main.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    /**
     * The rule resets the server, Koin and the Facebook token but not the prefs. This method
     * therefore clears the stored token and locale so later tests start signed out.
     */
    @After
    public void forgetTheStoredSession() {
        // An empty KooLiveToken is the signed-out state. The tests detect it through an empty
        // resource token.
        PrefStore.kooLivePrefs.setKooLiveToken(new KooLiveToken());
        // This clears the "zh-TW" locale that the locale test stores.
        PrefStore.kooLivePrefs.setLocale("");
    }

    /** Launches what the manifest names as the launcher, as Android does. */
    static Activity launch() throws Exception {
        // The activity is resolved from the package's launch intent rather than named directly, so
        // the first test also proves that LoginActivity is the launcher.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }


    /** The next activity started by class name (the stand-in's sign-in request has none). */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Intents without a component, such as the Facebook sign-in request started by action, are
        // dropped inside the condition. Only a start that names a class ends the wait, even if it
        // arrives later.
        waitFor(() -> {
            while (shadowOf(activity).peekNextStartedActivity() != null
                    && shadowOf(activity).peekNextStartedActivity().getComponent() == null) {
                shadowOf(activity).getNextStartedActivity();
            }
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // This consumes the intent that the wait found.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void checkTerms(Activity activity) {
        // A click toggles the checkbox, so calling this twice in one test would untick the terms
        // again.
        activity.findViewById(R.id.checkbox_accept_serms_and_service).performClick();
    }

    /** Plays Facebook: the stand-in's sign-in request answered with the given result. */
    private static void answerFacebook(Activity activity, int resultCode, Intent data) throws InterruptedException {
        // Waiting is needed because the request is started only after the sign-in button's
        // handling runs.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The action check fails fast if some other for-result request came first.
        assertEquals(LoginManager.ACTION_LOGIN, request.getAction());
        shadowOf(activity).receiveResult(request, resultCode, data);
    }

    @Test
    public void startShowsTheFacebookLoginBehindTheTerms() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof LoginActivity);
        View login = activity.findViewById(R.id.linear_login);
        waitFor(() -> login.getVisibility() == View.VISIBLE);
        TextView label = activity.findViewById(R.id.text_fb_login);
        // Before the terms are ticked, the Facebook label is gray; ticking them turns it white and
        // leaves the row enabled.
        assertEquals(activity.getColor(R.color.gray_a1aab3), label.getCurrentTextColor());

        checkTerms(activity);
        assertEquals(activity.getColor(R.color.white_ffffff), label.getCurrentTextColor());
        assertTrue(login.isEnabled());
    }

    /** Signs in through the behaviour dialog, with Facebook answering as given. */
    private static void signIn(Activity activity, int viaButton, int resultCode, Intent data) throws InterruptedException {
        waitFor(() -> activity.findViewById(R.id.linear_login).getVisibility() == View.VISIBLE);
        checkTerms(activity);
        activity.findViewById(R.id.linear_login).performClick();
        // The latest dialog is the one the login click opened. viaButton chooses between its app
        // and web sign-in buttons.
        ShadowDialog.getLatestDialog().findViewById(viaButton).performClick();
        answerFacebook(activity, resultCode, data);
    }

    private static Intent facebookAnswer(String token, String userId) {
        // The token and user id travel as the LoginManager extras that the activity reads from the
        // result.
        return new Intent().putExtra(LoginManager.EXTRA_TOKEN, token).putExtra(LoginManager.EXTRA_USER_ID, userId);
    }

    @Test
    public void facebookLoginStoresTheTokensLogsTheLoginAndOpensMain() throws Exception {
        Activity activity = launch();
        signIn(activity, R.id.btn_facebook_login_via_app, Activity.RESULT_OK, facebookAnswer("fb-token-ann", "1001"));

        // A known user with a full merchant goes straight to MainActivity with the resource token
        // stored.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(PrefStore.kooLivePrefs.getKooLiveToken().getResourceToken().isEmpty());
        // The first log under the FirebaseAnalytics tag records the login event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("user_login"));
    }

    @Test
    public void aMerchantWithoutCurrencyGetsTheOnboardingDialog() throws Exception {
        Activity activity = launch();
        signIn(activity, R.id.btn_facebook_login_via_web, Activity.RESULT_OK, facebookAnswer("fb-token-bo", "1002"));

        // Bo's seeded merchant leads to the onboarding dialog instead of the main screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginOnBoardingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The next recorded start has no component, so MainActivity was not opened.
        assertNull(shadowOf(activity).peekNextStartedActivity().getComponent());
    }

    @Test
    public void aCancelledSignInEndsTheLoadingAndKeepsTheLoginButton() throws Exception {
        Activity activity = launch();
        signIn(activity, R.id.btn_facebook_login_via_web, Activity.RESULT_CANCELED, null);
        // Idling runs the cancel handling before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The most recent dialog has been dismissed, no token was stored, and the login row is
        // still visible for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(PrefStore.kooLivePrefs.getKooLiveToken().getResourceToken().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_login).getVisibility());
    }

    @Test
    public void aTokenTheServerRefusesShowsItsMessageAndEndsTheLoading() throws Exception {
        Activity activity = launch();
        // The server does not know this token, so the sign-in is refused.
        signIn(activity, R.id.btn_facebook_login_via_app, Activity.RESULT_OK, facebookAnswer("fb-token-unknown", "1003"));

        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the error-description string with the server's refusal code formatted
        // into it.
        assertEquals(activity.getString(R.string.errorhandling_facebook_error_description, 8001), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEarlierFacebookSignInLogsInWithoutTheButton() throws Exception {
        // A Facebook token set before launch signs in automatically. The login row then stays
        // INVISIBLE and MainActivity opens without any click.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-ann", "1001"));
        Activity activity = launch();

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linear_login).getVisibility());
    }

    @Test
    public void aNewerRequiredVersionBlocksLoginWithTheUpdateDialog() throws Exception {
        // This edits the seeded system info in place before launch, so the app's version check
        // sees a required versionCode of 999.
        Map<String, Object> demand = (Map<String, Object>) server.server().state().systemInfo().get("demandVersion");
        ((Map<String, Object>) demand.get("android")).put("versionCode", 999);
        Activity activity = launch();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.version_update_dialog_title),
                ((TextView) update.findViewById(R.id.text_title_single_button_dialog)).getText().toString());
        update.setCancelable(true);
        update.findViewById(R.id.btn_positive_single_button_dialog).performClick();
        // The update button opens an ACTION_VIEW intent, and login stays hidden behind the dialog.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linear_login).getVisibility());
    }

    @Test
    public void uncheckedTermsDenyTheLoginAndTheAgreeTextOpensThePolicyPage() throws Exception {
        Activity activity = launch();
        View login = activity.findViewById(R.id.linear_login);
        waitFor(() -> login.getVisibility() == View.VISIBLE);

        // Clicking login with the terms unticked opens the terms-denied dialog instead of the
        // sign-in choice.
        login.performClick();
        Dialog denied = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.login_title_terms_denied_dialog),
                ((TextView) denied.findViewById(R.id.text_title_single_button_dialog)).getText().toString());

        activity.findViewById(R.id.text_i_agree).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof TermsAndPrivacyDialog);
        WebView page = terms.findViewById(R.id.web_terms_and_privacy);
        // The policy URL is built from the host localhost:8443 with the Android platform query.
        assertEquals("https://localhost:8443/policy?platform=android", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theSavedLocaleAppliesAndTheNetworkErrorDialogFollowsTheConnection() throws Exception {
        // The locale is stored before launch so the activity is created with it.
        PrefStore.kooLivePrefs.setLocale("zh-TW");
        LoginActivity activity = (LoginActivity) launch();
        Configuration configuration = activity.getResources().getConfiguration();
        assertEquals("zh", configuration.getLocales().get(0).getLanguage());

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With a disconnected Wi-Fi network as the active one, the broadcast and idle deliver the
        // change and the error dialog appears.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog networkError = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.global_network_error),
                ((TextView) networkError.findViewById(R.id.text_content_error_dialog)).getText().toString());
        assertTrue(networkError.isShowing());

        // When the connection comes back, that same dialog instance is dismissed.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(networkError.isShowing());
    }
}
