/*
 * Draws ids uniformly from zero up to but excluding Long.MAX_VALUE, using the calling thread's
 * ThreadLocalRandom, so no generator is shared.
 */
package app.common;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Generates random non-negative long ids.
 */
public final class RandomIdGenerator {

	public static final RandomIdGenerator INSTANCE = new RandomIdGenerator();

	private RandomIdGenerator() {
	}

	public static final long nextId() {
		return ThreadLocalRandom.current().nextLong(Long.MAX_VALUE);
	}

}
