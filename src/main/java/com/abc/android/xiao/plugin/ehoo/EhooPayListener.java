/*
 * Adapts the SDK's pay-result callback to the game's PurchaseListener, reporting the one order it
 * was built for as purchased or failed.
 */
package com.abc.android.xiao.plugin.ehoo;

import com.abc.android.xiao.domain.PayOrder;
import com.abc.android.xiao.logic.PurchaseListener;
import com.ehoo.app.OnPayListener;
import com.ehoo.app.ResultBean;

class EhooPayListener implements OnPayListener {

    final EhooPayPlugin plugin;
    final PurchaseListener payCallback;
    final PayOrder order;

    EhooPayListener(EhooPayPlugin plugin, PurchaseListener payCallback, PayOrder order) {
        this.plugin = plugin;
        this.payCallback = payCallback;
        this.order = order;
    }

    @Override
    public boolean onPostPayResult(ResultBean result) {
        // A null result also counts as failure, and its message then shows "null" where the detail
        // code would be; both branches return true.
        if (result == null || !result.isSuccess()) {
            String msg = "支付失败：" + (result == null ? "null" : result.getDetailCode());
            payCallback.onPurchaseFailed(order, new RuntimeException(msg));
        } else {
            payCallback.onPurchased(order);
        }
        return true;
    }

}
