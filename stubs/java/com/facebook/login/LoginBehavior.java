package com.facebook.login;

/** Stand-in for the Facebook SDK's choice of how sign-in is shown. */
public enum LoginBehavior {
    /**
     * The SDK has more behaviours; only these two exist here.
     */
    NATIVE_WITH_FALLBACK,
    WEB_ONLY
}
