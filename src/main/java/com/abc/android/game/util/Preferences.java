/*
 * Stores every value as a JSON string in the app's private SharedPreferences file, encoding it
 * with Gson in putObject. Every getter decodes through one of the two getObject overloads, and the
 * number getters first read the text as a String. Writes are committed immediately.
 */
package com.abc.android.game.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.abc.android.game.AppContext;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * user preferences to store
 */
public class Preferences {
	private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
			.create();

	private SharedPreferences getPreferences() {
		// The file name is the package name, so every instance reads and writes the same store.
		String name = AppContext.getContext().getPackageName();
		return AppContext.getContext().getSharedPreferences(name,
				Activity.MODE_PRIVATE);
	}

	public int getInt(String key, int defaultValue) {
		String value = getString(key, null);
		// An Integer stored by putObject is the JSON 5, which Gson reads back as the string "5"
		// before parsing. A non-numeric string makes parseInt throw.
		return value != null ? Integer.parseInt(value) : defaultValue;
	}

	public long getLong(String key, long defaultValue) {
		String value = getString(key, null);
		return value != null ? Long.parseLong(value) : defaultValue;
	}

	public <T> T getObject(String key, Class<T> clazz) {
		return getObject(key, clazz, null);
	}

	public <T> T getObject(String key, Class<T> clazz, T defaultValue) {
		try {
			SharedPreferences prefs = getPreferences();
			String value = prefs.getString(key, null);
			// A missing or empty string keeps the default. A stored JSON null replaces it with
			// null, which is why getBoolean passes null and applies its own default.
			if (value != null && value.length() > 0) {
				defaultValue = gson.fromJson(value, clazz);
			}

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		return defaultValue;
	}

	public <T> T getObject(String key, Type typeOfT) {
		return getObject(key, typeOfT,null);
	}
	

	public <T> T getObject(String key, Type typeOfT,T defaultValue) {
		try {
			SharedPreferences prefs = getPreferences();
			String value = prefs.getString(key, null);
			if (value != null && value.length() > 0) {
				defaultValue = gson.fromJson(value, typeOfT);
			}

		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		return defaultValue;
	}

	public String getString(String key, String defaultValue) {
		return getObject(key, String.class, defaultValue);
	}

	public void clear() {
		SharedPreferences prefs = getPreferences();
		SharedPreferences.Editor e = prefs.edit();
		for (String s : prefs.getAll().keySet()) {
			// A null value removes the key in the editor, so clear leaves the file empty.
			e.putString(s, null);
		}
		e.commit();
	}

	public void remove(String key) {
		// Stores the JSON text "null" rather than deleting the key.
		putObject(key, null);
	}

	public void putObject(String key, Object object) {
		SharedPreferences prefs = getPreferences();
		SharedPreferences.Editor e = prefs.edit();
		// gson.toJson(null) yields "null", which the getters decode to null.
		e.putString(key, gson.toJson(object));
		e.commit();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		// A removed key holds JSON null, which reads as the default.
		Boolean value = getObject(key, Boolean.class, null);
		return value != null ? value : defaultValue;
	}
}
