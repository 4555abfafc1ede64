/*
 * Declares the third-party login contract: login and token observation as Observable streams,
 * account requests as Single or Observable responses, and activity hooks that the host screen must
 * forward.
 */
package com.ralvozo.koolive.login.thirdparty;

import android.app.Activity;
import android.content.Intent;

import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.merchant.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Login through a third-party account such as Facebook,
 * and the merchant and profile requests that go with it.
 */
public interface ThirdPartyLogin {
    /**
     * FACEBOOK is the only provider; loginWith switches on it.
     */
    enum ThirdPartyType {
        FACEBOOK;
    }

    Single<ApiResponse<Merchant>> updateMerchant(Merchant merchant);

    Observable<ApiResponse<Merchant>> getMerchant();

    Single<ApiResponse<Boolean>> logout();

    Observable<ApiResponse<UserInfo>> getMe();

    void clearSession();

    Observable<ThirdPartyLoginResult> observeThirdPartyLogin(ThirdPartyLogin.ThirdPartyType thirdParty);

    Single<ApiResponse<KooLiveToken>> fetchTokenInfo(String token);

    /**
     * behaviorType is passed through untyped; for FACEBOOK, the implementation casts it to the SDK
     * LoginBehavior.
     */
    Observable<ThirdPartyLoginResult> loginWith(Activity activity, ThirdPartyLogin.ThirdPartyType thirdParty, Object behaviorType);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

}
