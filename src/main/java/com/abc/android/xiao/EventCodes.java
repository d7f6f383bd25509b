/*
 * Integer codes identifying game events, numbered in blocks of a hundred so that related codes
 * share a leading digit. GameLogic posts EVENT_START, EVENT_NEW_BOARD, EVENT_PAUSE and
 * EVENT_RESUME.
 */
package com.abc.android.xiao;

public interface EventCodes {

	int EVENT_START = 100;
	
	int EVENT_PAUSE = 101;
	int EVENT_RESUME = 102;
	int EVENT_ROUND_LOST = 103;
	int EVENT_RECORD_RESTORED = 104;
	
	int EVENT_BLOCK_TAPPED = 200;
	/**
	 * Codes with only a number in their name carry no other description here.
	 */
	int EVENT_201 = 201;
	int EVENT_GROUP_MATCHED = 202;
	int EVENT_BLOCK_REMOVED = 203;
	int EVENT_LEFTOVER_REMOVED = 204;
	
	int EVENT_PROP_USED = 300;
	int EVENT_PROP_APPLIED = 301;
	int EVENT_GIFT_APPLIED = 302;
	
	int EVENT_START_BUTTON = 400;
	int EVENT_401 = 401;
	int EVENT_CHOOSE_COLOR = 402;
	int EVENT_MARKET_BUTTON = 403;

	int EVENT_CARD_PRIZE = 600;
	int EVENT_CARDS_DONE = 601;
	
	int EVENT_700 = 700;
	int EVENT_PAID = 701;
	int EVENT_PAY_FAILED = 702;

	/**
	 * Posted by GameLogic on every addRound call.
	 */
	int EVENT_NEW_BOARD = 800;
	
	int EVENT_BOARD_EMPTY = 801;
	int EVENT_ROUND_WON = 802;

	int EVENT_900 = 900;
	int EVENT_901 = 901;
	int EVENT_POINTS = 902;
	int EVENT_903 = 903;
	int EVENT_BUTTON_CLICK = 904;

}
