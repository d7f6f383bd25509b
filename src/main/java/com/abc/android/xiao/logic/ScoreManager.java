/*
 * Turns game events into points on GameLogic and keeps the persisted high score. A matched group
 * first gets a bonus pool spread over its blocks as delays; each removed block then adds its delay
 * to the points and posts a points event at its pixel position; a leftover list adds points by how
 * few blocks remain; an empty board decides won or lost against the round's target.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.game.geom.PixelPoint;
import com.abc.android.game.util.Preferences;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;

import java.util.List;

import javax.inject.Singleton;

/**
 * 处理分数，统计
 * 
 */
@Singleton
public class ScoreManager implements GameEventListener {
	private static final String HIGH_SCORE_KEY = "high_score";

	private GameLogic gameState = ServiceLocator
			.getInstance(GameLogic.class);
	private Preferences storage = ServiceLocator
			.getInstance(Preferences.class);
	/**
	 * Read once from preferences at construction, default 0, and raised by checkHighScore.
	 */
	private int highScore;

	public ScoreManager() {
		gameState.addListener(this, EventCodes.EVENT_GROUP_MATCHED);
		gameState.addListener(this, EventCodes.EVENT_LEFTOVER_REMOVED);
		gameState.addListener(this, EventCodes.EVENT_BOARD_EMPTY);
		gameState.addListener(this, EventCodes.EVENT_BLOCK_REMOVED);
		highScore = storage.getInt(HIGH_SCORE_KEY, 0);
	}

	/**
	 * Points accumulate in GameLogic's points. A zero value is skipped.
	 */
	private void addScore(int value) {
		if (value != 0) {
			int score = gameState.getPoints() + value;
			gameState.setPoints(score);
		}
	}

	/**
	 * 发布得分事件，以便处理飘形分等功能
	 * @param score
	 * @param location
	 */
	private void postScoreEvent(int score, Object location) {
		GameEvent event = new GameEvent(EventCodes.EVENT_POINTS, score);
		event.putExtra("source", location);
		gameState.fireEvent(event);
	}

	/**
	 * 方块消除后加分, 分数存储在 delay 里
	 */
	 private void awardBlockScore(Block block) {
		if (block.getDelay() > 0) {
			addScore(block.getDelay());
			// Cells are taken as 48 pixels, so column 3, row 2 posts at (144, 96).
			int px = block.getColumn() * 48;
			int py = block.getRow() * 48;
			postScoreEvent(block.getDelay(), new PixelPoint(px, py));
		} 
	}

	private void scoreSelection(List<Block> matched) {
		int value = pointsForCount(matched.size());
		if (value > 0) {
			addScore(value);
			postScoreEvent(value, null);
		}
	}

	/**
	 * Fewer leftovers pay more: 0 gives 3000, 9 gives 100 and 10 or more give nothing.
	 */
	private int pointsForCount(int count) {
		return count == 0 ? 3000
				: count == 1 ? 2520
						: count == 2 ? 1920
								: count == 3 ? 1440
										: count == 4 ? 1200
												: count == 5 ? 800
														: count == 6 ? 540
																: count == 7 ? 420
																		: count == 8 ? 240
																				: count == 9 ? 100
																						: 0;
	}

	/**
	 * 方块消除过程动画的奖励分配。
	 */
	private void distributeBonus(List<Block> matched) {
		// Odd indices take min(pool, i × 20) in turn and any remainder is added to every block
		// holding a share. Example: 3 blocks give a pool of 45; index 1 takes 20, leaving 25, so
		// it ends with 45. With 5 blocks the pool of 65 goes 20 to index 1 and 45 to index 3.
		// Index 0, the tapped block, gets no share.
		int bonusPool = bonusPoolForCount(matched.size());
		if (bonusPool > 0 && matched.size() > 0) {
			for (int i = 0; i < matched.size(); i++) {
				if (i % 2 != 0) {
					int share = Math.min(bonusPool, i * 20);
					bonusPool -= share;
					matched.get(i).setDelay(share);
				}
			}

			if (bonusPool > 0) {
				for (int i = matched.size() - 1; i >= 0; i--) {
					Block c = matched.get(i);
					if (c.getDelay() > 0) {
						c.setDelay(c.getDelay() + bonusPool);
					}
				}
			}
		}
	}

	private int bonusPoolForCount(int count) {
		// Two or fewer blocks give 20; 3 give 45; 10 give 115.
		return count <= 2 ? 20 : (count - 1) * 10 + 25;
	}

	private void checkHighScore() {
		// A score equal to the target counts as won; the high score is updated after either
		// outcome.
		if (gameState.getPoints() >= getTargetScore()) {
			gameState.fireEvent(new GameEvent(EventCodes.EVENT_ROUND_WON));
		} else {
			gameState.fireEvent(new GameEvent(EventCodes.EVENT_ROUND_LOST));
		}

		if (gameState.getPoints() > highScore) {
			// 更新最高纪录
			storage.putObject(HIGH_SCORE_KEY, gameState.getPoints());
			highScore = gameState.getPoints();
		}
	}

	public int getTargetScore() {
		// The target follows GameLogic's round. Round 4 gives 4500 + 2000 + 40 = 6540.
		int round = gameState.getRound();

		return round <= 1 ? 1000 :
				round == 2 ? 2500 :
						round == 3 ? 4500 :
						4500 + (round - 3) * 2000 + (round - 3) * 40;
	}

	@Override
	public void onEvent(GameEvent event) {
		// 整体爆炸动画后的加分
		if (event.getType() == EventCodes.EVENT_LEFTOVER_REMOVED) {
			scoreSelection((List<Block>) event.getData());
		}

		// 处理得到更高的分数的情况，将分数永久保存
		if (event.getType() == EventCodes.EVENT_BOARD_EMPTY) {
			checkHighScore();
		}

		// 每个方块爆炸后的加分
		if (event.getType() == EventCodes.EVENT_BLOCK_REMOVED) {
			awardBlockScore((Block) event.getData());
		}

		// 爆炸动画开始前的加分
		if (event.getType() == EventCodes.EVENT_GROUP_MATCHED) {
			distributeBonus((List<Block>) event.getData());
		}
	}

	public int getBestScore() {
		return Math.max(highScore, gameState.getPoints());
	}

}
