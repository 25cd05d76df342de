package app.collection;

public abstract class ScatterMaps {
	private static final MutableScatterMap EMPTY = new MutableScatterMap(0);
	
	/**
	 * Each call returns a new map rather than the shared EMPTY instance.
	 */
	public static final MutableScatterMap newEmpty() {
		return new MutableScatterMap(0, 1, null);
	}
}
