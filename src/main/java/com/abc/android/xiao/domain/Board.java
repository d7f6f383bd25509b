package com.abc.android.xiao.domain;

public class Board {
	private Block[][] blocks;
	private int score;
	private int steps;

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Keeps copies of the caller's blocks, so the record stays as it was while the game goes on.
	 */
	public void setBlocks(Block[][] blocks) {
		this.blocks = new Block[blocks.length][];
		for (int col = 0; col < blocks.length; col++) {
			this.blocks[col] = new Block[blocks[col].length];
			for (int row = 0; row < blocks[col].length; row++) {
				this.blocks[col][row] = blocks[col][row].copy();
			}
		}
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
