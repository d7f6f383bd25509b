/*
 * Holds the sound flag in memory, read once from Preferences at construction and written back on
 * each change.
 */
package com.abc.android.xiao.settings;

import com.abc.android.game.util.Preferences;
import com.abc.android.xiao.ServiceLocator;

import javax.inject.Singleton;

/**
 * Whether the click sound plays; kept in Preferences, on by default.
 */
@Singleton
public class SoundSettings {
	private static final String SOUND_KEY = "sound_enabled";

	private Preferences storage = ServiceLocator.getInstance(Preferences.class);
	private boolean enabled;

	public SoundSettings() {
		enabled = storage.getBoolean(SOUND_KEY, true);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Saved on every change, so a new instance starts from the last value set.
		storage.putObject(SOUND_KEY, enabled);
	}
}
