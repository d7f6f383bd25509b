/*
 * A 380x200 row that, when layoutCards is called, creates one CardDisplay per card from the card
 * manager. It spaces the cards evenly, centres them vertically and writes each display's position
 * back into its card.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.game.display.SceneStack;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Card;
import com.abc.android.xiao.logic.CardManager;

import java.util.List;

public class CardRowDisplay extends SceneStack{
    
    private CardManager cardLogic;
    
    public CardRowDisplay() {
        setWidth(380);
        setHeight(200);
        
        this.cardLogic = ServiceLocator.getInstance(CardManager.class);
    }
    
    public void layoutCards() {
        List<Card> cards = cardLogic.getCards();
        if (cards != null) {
            //计算行排布的间隔
            int gap = (getWidth() - cards.size() * 60) / cards.size();
            //居中排布
            int alignLeft = (getWidth() - cards.size() * 60 - (cards.size() - 1) * gap) / 2;
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                CardDisplay display = new CardDisplay(card);
                display.setLocalX(display.getWidth() * i + alignLeft + i * gap);
                display.setLocalY((getHeight() - display.getHeight()) / 2);
                addChild(display);
                
                card.setX(display.getX());
                card.setY(display.getY());
            }
        }
    }

}
