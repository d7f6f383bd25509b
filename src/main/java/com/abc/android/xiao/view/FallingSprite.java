package com.abc.android.xiao.view;

import android.os.SystemClock;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.geom.PixelPoint;
import com.abc.android.game.graphics.Graphics;
import com.abc.android.xiao.domain.Prop;

/**
 * An icon that waits for its delay, then moves from the start to the end position while frames
 * are drawn, hides and calls onAttach once.
 */
public class FallingSprite extends GameNode {
	private static final long DURATION = 500;

	private long delay;
	private PixelPoint startPosition;
	private PixelPoint endPosition;
	private int iconRes;
	private Prop prop;
	private long startTime;
	private boolean running;

	public FallingSprite() {
		setWidth(48);
		setHeight(48);
		setVisible(false);
	}

	public void start() {
		startTime = SystemClock.uptimeMillis();
		running = true;
		setImage(iconRes);
		setLocalX(startPosition.getX());
		setLocalY(startPosition.getY());
		setVisible(true);
	}

	private void move() {
		// An unknown prop has no end position, so the sprite stays where it starts.
		PixelPoint end = endPosition != null ? endPosition : startPosition;
		long elapsed = SystemClock.uptimeMillis() - startTime - delay;
		float t = Math.max(0f, Math.min(1f, elapsed / (float) DURATION));
		setLocalX(Math.round(startPosition.getX() + (end.getX() - startPosition.getX()) * t));
		setLocalY(Math.round(startPosition.getY() + (end.getY() - startPosition.getY()) * t));
		if (t >= 1f) {
			running = false;
			setVisible(false);
			onAttach(getParent());
		}
	}

	@Override
	public void render(Graphics g) {
		// Moves only while frames are drawn.
		if (running) {
			move();
		}
		super.render(g);
	}

	protected void onAttach(GameNode parent) {
	}

	public void setDelay(long delay) {
		this.delay = delay;
	}

	public void setStartPosition(PixelPoint startPosition) {
		this.startPosition = startPosition;
	}

	public void setEndPosition(PixelPoint endPosition) {
		this.endPosition = endPosition;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public void setProp(Prop prop) {
		this.prop = prop;
	}

	public Prop getProp() {
		return prop;
	}
}
