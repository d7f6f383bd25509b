/*
 * Builds the main menu scene: a 480x800 background image, a banner, a version label, a board
 * layer, the sound toggle, the start button and a column of shop, help and optional settings
 * buttons. Each button's listener holds this menu, and the start and settings listeners post
 * events through the gameLogic field, which the constructor fills last. isIdle also reads that
 * field, so it only works once construction has finished.
 */
package com.abc.android.xiao.ui.menu;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.TextLabel;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.model.ClickListener;
import com.abc.android.xiao.BuildConfig;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.ui.DeathEventDisplay;

public class MainMenu extends SceneStack {
	GameLogic gameLogic;

	public MainMenu() {
		setLocalX(0);
		setLocalY(0);
		setWidth(480);
		setHeight(800);

		setImage(R.drawable.bg_main);
		addBanner();
		addVersionLabel();

		addRenderObject(new MainLayer());

		addRenderObject(new SoundToggle());

		addStartButton();
		addMenuButtons();

		// Listeners read gameLogic only when clicked, so assigning it after they are built is
		// enough.
		gameLogic = ServiceLocator.getInstance(GameLogic.class);
	}

	/**
	 * Makes a 225x71 DeathEventDisplay at x 0 and the given y inside the button column; a null
	 * listener leaves the button with no click handler.
	 */
	private GameNode createButton(int localY, int iconRes,
			ClickListener listener) {
		GameNode button = new DeathEventDisplay();
		button.setWidth(225);
		button.setHeight(71);
		button.setLocalX(0);
		button.setLocalY(localY);

		button.setImage(iconRes);

		if (listener != null)
			button.addClickListener(listener);

		return button;
	}

	private void addShopButton(SceneStack menu) {
		GameNode button = createButton(160, R.drawable.btn_shop,
				new ShopListener(this));
		menu.addRenderObject(button);
	}

	private void addHelpButton(SceneStack menu) {
		GameNode button = createButton(80, R.drawable.btn_help,
				new HelpListener(this));
		menu.addRenderObject(button);
	}

	private void addSettingsButton(SceneStack menu) {
		// The settings button, at y 0, exists only when BuildConfig.marketEnabled is true;
		// otherwise the column holds just the help button at 80 and the shop button at 160.
		if (BuildConfig.marketEnabled) {

			GameNode button = createButton(0, R.drawable.btn_settings,
					new SettingsListener(this));
			menu.addRenderObject(button);
		}
	}

	private void addBanner() {
		GameNode banner = new GameNode();
		banner.setWidth(480);
		banner.setHeight(525);
		// Centres and bottom-aligns the banner: x = (480 - 480) / 2 = 0 and y = 800 - 525 = 275.
		banner.setLocalX((480 - banner.getWidth()) / 2);
		banner.setLocalY(800 - banner.getHeight());
		banner.setImage(R.drawable.banner);

		addRenderObject(banner);
	}

	private void addVersionLabel() {
		TextLabel version = new TextLabel();

		version.setLocalX(10);
		version.setLocalY(770);
		version.setWidth(50);
		version.setHeight(30);
		StringBuffer buffer = new StringBuffer();
		// The label text is "v", then the build version, "_" and the channel name.
		buffer.append("v").append(BuildConfig.version);
		buffer.append("_").append(BuildConfig.getChannelName());

		version.setText(buffer);

		addRenderObject(version);
	}

	private void addMenuButtons() {
		SceneStack menu = new SceneStack();

		menu.setWidth(225);
		menu.setHeight(400);

		// Centres the 225-wide column with integer division: (480 - 225) / 2 = 127.
		menu.setLocalX((480 - menu.getWidth()) / 2);
		menu.setLocalY(20);

		addShopButton(menu);
		addHelpButton(menu);
		addSettingsButton(menu);

		addRenderObject(menu);
	}

	private void addStartButton() {
		GameNode button = new DeathEventDisplay();
		button.setWidth(65);
		button.setHeight(63);

		button.setLocalX(10);
		button.setLocalY(150);

		button.setImage(R.drawable.btn_start);
		button.addClickListener(new StartListener(this));

		addRenderObject(button);
	}

	@Override
	public boolean isIdle() {
		return gameLogic.getState() == GameLogic.STATE_IDLE;
	}

}
