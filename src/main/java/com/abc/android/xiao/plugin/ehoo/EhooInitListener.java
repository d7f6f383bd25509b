/*
 * Receives the payment SDK's initialisation result and only logs it through the plugin's logger:
 * code "0000" is logged as success, and any other code is logged as an error together with the
 * code.
 */
package com.abc.android.xiao.plugin.ehoo;

import com.ehoo.app.OnInitListener;

class EhooInitListener implements OnInitListener {
    
    final EhooPayPlugin plugin;

    EhooInitListener(EhooPayPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onInitResult(String resultCode) {
        if ("0000".equals(resultCode)) {
            plugin.logger.info("pay sdk init success");
        } else {
            plugin.logger.error("pay sdk init failure : " + resultCode);
        }
    }
    
}
