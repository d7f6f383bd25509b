package com.abc.android.game.display;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;

import com.abc.android.game.graphics.Graphics;
import com.abc.android.xiao.ui.FontLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Text drawn over the node's image in the game's font. Lines split at '\n'; with word wrap and
 * more than one line allowed, long lines break at the wrap width (the node width when 0).
 */
public class TextLabel extends GameNode {

	private CharSequence text;
	private int textColor;
	private float fontSize;
	private int maxLines;
	private boolean singleLine;
	private boolean wordWrap;
	private int wrapWidth;
	private int gravity;

	public TextLabel() {
		this.textColor = Color.WHITE;
		this.fontSize = 20;
		this.singleLine = true;
		this.gravity = Gravity.CENTER;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}

	public CharSequence getText() {
		return text;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	/**
	 * 0 means no limit.
	 */
	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
	}

	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}

	public void setWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}

	public void setWrapWidth(int wrapWidth) {
		this.wrapWidth = wrapWidth;
	}

	/**
	 * android.view.Gravity flags; only the centre flags count, 0 is left and top.
	 */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	@Override
	protected void pushTransform(Graphics g) {
		super.pushTransform(g);
		if (text == null) {
			return;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(FontLoader.getTypeface());
		paint.setColor(textColor);
		paint.setTextSize(fontSize);
		List<String> lines = layoutLines(paint);
		float lineHeight = fontSize * 1.2f;
		// y grows upward: the first baseline sits one font size below the top of the block.
		float y = getHeight() - fontSize;
		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
			float blockHeight = fontSize + (lines.size() - 1) * lineHeight;
			y = (getHeight() + blockHeight) / 2 - fontSize;
		}
		for (String line : lines) {
			float x = 0;
			if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
				// A line wider than its box starts at the box's left edge.
				x = Math.max(0, (getWidth() - paint.measureText(line)) / 2);
			}
			g.drawText(line, x, y, paint);
			y -= lineHeight;
		}
	}

	private List<String> layoutLines(Paint paint) {
		List<String> lines = new ArrayList<String>();
		float width = wrapWidth > 0 ? wrapWidth : getWidth();
		for (String line : text.toString().split("\n")) {
			if (wordWrap && !singleLine) {
				int n;
				// At least one character per line, so a narrow box still ends the loop.
				while ((n = paint.breakText(line, true, width, null)) < line.length()) {
					n = Math.max(n, 1);
					lines.add(line.substring(0, n));
					line = line.substring(n);
				}
			}
			lines.add(line);
		}
		if (singleLine && lines.size() > 1) {
			lines = lines.subList(0, 1);
		}
		if (maxLines > 0 && lines.size() > maxLines) {
			lines = lines.subList(0, maxLines);
		}
		return lines;
	}
}
