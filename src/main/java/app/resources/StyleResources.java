/*
 * Holds a single theme resource id as a static constant.
 */
package app.resources;

public abstract class StyleResources {
	public static final int themeId;
	
	static {
		themeId = 2131886108;
	}
}
