/*
 * A 60x70 reward card with two stacked layers: a clickable face-down image, and a back layer
 * holding the prop image and count label. Clicking marks the card selected. Each later render
 * fills in the prop image and count, creates a flip tween between the two layers once, and
 * enlarges the card if the card manager holds it as the selected card. When the card becomes
 * unselected, rendering restores the face-down layer and clears the tween, so the next selection
 * flips again.
 */
package com.abc.android.xiao.ui.reward;

import android.graphics.Color;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.ImageButton;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.display.TextLabel;
import com.abc.android.game.graphics.Graphics;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.anim.TweenAnimation;
import com.abc.android.xiao.domain.Card;
import com.abc.android.xiao.logic.CardManager;

public class CardDisplay extends SceneStack {
    
    Card card;
    private ImageButton cardImage;
    private SceneStack cardBack;
    private GameNode cardFace;
    private TextLabel countLabel;
    private TweenAnimation flipAnimation;
    CardManager cardLogic;

    public CardDisplay(Card card) {
        this.card = card;
        this.cardLogic = ServiceLocator.getInstance(CardManager.class);
        setWidth(60);
        setHeight(70);
        setConsumesTouch(true);
        
        buildBackground();
        buildCardLayers();
    }
    
    /**
     * Maps prop types 1, 2 and 3 to their drawables; a null card or any other type gives -1.
     */
    private int imageForCard(Card card) {
        int resId = -1;
        if (card != null) {
            int cardType = card.getProp().getType();
            switch(cardType) {
                case 1:
                    resId = R.drawable.award_card_1;
                    break;
                case 2:
                    resId = R.drawable.award_card_2;
                    break;
                case 3:
                    resId = R.drawable.award_card_3;
                    break;
            }
        }
        return resId;
    }
    
    private void buildBackground() {
        cardImage = new ImageButton();
        cardImage.setWidth(getWidth());
        cardImage.setHeight(getHeight());
        cardImage.addRenderObject(R.drawable.award_card);
        cardImage.addClickListener(new CardFlipListener(this));
        addChild(cardImage);
    }
    
    private void buildCardLayers() {
        cardBack = new SceneStack();
        cardBack.setWidth(getWidth());
        cardBack.setHeight(getHeight());
        cardBack.addRenderObject(R.drawable.award_card_back);
        addChild(cardBack);
        
        cardFace = new GameNode();
        cardFace.setWidth(50);
        cardFace.setHeight(50);
        // Centres the 50x50 face: x = (60-50)/2 = 5, y = (70-50)/2 + 5 = 15, which is five pixels
        // below centre.
        cardFace.setLocalX((getWidth() - cardFace.getWidth()) / 2);
        cardFace.setLocalY((getHeight() - cardFace.getHeight()) / 2 + 5);
        cardFace.addRenderObject(imageForCard(card));
        cardBack.addChild(cardFace);
        
        countLabel = new TextLabel();
        countLabel.setWidth(15);
        countLabel.setHeight(15);
        countLabel.setTextColor(Color.WHITE);
        countLabel.setFontSize(16);
        // Uses this card's local position at build time, and CardRowDisplay sets that position
        // only after constructing the card.
        countLabel.setLocalX(getLocalX() + getWidth() - countLabel.getWidth());
        countLabel.setLocalY(getLocalY() + countLabel.getHeight());
        cardBack.addChild(countLabel);
    }
    
    private void startFlipAnimation() {
        // The null check creates the tween only once per selection; the else branch of
        // notifyRenderHooks clears it for the next one.
        if (flipAnimation == null) {
            //开始动画
            flipAnimation = new CardFlipAnimation(this, cardImage, cardBack, 300);
        }
    }

    @Override
    protected void notifyRenderHooks(Graphics g) {
        // This runs on every render, so the face image and count are re-applied each frame while
        // the card is selected.
        if (card.isSelected()) {
            cardFace.addRenderObject(imageForCard(card));
            countLabel.setText("x" + card.getProp().getValue());
            //反转
            startFlipAnimation();
            if (cardLogic.isSelected(card)) {
                //放大
                g.scale(1.2f, 1.2f, getWidth()/2, getHeight()/2);
            }
            
        } else {
            cardImage.setVisible(true);
            cardBack.setVisible(false);
            flipAnimation = null;
        }
        super.notifyRenderHooks(g);
    }
}
