/*
 * Declares three build types; AppConfig.Settings names Staging.
 */
package com.ralvozo.koolive.config;

public enum  BuildType {
    Production,
    Staging,
    Development
}
