package com.abc.android.xiao.anim;

import com.abc.android.game.UiPoster;
import com.abc.android.game.display.GameNode;

/**
 * Flips from one node to another once duration ms have passed since construction, then calls
 * onFinish once.
 */
public class TweenAnimation implements Runnable {
	final GameNode from;
	final GameNode to;

	public TweenAnimation(GameNode from, GameNode to, long duration) {
		this.from = from;
		this.to = to;
		UiPoster.postDelayed(this, duration);
	}

	@Override
	public void run() {
		from.setVisible(false);
		to.setVisible(true);
		onFinish();
	}

	public void onFinish() {
	}
}
