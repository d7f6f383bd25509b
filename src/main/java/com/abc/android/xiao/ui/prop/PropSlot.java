/*
 * Shows one prop in the prop bar: a 64x64 icon that spends a unit of propId when clicked, and a
 * count label at x 40 that overlaps the icon's right edge. The count text is rebuilt from
 * PropertyManager on every render, so it stays current without events.
 */
package com.abc.android.xiao.ui.prop;

import com.abc.android.game.display.ImageButton;
import com.abc.android.game.display.TextLabel;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.graphics.Graphics;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.logic.PropertyManager;
import com.abc.android.xiao.ui.DeathEventDisplay;

public class PropSlot extends SceneStack {
	
	/**
	 * Package-visible so that PropSlotListener can read which prop to spend.
	 */
	int propId;
	private PropertyManager propLogic;
	private ImageButton icon;
	private TextLabel countLabel;

	public PropSlot(int propId) {
		this.propId = propId;
		setWidth(96);
		setHeight(64);
		
		initIcon();

		initLabel();
		
		// This is set after the children are built; render is the only method here that uses it.
		propLogic = ServiceLocator.getInstance(PropertyManager.class);
	}

	private void initIcon(){
		icon = new DeathEventDisplay();
		icon.setWidth(64);
		icon.setHeight(64);
		
		icon.addClickListener(new PropSlotListener(this));
		
		this.addRenderObject(icon);
	}
	
	private void initLabel() {
		countLabel = new TextLabel();
		countLabel.setLocalX(40);
		countLabel.setWidth(30);
		countLabel.setHeight(29);
		
		countLabel.setFontSize(20);
		
		countLabel.setImage(R.drawable.prop_bg);
		this.addRenderObject(countLabel);
	}

	@Override
	public void render(Graphics g) {
		countLabel.setText("" + propLogic.getPropertyCount(propId));
		
		super.render(g);
	}

	public void setIcon(int iconRes) {
		icon.setImage(iconRes);
	}
}
