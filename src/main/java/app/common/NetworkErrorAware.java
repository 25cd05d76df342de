package app.common;

/**
 * Marks app exceptions, whether they belong to the network-error category.
 */
public interface NetworkErrorAware {

	/**
	 * Returning true makes isCustomNetworkError accept this exception as a network error.
	 */
	boolean isNetworkError();

}
