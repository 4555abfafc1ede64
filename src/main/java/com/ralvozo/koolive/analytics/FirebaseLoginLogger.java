/*
 * Sends each reported result and its error text to Firebase Analytics as one "user_login" event,
 * through a single shared instance. The analytics handle and event name are set once when the
 * class loads and then reused by every call.
 */
package com.ralvozo.koolive.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvozo.koolive.KooLive;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseLoginLogger implements EventLogger {
    public static final FirebaseLoginLogger INSTANCE = new FirebaseLoginLogger();
    private static final FirebaseAnalytics analytics;
    private static final String eventName;

    @Override
    public void logResult(String result, String errorString) {
        // Both arguments must be non-null; the checks throw before any event is built or logged.
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(errorString, "error");
        Bundle param = new Bundle();
        param.putString("result", result);
        param.putString("error", errorString);
        analytics.logEvent(eventName, param);
    }

    private FirebaseLoginLogger(){
    }

    static {
        // This runs on first use of the class, so the app context it reads must be available by
        // then.
        analytics = FirebaseAnalytics.getInstance(KooLive.Companion.getAppContext());
        eventName = "user_login";
    }
}
