/*
 * Base type for a login outcome: a status and a token, both mutable through setters that reject
 * null.
 */
package com.ralvozo.koolive.login.thirdparty;

import com.ralvozo.koolive.api.ApiStatus;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThirdPartyLoginResult {
    private ApiStatus status;
    private String token;

    /**
     * Starts at INIT with an empty token until a subclass sets them.
     */
    public ThirdPartyLoginResult() {
        this.status = ApiStatus.INIT;
        this.token = "";
    }

    public final ApiStatus getStatus() {
        return this.status;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setStatus(ApiStatus apiStatus) {
        Intrinsics.checkNotNullParameter(apiStatus, "<set-?>");
        this.status = apiStatus;
    }

    public final void setToken(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.token = string;
    }
}
