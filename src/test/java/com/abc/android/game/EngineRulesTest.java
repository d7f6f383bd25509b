/*
 * Robolectric tests of the engine basics: BaseEntity equality and ordering by id, Preferences
 * round trips and their fallbacks, the "*" returned for a string id with no resource, and UiPoster
 * posting to the main looper. Before each test, setUp points AppContext at the test application
 * and initialises UiPoster.
 */
package com.abc.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.abc.android.game.resource.ResourceLoader;
import com.abc.android.game.util.Preferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the engine rests on: entity identity, stored preferences, resources, UI posts. */
@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	/**
	 * Smallest concrete subclass, so that BaseEntity's id-based equals, hashCode and compareTo can
	 * be exercised.
	 */
	static class Entity extends BaseEntity {
		Entity(Long id) {
			setId(id);
		}
	}

	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		AppContext.setContext(context);
		UiPoster.init();
	}

	@Test
	public void entitiesCompareAndEqualById() {
		Entity one = new Entity(1L), two = new Entity(2L), none = new Entity(null);
		assertEquals(one, new Entity(1L));
		assertEquals(one.hashCode(), new Entity(1L).hashCode());
		assertNotEquals(one, two);
		assertEquals(none, none);
		// Two entities without ids are not equal, though each one equals itself, yet compareTo
		// treats them as equal further down.
		assertNotEquals(none, new Entity(null));
		assertFalse(one.equals(null));
		List<Entity> list = new ArrayList<>(Arrays.asList(none, two, one));
		Collections.sort(list);
		// Sorting puts ids in ascending order with the null id last: [none, 2, 1] becomes [1, 2,
		// none].
		assertEquals(Arrays.asList(one, two, none), list);
		assertTrue(one.compareTo(null) < 0);
		assertEquals(0, none.compareTo(none));
		assertEquals(0, none.compareTo(new Entity(null)));
	}

	@Test
	public void preferencesRoundTripAndDefaultOnMalformedJson() {
		Preferences prefs = new Preferences();
		prefs.putObject("n", 42);
		prefs.putObject("b", false);
		assertEquals(42, prefs.getInt("n", 0));
		assertFalse(prefs.getBoolean("b", true));
		assertTrue(prefs.getBoolean("missing", true));
		prefs.remove("b");
		assertTrue(prefs.getBoolean("b", true));
		// Writes a non-JSON string straight into the package-named shared preferences, so both
		// getters must fall back to their defaults.
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
				.putString("bad", "{oops").commit();
		assertTrue(prefs.getBoolean("bad", true));
		assertEquals(7, prefs.getInt("bad", 7));
	}

	@Test
	public void missingStringIsStarAndUiPostRunsOnce() {
		assertEquals("*", ResourceLoader.getString(0x7f0fffff));
		int[] runs = {0};
		Runnable r = () -> runs[0]++;
		UiPoster.post(r);
		// The same runnable, posted twice before the looper idles, runs once.
		UiPoster.post(r);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, runs[0]);
		UiPoster.post(r);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, runs[0]);
		Runnable[] frame = new Runnable[1];
		frame[0] = () -> {
			runs[0]++;
			UiPoster.postDelayed(frame[0], 10);
		};
		// Self-reposting frame: the first 10 ms run it once, bringing the count to 3, then cancel
		// stops the repost, so 50 more ms add nothing.
		UiPoster.postDelayed(frame[0], 10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		UiPoster.cancel(frame[0]);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertEquals(3, runs[0]);
	}
}
