package com.ralvozo.koolive.testing;

import com.facebook.AccessToken;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.view.activity.main.MainActivity;
import com.ralvozo.koolive.server.KooLiveServer;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Map;

/**
 * Runs the replacement server (stubs/server) on localhost:8443, where the app's host string
 * points, seeded afresh from src/test/resources/server/koolive-data.json for each test; after the
 * test it stops the server and Koin (which the app starts with each test's Application) and
 * forgets the Facebook sign-in.
 */
public final class ReplacementServerRule extends ExternalResource {
    public static final int PORT = 8443;

    private KooLiveServer server;

    @Override
    protected void before() throws Throwable {
        // new File(URI) takes only a file: URI, so the seed must sit on the test classpath as a
        // plain file, not inside a jar.
        File data = new File(ReplacementServerRule.class.getResource("/server/koolive-data.json").toURI());
        // A fresh server per test, so state one test changes never reaches the next.
        server = KooLiveServer.start(data, PORT);
    }

    @Override
    protected void after() {
        // ExternalResource calls after() even when the test fails, so the port is freed for the
        // next test.
        server.stop();
        // Koin is stopped so that the next test's Application can start it again.
        GlobalContext.INSTANCE.stop();
        // Without this, a Facebook token left from one test would make the next launch sign in by
        // itself, as anEarlierFacebookSignInLogsInWithoutTheButton relies on.
        AccessToken.setCurrentAccessToken(null);
    }

    public KooLiveServer server() {
        return server;
    }

    /** Signs in as the Facebook user and opens the main screen, as the login screen hands over. */
    public MainActivity openMain(String facebookToken, String facebookId) {
        // The tokens are stored before the activity is built, so MainActivity finds a session on
        // creation.
        signIn(facebookToken);
        AccessToken.setCurrentAccessToken(new AccessToken(facebookToken, facebookId));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signs in as the Facebook token's user on the server and stores the tokens as the app does. */
    public KooLiveToken signIn(String facebookToken) {
        // The server's answer holds the refreshToken and resourceToken keys read below.
        Map<String, Object> tokens = server.state().loginByFb(facebookToken);
        KooLiveToken token = new KooLiveToken((String) tokens.get("refreshToken"), (String) tokens.get("resourceToken"));
        PrefStore.kooLivePrefs.setKooLiveToken(token);
        return token;
    }
}
