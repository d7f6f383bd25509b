/*
 * Holds a compile-time debug switch that is fixed off.
 */
package com.abc.android.xiao.ehoo;

public final class AppConfig {
	public static final boolean DEBUG = false;
}
