/*
 * Drives a login screen: it loads version config, tries to log in automatically with an existing
 * Facebook access token, or runs an interactive third-party login, then exchanges the provider
 * token for an app token through fetchTokenInfo. Each repository stream is observed on the main
 * thread and feeds a small handler class, which writes into MutableLiveData fields that the screen
 * reads through LiveData getters. loginState tells the screen to fall back to manual third-party
 * login, and loadingFlag marks an interactive login in progress. The hosting activity must forward
 * onActivityResult and onDestroy to the login repository.
 */
package com.ralvozo.koolive.view.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.api.apollo.GraphQLError;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.login.thirdparty.ThirdPartyLogin;
import com.ralvozo.koolive.login.thirdparty.ThirdPartyLoginResult;
import com.ralvozo.koolive.version.DemandVersion;
import com.ralvozo.koolive.version.VersionSource;
import com.ralvozo.koolive.base.BaseViewModel;
import com.ralvozo.koolive.util.Logger;
import com.ralvozo.koolive.prefs.PrefStore;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressLint("CheckResult")
public final class LoginViewModel extends BaseViewModel {
   /**
    * Holds the status of the last token exchange and starts at INIT; unlike the other fields, its
    * getter hands out the mutable object itself.
    */
   private MutableLiveData<ApiStatus> loginStatus;
   private MutableLiveData<DemandVersion> configData;
   private final LiveData<DemandVersion> configLiveData;
   /**
    * The constructor assigns a fresh instance before errorStatusLiveData is set, so both always
    * refer to the same object; only ThirdPartyResultHandler writes ERROR into it.
    */
   private MutableLiveData<ApiStatus> errorStatus = new MutableLiveData<>();
   private final LiveData<ApiStatus> errorStatusLiveData;
   /**
    * Starts at INIT and becomes THIRD_PARTY_LOGIN whenever automatic login cannot proceed or a
    * token exchange fails.
    */
   private MutableLiveData<LoginStep> loginState;
   private final LiveData<LoginStep> loginStateLiveData;
   /**
    * Set true only in loginWithThirdParty; the error and token-exchange handlers set it back to
    * false.
    */
   private MutableLiveData<Boolean> loadingFlag;
   private final LiveData<Boolean> loadingLiveData;
   /**
    * Starts false and changes only through setPrivacyAccepted.
    */
   private MutableLiveData<Boolean> privacyAcceptedFlag;
   private final LiveData<Boolean> privacyAcceptedLiveData;
   private final VersionSource configRepository;
   private final ThirdPartyLogin loginRepository;

   public final LiveData<DemandVersion> getConfig() {
      return this.configLiveData;
   }

   /**
    * Only a SUCCESS response updates the config. Other statuses are dropped silently, and stream
    * errors go to handleThrowable.
    */
   public final void loadConfig() {
      // Observing on the main thread is required because the handlers call LiveData.setValue,
      // which must run on the main thread.
      Observable<ApiResponse<DemandVersion>> observable = this.configRepository.fetchVersions().observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkExpressionValueIsNotNull(observable, "configRepository\n       …dSchedulers.mainThread())");
      LoginViewModel.ConfigResultHandler resultHandler = new LoginViewModel.ConfigResultHandler();
      LoginViewModel.ConfigErrorHandler errorHandler = new LoginViewModel.ConfigErrorHandler();
      // Arguments follow subscribeBy's order: the error handler, a no-op completion callback, then
      // the per-item handler.
      SubscribersKt.subscribeBy(observable, errorHandler, () -> Unit.INSTANCE, resultHandler);
   }

   public final MutableLiveData<ApiStatus> getLoginStatus() {
      return this.loginStatus;
   }

   public final LiveData<LoginStep> getLoginState() {
      return this.loginStateLiveData;
   }

   public final LiveData<Boolean> getLoadingLiveData() {
      return this.loadingLiveData;
   }

   public final LiveData<ApiStatus> getErrorStatusLiveData() {
      return this.errorStatusLiveData;
   }

   public final LiveData<Boolean> getPrivacyAccepted() {
      return this.privacyAcceptedLiveData;
   }

   /**
    * Picks one of three paths: an active token goes straight to token exchange, a present but
    * inactive token waits for the Facebook login stream, and no token sends the screen to manual
    * third-party login.
    */
   public final void loginIfTokenPresent() {
      AccessToken accessToken;
      if(AccessToken.isCurrentAccessTokenActive()) {
         accessToken = AccessToken.getCurrentAccessToken();
         Intrinsics.checkExpressionValueIsNotNull(accessToken, "AccessToken.getCurrentAccessToken()");
         String token = accessToken.getToken();
         Intrinsics.checkExpressionValueIsNotNull(token, "AccessToken.getCurrentAccessToken().token");
         this.loginWithAccessToken(token);
      } else {
         // A token that is present but no longer active goes through the Facebook login again
         if(AccessToken.getCurrentAccessToken() != null) {
            accessToken = AccessToken.getCurrentAccessToken();
            Intrinsics.checkExpressionValueIsNotNull(accessToken, "AccessToken.getCurrentAccessToken()");
            if(accessToken.getToken() != null) {
               this.loginWithFacebook();
               return;
            }
         }

         // Reached both when there is no current token and when the token object has a null token
         // string.
         this.loginState.setValue(LoginStep.THIRD_PARTY_LOGIN);
      }

   }

   private final void loginWithFacebook() {
      // Only an item callback is passed, so results arrive through FacebookResultHandler alone.
      Observable<ThirdPartyLoginResult> observable = this.loginRepository.observeThirdPartyLogin(ThirdPartyLogin.ThirdPartyType.FACEBOOK).observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkExpressionValueIsNotNull(observable, "loginRepository\n        …dSchedulers.mainThread())");
      LoginViewModel.FacebookResultHandler resultHandler = new LoginViewModel.FacebookResultHandler();
      observable.subscribe(resultHandler::invoke);
   }

   private final void loginWithAccessToken(String token) {
      // fetchTokenInfo returns a Single, so exactly one result or one error reaches the handlers
      // below.
      Single single = this.loginRepository.fetchTokenInfo(token).observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkExpressionValueIsNotNull(single, "loginRepository\n        …dSchedulers.mainThread())");
      LoginViewModel.LoginResultHandler resultHandler = new LoginViewModel.LoginResultHandler();
      LoginViewModel.LoginErrorHandler errorHandler = new LoginViewModel.LoginErrorHandler();
      // For a Single, subscribeBy takes the error handler, then the success handler.
      SubscribersKt.subscribeBy(single, errorHandler, resultHandler);
   }

   public final void loginWithThirdParty(@NotNull Activity activity, @NotNull ThirdPartyLogin.ThirdPartyType thirdParty, @NotNull Object loginBehavior) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(thirdParty, "thirdParty");
      Intrinsics.checkParameterIsNotNull(loginBehavior, "loginBehavior");
      // Raised before subscribing so the screen shows progress for the whole provider flow plus
      // the token exchange that may follow.
      this.loadingFlag.setValue(Boolean.valueOf(true));
      Observable<ThirdPartyLoginResult> observable = this.loginRepository.loginWith(activity, thirdParty, loginBehavior).observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkExpressionValueIsNotNull(observable, "loginRepository\n        …dSchedulers.mainThread())");
      LoginViewModel.ThirdPartyResultHandler resultHandler = new LoginViewModel.ThirdPartyResultHandler();
      LoginViewModel.ThirdPartyErrorHandler errorHandler = new LoginViewModel.ThirdPartyErrorHandler();
      SubscribersKt.subscribeBy(observable, errorHandler, () -> Unit.INSTANCE, resultHandler);
   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Lets the provider SDK finish a login that loginWithThirdParty started in another activity.
      this.loginRepository.onActivityResult(requestCode, resultCode, data);
   }

   public final void setPrivacyAccepted(boolean privacyAccepted) {
      this.privacyAcceptedFlag.setValue(Boolean.valueOf(privacyAccepted));
   }

   public final void onDestroy() {
      this.loginRepository.onDestroy();
   }

   /**
    * Seeds every state field so observers receive a defined value as soon as they subscribe: INIT
    * for status and step, false for loading and privacy.
    */
   public LoginViewModel(@NotNull VersionSource configRepository, @NotNull ThirdPartyLogin loginRepository) {
      super();
      Intrinsics.checkParameterIsNotNull(configRepository, "configRepository");
      Intrinsics.checkParameterIsNotNull(loginRepository, "loginRepository");
      this.configRepository = configRepository;
      this.loginRepository = loginRepository;
      this.loginStatus = new MutableLiveData<>();
      this.configData = new MutableLiveData<>();
      this.configLiveData = this.configData;
      this.errorStatus = new MutableLiveData<>();
      this.errorStatusLiveData = this.errorStatus;
      this.loginState = new MutableLiveData<>();
      this.loginStateLiveData = this.loginState;
      this.loadingFlag = new MutableLiveData<>();
      this.loadingLiveData = this.loadingFlag;
      this.privacyAcceptedFlag = new MutableLiveData<>();
      this.privacyAcceptedLiveData = this.privacyAcceptedFlag;
      this.loginStatus.setValue(ApiStatus.INIT);
      this.loginState.setValue(LoginStep.INIT);
      this.loadingFlag.setValue(Boolean.valueOf(false));
      this.privacyAcceptedFlag.setValue(Boolean.valueOf(false));
   }

   /**
    * Handles a stream failure from loginWith: it passes the error to the base class, logs it, and
    * clears the loading flag so the screen can retry.
    */
   final class ThirdPartyErrorHandler extends Lambda implements Function1 {
      public final void invoke(@NotNull Throwable it) {
         Intrinsics.checkParameterIsNotNull(it, "it");
         LoginViewModel.this.handleThrowable(it);
         Logger logger = Logger.instance;
         logger.logDebugWithThrowable("<init>", "thirdParty login Error : " + it.getMessage(), it);
         LoginViewModel.this.loadingFlag.setValue(Boolean.valueOf(false));
      }

      /**
       * Kotlin calls this erased Function1 entry point; it casts the argument to the typed
       * overload and returns Unit as Kotlin expects.
       */
      @Override
      public Object invoke(Object value) {
         this.invoke((Throwable) value);
         return Unit.INSTANCE;
      }

      ThirdPartyErrorHandler() {
         super(1);
      }
   }

   /**
    * On SUCCESS it chains straight into the token exchange and leaves loadingFlag true until
    * LoginResultHandler or LoginErrorHandler clears it. On ERROR it publishes errorStatus and
    * clears loading. Any other status is ignored, and loading stays as it was.
    */
   final class ThirdPartyResultHandler extends Lambda implements Function1 {
      public final void invoke(@NotNull ThirdPartyLoginResult result) {

         ApiStatus status = result.getStatus();
         switch (status) {
            case SUCCESS:
               LoginViewModel.this.loginWithAccessToken(result.getToken());
               break;
            case ERROR:
               LoginViewModel.this.errorStatus.setValue(ApiStatus.ERROR);
               LoginViewModel.this.loadingFlag.setValue(Boolean.valueOf(false));
               break;
            default:
               break;
         }
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((ThirdPartyLoginResult) value);
         return Unit.INSTANCE;
      }

      ThirdPartyResultHandler() {
         super(1);
      }
   }

   /**
    * Unlike ThirdPartyResultHandler, an ERROR here only routes the screen to manual third-party
    * login; it neither touches errorStatus nor loadingFlag, since no interactive login set the
    * flag.
    */
   final class FacebookResultHandler extends Lambda implements Function1 {
      public final void invoke(@NotNull ThirdPartyLoginResult result) {

         ApiStatus status = result.getStatus();
         switch (status) {
            case SUCCESS:
               LoginViewModel.this.loginWithAccessToken(result.getToken());
               break;
            case ERROR:
               LoginViewModel.this.loginState.setValue(LoginStep.THIRD_PARTY_LOGIN);
               break;
            default:
               break;
         }
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((ThirdPartyLoginResult) value);
         return Unit.INSTANCE;
      }

      FacebookResultHandler() {
         super(1);
      }
   }

   /**
    * Config failures only go to handleThrowable, so configData keeps its previous value, null if
    * nothing has loaded yet.
    */
   final class ConfigErrorHandler extends Lambda implements Function1 {
      public final void invoke(@NotNull Throwable it) {
         Intrinsics.checkParameterIsNotNull(it, "it");
         LoginViewModel.this.handleThrowable(it);
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((Throwable) value);
         return Unit.INSTANCE;
      }

      ConfigErrorHandler() {
         super(1);
      }
   }

   /**
    * Non-SUCCESS responses leave the current config unchanged.
    */
   final class ConfigResultHandler extends Lambda implements Function1 {
      public final void invoke(@NotNull ApiResponse<DemandVersion> response) {

         ApiStatus status = response.getStatus();
         switch (status) {
            case SUCCESS:
               // Whatever getData returns, null included, is published as long as the status is
               // SUCCESS.
               LoginViewModel.this.configData.setValue(response.getData());
               break;
            default:
               break;
         }
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object invoke(Object value) {
         this.invoke((ApiResponse<DemandVersion>) value);
         return Unit.INSTANCE;
      }

      ConfigResultHandler() {
         super(1);
      }
   }

   /**
    * Clears loading and switches the screen to manual third-party login before handleThrowable
    * runs, then logs under the class's simple name.
    */
   final class LoginErrorHandler extends Lambda implements Function1 {
      public final void invoke(@NotNull Throwable it) {
         Intrinsics.checkParameterIsNotNull(it, "it");
         LoginViewModel.this.loadingFlag.setValue(Boolean.valueOf(false));
         LoginViewModel.this.loginState.setValue(LoginStep.THIRD_PARTY_LOGIN);
         LoginViewModel.this.handleThrowable(it);
         Logger logger = Logger.instance;
         String tag = LoginViewModel.this.getClass().getSimpleName();
         Intrinsics.checkExpressionValueIsNotNull(tag, "this.javaClass.simpleName");
         logger.logDebugWithThrowable(tag, "internet error:" + it.getMessage(), it);
      }

      @Override
      public Object invoke(Object value) {
         this.invoke((Throwable) value);
         return Unit.INSTANCE;
      }

      LoginErrorHandler() {
         super(1);
      }
   }

   /**
    * Completes every token exchange: on success it stores the app token, and on failure it falls
    * back to manual login and reports the first GraphQL error.
    */
   final class LoginResultHandler extends Lambda implements Function1 {
      public final void invoke(@NotNull ApiResponse<KooLiveToken> response) {

         if(response.getStatus() == ApiStatus.SUCCESS) {
            // A SUCCESS with null data still logs the result and publishes SUCCESS below, but
            // stores no token.
            if(response.getData() != null) {
               PrefStore prefStore = PrefStore.kooLivePrefs;
               prefStore.setKooLiveToken(response.getData());
            }

            // The status name is logged as the event result, with an empty second argument.
            LoginViewModel.this.getEventLogger().logResult(response.getStatus().toString(), "");
         } else {
            LoginViewModel.this.loginState.setValue(LoginStep.THIRD_PARTY_LOGIN);
            // getOrNull returns null for an empty error array. For example, zero errors make
            // firstError null, the default error is handled instead, and the debug log prints
            // "graphQL error: null".
            GraphQLError firstError = ArraysKt.getOrNull(response.getErrors(), 0);
            LoginViewModel.this.handleGraphQLError(firstError == null ? BaseViewModel.Companion.getDefaultError() : firstError);
            Logger logger = Logger.instance;
            String tag = LoginViewModel.this.getClass().getSimpleName();
            Intrinsics.checkExpressionValueIsNotNull(tag, "this.javaClass.simpleName");
            logger.logDebug(tag, "graphQL error: " + firstError);
         }

         // Published after the token is saved, so an observer reacting to SUCCESS can already read
         // the stored token from PrefStore.
         LoginViewModel.this.loginStatus.setValue(response.getStatus());
         // Cleared on both outcomes, which ends the progress indicator raised in
         // loginWithThirdParty.
         LoginViewModel.this.loadingFlag.setValue(Boolean.valueOf(false));
      }

      @SuppressWarnings("unchecked")
      @Override
      public Object invoke(Object value) {
         this.invoke((ApiResponse<KooLiveToken>) value);
         return Unit.INSTANCE;
      }

      LoginResultHandler() {
         super(1);
      }
   }
}
