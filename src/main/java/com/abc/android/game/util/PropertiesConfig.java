/*
 * Fills one static Properties from two classpath files when the class loads. The second file is
 * loaded on top of the first, so its keys override the first's, and a file that is absent is
 * skipped.
 */
package com.abc.android.game.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Properties;

public class PropertiesConfig {

	private static Properties properties = null;
	static {

		loadProperties("/config.properties");

		loadProperties("/config-ext.properties");
	}

	public static String getProperty(String key) {
		return properties.getProperty(key);
	}

	public static String getProperty(String key, String defaultValues) {
		return properties.getProperty(key, defaultValues);
	}

	public static Collection<Object> keys() {
		return properties.keySet();
	}

	public static void loadProperties(String name) {
		try {
			// Created only once, so later loadProperties calls add to the existing keys instead of
			// replacing the whole set.
			if (properties == null) {
				properties = new Properties();
			}

			InputStream in = PropertiesConfig.class.getResourceAsStream(name);
			if (in != null) {
				properties.load(in);
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
