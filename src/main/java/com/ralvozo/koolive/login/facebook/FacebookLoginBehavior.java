/*
 * Describes a login that returns its results as streams, generic over the behavior type passed to
 * login.
 */
package com.ralvozo.koolive.login.facebook;

import android.app.Activity;

import com.ralvozo.koolive.login.thirdparty.ThirdPartyLoginResult;

import io.reactivex.Observable;

public interface FacebookLoginBehavior<BehaviorType> {
    Observable<ThirdPartyLoginResult> observeAccessToken();

    Observable<ThirdPartyLoginResult> login(Activity activity, BehaviorType loginBehavior);
}
