/*
 * Implements the third-party login contract by delegating login, token observation and activity
 * hooks to FacebookLoginApi, and account requests to mapper objects, a new one per call.
 * clearSession logs out of the Facebook SDK and resets the stored token and profile fields in the
 * injected PreferenceStore. logout instead reads the refresh token from the static
 * PrefStore.kooLivePrefs store.
 */
package com.ralvozo.koolive.login.thirdparty;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.merchant.update.mapper.FacebookUserMapper;
import com.ralvozo.koolive.merchant.update.mapper.LoginByFbMapper;
import com.ralvozo.koolive.merchant.update.mapper.LogoutMapper;
import com.ralvozo.koolive.merchant.update.mapper.MerchantMapper;
import com.ralvozo.koolive.merchant.update.mapper.UpdateMerchantMapper;
import com.ralvozo.koolive.merchant.update.input.UpdateMerchantInput;
import com.ralvozo.koolive.login.facebook.FacebookLoginApi;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.merchant.model.UserInfo;
import com.ralvozo.koolive.prefs.PreferenceStore;
import com.ralvozo.koolive.prefs.PrefStore;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartyLoginImpl implements ThirdPartyLogin {
    private final FacebookLoginApi facebookLogin;
    /**
     * Written by clearSession; logout does not read it.
     */
    private final PreferenceStore sharedPrefManager;

    public ThirdPartyLoginImpl(FacebookLoginApi facebookLogin, PreferenceStore sharedPrefManager) {
        Intrinsics.checkNotNullParameter(facebookLogin, "facebookLogin");
        Intrinsics.checkNotNullParameter(sharedPrefManager, "sharedPrefManager");
        this.facebookLogin = facebookLogin;
        this.sharedPrefManager = sharedPrefManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.facebookLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        this.facebookLogin.onDestroy();
    }

    @Override
    public Single<ApiResponse<Merchant>> updateMerchant(Merchant merchant) {
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        UpdateMerchantInput input = new UpdateMerchantInput(merchant.getEmail(), merchant.getCountry(), merchant.getPhone(), merchant.getLineId(), merchant.getCurrency(), merchant.getLanguage(), merchant.getEmailSubscribeStatus());
        return (new UpdateMerchantMapper()).execute(input);
    }

    @Override
    public Observable<ApiResponse<Merchant>> getMerchant() {
        return (new MerchantMapper()).execute(Unit.INSTANCE);
    }

    @Override
    public Single<ApiResponse<Boolean>> logout() {
        // Reads from the static PrefStore.kooLivePrefs rather than the injected sharedPrefManager;
        // if that store holds the empty pair that clearSession writes, the mapper gets an empty
        // string.
        String refreshToken = PrefStore.kooLivePrefs.getKooLiveToken().getRefreshToken();
        return (new LogoutMapper()).execute(refreshToken);
    }

    @Override
    public Observable<ApiResponse<UserInfo>> getMe() {
        return (new FacebookUserMapper()).execute(Unit.INSTANCE);
    }

    @Override
    public void clearSession() {
        // Signs out of the Facebook SDK first, then overwrites each stored user field with an
        // empty or NONE value.
        LoginManager.getInstance().logOut();
        // Stores an empty token pair as the reset value for the saved token.
        this.sharedPrefManager.setKooLiveToken(new KooLiveToken());
        this.sharedPrefManager.setUserPhotoUrl("");
        this.sharedPrefManager.setUserName("");
        this.sharedPrefManager.setUserEmail("");
        this.sharedPrefManager.setUserCurrency(Merchant.Currency.NONE);
    }

    @Override
    public Observable<ThirdPartyLoginResult> observeThirdPartyLogin(ThirdPartyType thirdParty) {
        Intrinsics.checkNotNullParameter(thirdParty, "thirdParty");
        // Always observes Facebook, since it is the only type; the argument is only null-checked.
        return this.facebookLogin.observeAccessToken();
    }

    @Override
    public Single<ApiResponse<KooLiveToken>> fetchTokenInfo(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Sends the Facebook access token to LoginByFbMapper, which answers with a KooLiveToken
        // pair.
        return (new LoginByFbMapper()).execute(token);
    }

    @Override
    public Observable<ThirdPartyLoginResult> loginWith(Activity activity, ThirdPartyType thirdParty, Object behaviorType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(thirdParty, "thirdParty");
        Intrinsics.checkNotNullParameter(behaviorType, "behaviorType");
        switch (thirdParty) {
            case FACEBOOK:
                // A behaviorType that is not a LoginBehavior throws ClassCastException here.
                return this.facebookLogin.login(activity, (LoginBehavior)behaviorType);
            default:
                // Unreachable while FACEBOOK is the only constant.
                throw new NoWhenBranchMatchedException();
        }
    }
}
