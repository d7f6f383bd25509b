/*
 * Holds four cards for a prize pick. reset re-rolls prop types and clears the choice; selectCard
 * fixes the chosen card's value at 1, rolls the others, fires a prize event for it and schedules
 * the other cards to flip one after another; finishRound then fires prize events for the rest and
 * a cards-done event.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.BackgroundTasks;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.util.RandomUtil;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Card;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CardManager {
	private static final int CARD_COUNT = 4;
	private List<Card> cards;
	private Card selectedCard;
	private GameLogic gameState = ServiceLocator.getInstance(GameLogic.class);

	public CardManager() {
		initCards();
	}
	
	private void notifyCardSelected(Card card) {
		gameState.fireEvent(new GameEvent(EventCodes.EVENT_CARD_PRIZE, card));
	}

	private void randomizeOthers(Card card) {
		card.getProp().setValue(1);
		for(Card c: cards) {
			if(c != card) {
				c.getProp().setValue(RandomUtil.randomInt(1, 5));
			}
		}
	}
	
	private void initCards() {
		cards = new LinkedList<Card>();
		for(int i = 0; i < CARD_COUNT; i++) {
			cards.add(new Card());
		}
	}

	/**
	 * Delays grow by 300 per unchosen card: with card 2 chosen, cards 0, 1 and 3 flip at 300, 600
	 * and 900.
	 */
	private void flipCards() {
		int delay = 300;
		for (int i = 0; i < cards.size(); i++) {
			Card c = cards.get(i);
			if(c != selectedCard) {
				BackgroundTasks.executeDelayed(new CardFlipTask(this, c), delay);
				delay += 300;
			}
		}
	}
	
	public List<Card> getCards() {
		return cards;
	}
	
	public void selectCard(Card card) {
		if(card != null) {
			selectedCard = card;
			randomizeOthers(selectedCard);
			notifyCardSelected(selectedCard);
			// 翻牌动画
			flipCards();
		}
	}

	public void reset() {
		selectedCard = null;
		for(Card c: cards) {
			c.getProp().setType(RandomUtil.randomInt(1, 4));
			c.getProp().setValue(1);
			c.setSelected(false);
		}
	}

	/**
	 * A null card never matches, even while nothing is chosen.
	 */
	public boolean isSelected(Card card) {
		return card != null && card == selectedCard;
	}

	/**
	 * 通知所有卡片已被使用过了
	 */
	public void finishRound() {
		// If no card was chosen, selectedCard is null and all four cards get a prize event.
		for(Card card: cards) {
			if(card != selectedCard) {
				notifyCardSelected(card);
			}
		}
		gameState.fireEvent(new GameEvent(EventCodes.EVENT_CARDS_DONE));
	}

	public Card getSelectedCard() {
		return selectedCard;
	}



}
