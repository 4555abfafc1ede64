/*
 * Wraps the Facebook SDK login so that its callbacks arrive as RxJava streams of
 * ThirdPartyLoginResult. login creates a fresh loginResults subject and CallbackManager, registers
 * the callback with the shared LoginManager and starts the read-permission login. The host
 * activity must forward its results through onActivityResult so that the registered callback fires
 * and pushes a LoginOutcome into the subject. observeAccessToken does the same with
 * accessTokenResults for an asynchronous token refresh. Both subjects are PublishSubjects, so a
 * caller must subscribe to the returned stream before the SDK answers, or the item is not seen.
 */
package com.ralvozo.koolive.login.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.login.thirdparty.ThirdPartyLoginResult;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FacebookLoginManager implements FacebookLoginApi {
    /**
     * Replaced on every observeAccessToken call; the refresh callback reads this field when it
     * fires, so it writes to whichever subject is held at that moment.
     */
    private PublishSubject<ThirdPartyLoginResult> accessTokenResults;
    /**
     * Replaced on every login call; the LoginManager callback reads this field when it fires, so
     * it emits into the subject of the most recent login.
     */
    private PublishSubject<ThirdPartyLoginResult> loginResults;
    /**
     * Replaced by login; onActivityResult and onDestroy act only on the one held at the time.
     */
    private CallbackManager callbackManager;

    public FacebookLoginManager() {
        PublishSubject<ThirdPartyLoginResult> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<ThirdPartyLoginResult>()");
        this.accessTokenResults = subject;
        subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<ThirdPartyLoginResult>()");
        this.loginResults = subject;
        // The constructor already registers one callback, so results forwarded before any login
        // call still reach the initial loginResults subject.
        this.callbackManager = this.createCallbackManager();
    }

    /**
     * Builds a new CallbackManager and registers a callback with the process-wide LoginManager
     * that turns success, cancel and error into LoginOutcome items on loginResults.
     */
    private final CallbackManager createCallbackManager() {
        CallbackManager manager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(manager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // A success whose token is not currently active emits nothing and only completes
                // the stream, so subscribers see completion with no result.
                if (AccessToken.isCurrentAccessTokenActive()) {
                    PublishSubject<ThirdPartyLoginResult> results = FacebookLoginManager.this.loginResults;
                    ApiStatus status = ApiStatus.SUCCESS;
                    // The two-argument LoginOutcome constructor rejects a null token string, so
                    // the SDK token must be present here.
                    results.onNext(new LoginOutcome(status, result.getAccessToken().getToken()));
                }

                FacebookLoginManager.this.loginResults.onComplete();
            }

            @Override
            public void onCancel() {
                PublishSubject<ThirdPartyLoginResult> results = FacebookLoginManager.this.loginResults;
                ApiStatus status = ApiStatus.ERROR;
                // Cancel emits an ERROR outcome with an empty token and does not complete the
                // stream.
                results.onNext(new LoginOutcome(status, (String)null, 2, (DefaultConstructorMarker)null));
            }

            @Override
            public void onError(FacebookException exception) {
                PublishSubject<ThirdPartyLoginResult> results = FacebookLoginManager.this.loginResults;
                ApiStatus status = ApiStatus.ERROR;
                // Error emits an ERROR outcome with an empty token, then completes.
                results.onNext(new LoginOutcome(status, (String)null, 2, (DefaultConstructorMarker)null));
                FacebookLoginManager.this.loginResults.onComplete();
            }
        });
        Intrinsics.checkNotNullExpressionValue(manager, "CallbackManager.Factory.\u2026             })\n        }");
        return manager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the activity result to the current CallbackManager, which is what triggers the
        // registered FacebookCallback; without this forwarding, login never emits.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        LoginManager.getInstance().unregisterCallback(this.callbackManager);
    }

    @Override
    public Observable<ThirdPartyLoginResult> observeAccessToken() {
        // Each call gives its caller a new stream, but the refresh callback reads the field rather
        // than this local when it fires.
        PublishSubject<ThirdPartyLoginResult> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<ThirdPartyLoginResult>()");
        this.accessTokenResults = subject;
        AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
            @Override
            public void OnTokenRefreshFailed(FacebookException exception) {
                FacebookLoginManager.this.accessTokenResults.onNext(new LoginOutcome(ApiStatus.ERROR, (String)null, 2, (DefaultConstructorMarker)null));
                FacebookLoginManager.this.accessTokenResults.onComplete();
            }

            @Override
            public void OnTokenRefreshed(AccessToken accessToken) {
                // A refresh that yields no token is reported the same way as a failed refresh:
                // ERROR with an empty token.
                if (accessToken == null) {
                    PublishSubject<ThirdPartyLoginResult> results = FacebookLoginManager.this.accessTokenResults;
                    ApiStatus status = ApiStatus.ERROR;

                    results.onNext(new LoginOutcome(status, (String)null, 2, (DefaultConstructorMarker)null));
                } else {
                    PublishSubject<ThirdPartyLoginResult> results = FacebookLoginManager.this.accessTokenResults;
                    ApiStatus status = ApiStatus.SUCCESS;
                    results.onNext(new LoginOutcome(status, accessToken.getToken()));
                }

                FacebookLoginManager.this.accessTokenResults.onComplete();
            }
        });
        // Returned before the refresh finishes; the outcome arrives later on this subject.
        return this.accessTokenResults;
    }

    @Override
    public Observable<ThirdPartyLoginResult> login(Activity activity, LoginBehavior loginBehavior) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(loginBehavior, "loginBehavior");
        PublishSubject<ThirdPartyLoginResult> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create<ThirdPartyLoginResult>()");
        this.loginResults = subject;
        this.callbackManager = this.createCallbackManager();
        LoginManager loginManager = LoginManager.getInstance();
        // setLoginBehavior changes the shared LoginManager singleton, so the behavior stays set
        // for later logins through it.
        loginManager.setLoginBehavior(loginBehavior);
        // Requests the page-related permission list built in PermissionList.
        loginManager.logInWithReadPermissions(activity, FacebookPermissions.INSTANCE.getReadPermissions());
        return this.loginResults;
    }

    //Companion objects.
    private interface FacebookPermissions {
        /**
         * Exposes the single PermissionList instance through the interface.
         */
        public static final PermissionList INSTANCE = PermissionList.INSTANCE;
        public final static class PermissionList{
            /**
             * Set in the static block; the private constructor keeps this the only instance.
             */
            public final static PermissionList INSTANCE;
            private final static ArrayList<String> readPermissions;

            /**
             * Returns the same list object on every call.
             */
            public final ArrayList<String> getReadPermissions() {
                return readPermissions;
            }

            private PermissionList() {
            }

            static {
                PermissionList permissionList = new PermissionList();
                INSTANCE = permissionList;

                // Read permissions requested at login, in this order.
                String[] ARR = {"read_insights",
                        "pages_messaging",
                        "pages_show_list",
                        "pages_manage_ads",
                        "pages_manage_cta",
                        "pages_manage_engagement",
                        "pages_manage_instant_articles",
                        "pages_manage_metadata",
                        "pages_manage_posts",
                        "pages_read_engagement",
                        "pages_read_user_content"};
                readPermissions = CollectionsKt.arrayListOf(ARR);
            }
        }
    }

    /**
     * Concrete result type pushed by both subjects; it fills the status and token through the base
     * class setters.
     */
    private static final class LoginOutcome extends ThirdPartyLoginResult{
        public LoginOutcome(ApiStatus result, String token) {
            Intrinsics.checkNotNullParameter(result, "result");
            // A null token fails here, so outcomes without a token go through the masked
            // constructor instead.
            Intrinsics.checkNotNullParameter(token, "token");
            super.setStatus(result);
            super.setToken(token);
        }

        // Uses an empty token when bit 2 of the mask is set.
        public LoginOutcome(ApiStatus status, String token, int mask, DefaultConstructorMarker marker) {
            // Every call in this class passes mask 2, so 2 & 2 = 2 is non-zero and the token
            // becomes empty; the marker argument is never read.
            this(status, (mask & 2) != 0 ? "" : token);
        }
    }
}
