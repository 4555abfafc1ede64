package com.facebook;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook SDK's access token (sign-in services are not rebuilt here): only the
 * members the app calls. The current token is the one the last sign-in gave, kept for the process.
 */
public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public static boolean isCurrentAccessTokenActive() {
        // The SDK also requires the token not to have expired; this stub only checks that one is
        // set.
        return current != null;
    }

    /** Answers on the main thread with the current token, or fails when there is none. */
    public static void refreshCurrentAccessTokenAsync(AccessTokenRefreshCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                callback.OnTokenRefreshed(current);
            } else {
                callback.OnTokenRefreshFailed(new FacebookException("No current access token"));
            }
        });
    }

    public interface AccessTokenRefreshCallback {
        void OnTokenRefreshed(AccessToken accessToken);

        void OnTokenRefreshFailed(FacebookException exception);
    }
}
