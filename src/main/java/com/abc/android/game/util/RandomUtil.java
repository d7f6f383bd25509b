/*
 * Integer helpers over one shared Random instance.
 */
package com.abc.android.game.util;

import java.util.Random;

public class RandomUtil {

	private static final Random random = new Random();

	/**
	 * In [0, n).
	 */
	public static int randomInt(int n) {
		return random.nextInt(n);
	}

	/**
	 * In [a, b).
	 */
	public static int randomInt(int a, int b) {
		// With a=3, b=7 this is 3 + nextInt(4), giving 3 to 6.
		return a + random.nextInt(b - a);
	}
}
