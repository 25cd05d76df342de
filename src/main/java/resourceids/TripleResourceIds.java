/*
 * Exposes three int constants, assigned in a static block so they are read at run time rather than
 * inlined.
 */
package resourceids;

public abstract class TripleResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;


    static {
        firstResId = 2131099810;
        secondResId = 2131099811;
        thirdResId = 2131099812;
    }
}
