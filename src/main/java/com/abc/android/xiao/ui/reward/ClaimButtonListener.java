/*
 * Claim button handler: once a card has been selected, it starts the claim-all purchase and routes
 * the result back to the reward dialog through ClaimResultAdapter. Without a selection the click
 * does nothing.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;

class ClaimButtonListener implements ClickListener {
    final RewardDialog owner;

    ClaimButtonListener(RewardDialog resultDialog) {
        owner = resultDialog;
    }

    @Override
    public void onClick(Tile sender) {
        if (owner.cardLogic.getSelectedCard() != null) {
            //开始领取全部道具
            new ClaimItemsDisplay(new ClaimResultAdapter(this));
        }
    }
}
