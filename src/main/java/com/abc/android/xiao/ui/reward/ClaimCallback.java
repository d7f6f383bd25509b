/*
 * Purchase result handler for the claim-all order. On success it closes the loading dialog,
 * finishes the card round, shows a toast and notifies the listener. On failure it closes the
 * dialog, logs the error and passes it on. Both paths skip notification when there is no listener.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.xiao.domain.PayOrder;
import com.abc.android.xiao.logic.PurchaseListener;

class ClaimCallback implements PurchaseListener {
    final ClaimItemsDisplay owner;

    ClaimCallback(ClaimItemsDisplay claimItemsDisplay) {
        owner = claimItemsDisplay;
    }

    @Override
    public void onPurchased(PayOrder order) {
        owner.dismissDialog();
        owner.cardLogic.finishRound();
        owner.showToast("道具领取成功");
        if (owner.owner != null) {
            owner.owner.onSuccess();
        }
    }

    @Override
    public void onPurchaseFailed(PayOrder order, Throwable error) {
        owner.dismissDialog();
        owner.logger.error("buy cards error", error);
        if (owner.owner != null) {
            owner.owner.onError(error);
        }
    }
}
