/*
 * Stages of the login flow; THIRD_PARTY_LOGIN reveals the login views.
 */
package com.ralvozo.koolive.view.activity.login;

public enum LoginStep {
    INIT,
    THIRD_PARTY_LOGIN
}
