package com.abc.android.game.display;

import android.view.KeyEvent;

import com.abc.android.game.graphics.Graphics;
import com.abc.android.game.model.Tile;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node holding child nodes. Children draw after its own image, in the order added, and get
 * touches and keys before it does, top-most (last added) first, in its local coordinates.
 */
public class SceneStack extends GameNode {

	private List<GameNode> children;

	public SceneStack() {
		this.children = new CopyOnWriteArrayList<GameNode>();
	}

	public void add(GameNode n) {
		children.add(n);
		n.setParent(this);
	}

	public void addChild(GameNode n) {
		add(n);
	}

	public void remove(GameNode n) {
		children.remove(n);
	}

	public List<GameNode> getChildren() {
		return children;
	}

	/**
	 * A node becomes a child; anything else goes to this node's own render queue.
	 */
	@Override
	public void addRenderObject(Object n) {
		if (n instanceof GameNode) {
			add((GameNode) n);
		} else {
			super.addRenderObject(n);
		}
	}

	/**
	 * Override to hide: a stack that is not idle is neither drawn nor touched.
	 */
	public boolean isIdle() {
		return true;
	}

	@Override
	public void render(Graphics g) {
		if (!isIdle()) {
			return;
		}
		super.render(g);
	}

	@Override
	protected void pushTransform(Graphics g) {
		super.pushTransform(g);
		for (GameNode child : children) {
			child.render(g);
		}
	}

	@Override
	public boolean onTouchEvent(Tile e) {
		if (!isVisible() || !isIdle()) {
			return false;
		}
		// Copied so the caller's event keeps its coordinates for its own handling below.
		Tile local = e.copy();
		local.setX(e.getX() - getLocalX());
		local.setY(e.getY() - getLocalY());
		ListIterator<GameNode> it = children.listIterator(children.size());
		while (it.hasPrevious()) {
			if (it.previous().onTouchEvent(local)) {
				return true;
			}
		}
		return super.onTouchEvent(e);
	}

	@Override
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		if (!isVisible() || !isIdle()) {
			return false;
		}
		ListIterator<GameNode> it = children.listIterator(children.size());
		while (it.hasPrevious()) {
			if (it.previous().onKeyEvent(keyCode, event)) {
				return true;
			}
		}
		return super.onKeyEvent(keyCode, event);
	}
}
