package com.abc.android.xiao;

public class BuildConfig {

	private static final String MARKET_ENABLED_TOKEN = "${MARKET_ENABLED}";
	private static final String TRUE_VALUE = "true";
	private static final String FALSE_VALUE = "false";
	private static final String VERSION_TOKEN = "@version@";
	private static final String CHANNEL_ID = "ehoo";
	
	private static final String PAY_CODE = "Q051_01";

	private static final String PAY_PLUGIN_CLASS = "com.abc.android.xiao.plugin.ehoo.EhooPayPlugin";
	
	public static boolean marketEnabled;
	
	public static boolean trueEnabled;
	
	public static boolean falseEnabled;

	public static String version;

	public static String channel;

	public static String payCode;

	public static String payPluginClass;

	/**
	 * Gives "dev" when there is no channel, the channel alone when there is no pay code, and
	 * otherwise both joined. For example, channel "c" with pay code "p" gives "c_p".
	 */
	public static String getChannelName() {
		return channel == null ? "dev" : payCode == null ? channel : channel
				+ "_" + payCode;
	}

	// unreplaced build tokens fall back to default values
	static {
		if (BuildConfig.isPlaceholder(MARKET_ENABLED_TOKEN)) {
			marketEnabled = true;
		} else {
			marketEnabled = Boolean.parseBoolean(MARKET_ENABLED_TOKEN);
		}
		
		// TRUE_VALUE is not a placeholder, so trueEnabled is true. FALSE_VALUE likewise makes
		// falseEnabled false.
		if (BuildConfig.isPlaceholder(TRUE_VALUE)) {
			trueEnabled = false;
		} else {
			trueEnabled = Boolean.parseBoolean(TRUE_VALUE);
		}
		
		if (BuildConfig.isPlaceholder(FALSE_VALUE)) {
			falseEnabled = true;
		} else {
			falseEnabled = Boolean.parseBoolean(FALSE_VALUE);
		}
		
		// "@version@" still has its token form here, so the version falls back to "1.1".
		if (BuildConfig.isPlaceholder(VERSION_TOKEN)) {
			version = "1.1";
		} else {
			version = String.valueOf(VERSION_TOKEN);
		}

		if (BuildConfig.isPlaceholder(CHANNEL_ID)) {
			channel = "dev";
		} else {
			channel = String.valueOf(CHANNEL_ID);
		}

		if (BuildConfig.isPlaceholder(PAY_CODE)) {
			payCode = null;
		} else {
			payCode = String.valueOf(PAY_CODE);
		}
		
		if (BuildConfig.isPlaceholder(PAY_PLUGIN_CLASS)) {
			payPluginClass = null;
		} else {
			payPluginClass = String.valueOf(PAY_PLUGIN_CLASS);
		}
	}

	/**
	 * A value still starting with "@" or "$" is treated as an unreplaced token. For example,
	 * "${MARKET_ENABLED}" makes marketEnabled default to true.
	 */
	private static boolean isPlaceholder(String string) {
		return string.startsWith("@") || string.startsWith("$");
	}
}
