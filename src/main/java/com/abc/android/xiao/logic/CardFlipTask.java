/*
 * Task scheduled by CardManager.flipCards that, when run, marks its one card as selected.
 */
package com.abc.android.xiao.logic;

import com.abc.android.xiao.domain.Card;

/**
 * 翻牌
 *
 */
class CardFlipTask implements Runnable {
    final CardManager manager;
    final Card card;
    
	CardFlipTask(CardManager cardManager, Card c) {
		this.manager = cardManager;
		this.card = c;
	}

	@Override
	public void run() {
		card.setSelected(true);
	}
}
