/*
 * Flip tween between the card's face-down image and back layer. When it finishes, it makes its
 * card the manager's selected card, but only if no card is selected yet, so the first flip to
 * finish wins.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.game.display.GameNode;
import com.abc.android.xiao.anim.TweenAnimation;

class CardFlipAnimation extends TweenAnimation {

    final CardDisplay owner;
    
    CardFlipAnimation(CardDisplay owner, GameNode a, GameNode b, long duration) {
        super(a, b, duration);
        this.owner = owner;
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        if (owner.cardLogic.getSelectedCard() == null) {
            owner.cardLogic.selectCard(owner.card);
        }
    }
    
}
