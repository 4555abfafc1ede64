/*
 * Imitates Facebook sign-in. Unlike the Facebook SDK, which shows its own sign-in screen,
 * logInWithReadPermissions starts whatever activity handles ACTION_LOGIN. The answer comes back
 * through the CallbackManager under REQUEST_CODE and is turned into a cancel, an error, or a
 * success that also sets the current AccessToken. The login behavior is only passed along as an
 * intent extra.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's sign-in (sign-in services are not rebuilt here). Sign-in starts
 * an activity for result with the action {@link #ACTION_LOGIN}; whatever plays Facebook answers
 * through the activity's result: RESULT_OK with the extras {@link #EXTRA_TOKEN} and
 * {@link #EXTRA_USER_ID} signs in, RESULT_OK with {@link #EXTRA_ERROR} fails, RESULT_CANCELED
 * cancels.
 */
public final class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.stub.LOGIN";
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_BEHAVIOR = "login_behavior";
    public static final int REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
            } else if (data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
                String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
                callback.onError(new FacebookException(error != null ? error : "Sign-in failed"));
            } else {
                AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            }
            return true;
        });
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbackManager.unregisterCallback(REQUEST_CODE);
    }

    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
        return this;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions))
                .putExtra(EXTRA_BEHAVIOR, loginBehavior.name());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
