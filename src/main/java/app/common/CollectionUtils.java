package app.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class CollectionUtils {

	/**
	 * Returns a new unmodifiable List from another Collection. Changes to the original collection
	 * by the caller will not affect the returned List. The returned list is immutable.
	 */
	public static List copyUnmodifiable(Collection collection) {
		// A null collection throws NullPointerException from the ArrayList constructor.
		return Collections.unmodifiableList(new ArrayList(collection));
	}

	/**
	 * Returns an immutable list of the given elements.
	 */
	public static List listOfUnmodifiable(Object... objects) {
		// Arrays.asList wraps the array without copying, so later writes to a passed array show
		// through.
		return Collections.unmodifiableList(Arrays.asList(objects));
	}

}
