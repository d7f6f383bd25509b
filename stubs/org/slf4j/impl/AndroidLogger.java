// Stand-in: no served slf4j-android has this class; it only holds the log tag MainActivity sets.
package org.slf4j.impl;

public class AndroidLogger {
	public static String DEFAULT_TAG = "xiao";
}
