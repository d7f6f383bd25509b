/*
 * Click handler on the face-down card image; it only sets the card's selected flag, and
 * CardDisplay's next render performs the flip.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;

class CardFlipListener implements ClickListener {
    final CardDisplay owner;

    CardFlipListener(CardDisplay cardDisplay) {
        owner = cardDisplay;
    }

    @Override
    public void onClick(Tile sender) {
        owner.card.setSelected(true);
    }
}
