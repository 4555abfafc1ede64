/*
 * Adds the lifecycle hooks a host activity must forward to a Facebook login: activity results and
 * destruction.
 */
package com.ralvozo.koolive.login.facebook;

import android.content.Intent;

import com.facebook.login.LoginBehavior;

public interface FacebookLoginApi extends FacebookLoginBehavior<LoginBehavior> {
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onDestroy();
}
