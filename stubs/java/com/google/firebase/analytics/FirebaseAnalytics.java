package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (an outside service that is not rebuilt here): only the members
 * the app calls. Each event goes to the log under the tag "FirebaseAnalytics".
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // The event is only logged, whereas the real client sends it to Firebase.
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
