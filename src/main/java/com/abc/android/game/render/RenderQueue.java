package com.abc.android.game.render;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.graphics.Graphics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What one node draws: its image scaled to the box, then its render children in the order added.
 */
public class RenderQueue {

	private int width;
	private int height;
	private Integer image;
	private List<GameNode> children;

	public RenderQueue() {
		this.children = new CopyOnWriteArrayList<GameNode>();
	}

	/**
	 * An Integer replaces the image (null or -1 clears it), a GameNode is kept once as a child, a
	 * Graphics draws now. Anything else is ignored.
	 */
	public void add(Object o) {
		if (o == null) {
			image = null;
		} else if (o instanceof Integer) {
			image = ((Integer) o).intValue() == -1 ? null : (Integer) o;
		} else if (o instanceof GameNode) {
			if (!children.contains(o)) {
				children.add((GameNode) o);
			}
		} else if (o instanceof Graphics) {
			draw((Graphics) o);
		}
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	private void draw(Graphics g) {
		if (image != null) {
			g.drawImage(image, 0, 0, width, height);
		}
		for (GameNode child : children) {
			child.render(g);
		}
	}
}
