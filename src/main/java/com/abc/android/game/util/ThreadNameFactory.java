/*
 * Thread factory for executors that numbers each thread it creates and marks it daemon.
 */
package com.abc.android.game.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Daemon threads named after the owner class: Owner-1, Owner-2, ...
 */
public class ThreadNameFactory implements ThreadFactory {

	private final Class<?> owner;
	private final AtomicInteger count;

	public ThreadNameFactory(Class<?> owner) {
		this.owner = owner;
		this.count = new AtomicInteger();
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread t = new Thread(r, owner.getSimpleName() + "-" + count.incrementAndGet());
		// Daemon threads do not keep the JVM running on their own.
		t.setDaemon(true);
		return t;
	}
}
