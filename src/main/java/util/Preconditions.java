/*
 * Always throws IllegalArgumentException carrying the given message.
 */
package util;

public abstract class Preconditions {
	public static final void throwIllegalArgument(String message) {
		throw new IllegalArgumentException(message);
	}
}
