package com.abc.android.xiao;

public interface EventCodes {

	/**
	 * Codes are grouped by hundreds. 100 to 104 cover the game lifecycle posted by GameLogic.
	 */
	int EVENT_START = 100;
	
	int EVENT_PAUSE = 101;
	int EVENT_RESUME = 102;
	int EVENT_RESTART = 103;
	int EVENT_OVER = 104;
	
	int EVENT_200 = 200;
	int EVENT_201 = 201;
	int EVENT_202 = 202;
	int EVENT_203 = 203;
	int EVENT_204 = 204;
	
	int EVENT_300 = 300;
	int EVENT_301 = 301;
	int EVENT_302 = 302;
	
	int EVENT_400 = 400;
	int EVENT_401 = 401;
	int EVENT_402 = 402;
	int EVENT_403 = 403;

	int EVENT_600 = 600;
	int EVENT_601 = 601;
	
	int EVENT_700 = 700;
	int EVENT_701 = 701;
	int EVENT_702 = 702;

	/**
	 * Posted by GameLogic on every addScore call.
	 */
	int EVENT_800 = 800;
	
	int EVENT_801 = 801;
	int EVENT_802 = 802;

	int EVENT_900 = 900;
	int EVENT_901 = 901;
	int EVENT_902 = 902;
	int EVENT_903 = 903;
	int EVENT_904 = 904;

}
