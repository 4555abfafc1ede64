/*
 * States an API response can carry; INIT is the default status.
 */
package com.ralvozo.koolive.api;

public enum ApiStatus {
    INIT,
    ERROR,
    SUCCESS,
    COMPLETE
}
