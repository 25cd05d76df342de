/*
 * Exposes one int constant, read at run time because it is assigned in a static block.
 */
package resourceids;

public abstract class SingleResourceId {
    public static final int resId;

    static {
        resId = 2130903992;
    }
}
