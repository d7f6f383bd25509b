package com.abc.android.xiao.domain;

public class Board {
	private Block[][] blocks;
	private int score;
	private int steps;

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Keeps the caller's array itself, so later changes through either reference are seen by both.
	 */
	public void setBlocks(Block[][] blocks) {
		this.blocks = blocks;
	}

	public Block[][] getBlocks() {
		return blocks;
	}

	public int getScore() {
		return score;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public int getSteps() {
		return steps;
	}
}
