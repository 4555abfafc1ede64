/*
 * Sources an extension product setting can draw from, with NONE meaning no integration.
 */
package com.ralvozo.koolive.live.activity;

public enum ExtensionType {
    Cyberbiz,
    Easystore,
    Shopify,
    NineOneApp,
    NONE
}
