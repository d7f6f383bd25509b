/*
 * Starts the claim-all purchase as soon as it is constructed: it shows a loading message, then
 * submits a pay order through the pay manager with a ClaimCallback that reports back to the given
 * listener.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.PayOrder;
import com.abc.android.xiao.logic.CardManager;
import com.abc.android.xiao.logic.PayManager;
import com.abc.android.xiao.ui.dialog.DialogBase;

public class ClaimItemsDisplay extends DialogBase{
    
    CardManager cardLogic;
    ClaimResultListener owner;
    private PayManager payManager;

    public ClaimItemsDisplay(ClaimResultListener owner) {
        this.owner = owner;
        this.cardLogic = ServiceLocator.getInstance(CardManager.class);
        this.payManager = ServiceLocator.getInstance(PayManager.class);
        claimAllItems();
    }
    
    private void claimAllItems() {
        showMessage("正在领取全部道具...");
        payManager.pay(new PayOrder(6, 100), new ClaimCallback(this));
    }
}
