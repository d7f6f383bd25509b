/*
 * Holds the merchant and app identifiers passed to the payment SDK.
 */
package com.abc.android.xiao.plugin.ehoo;

public interface EhooConfig {
    String MERCHANT_ID = "YOUR_MERCHANT_ID";
    String OPEN_APP_ID = "YOUR_OPEN_APP_ID";
}
