package auth;

/**
 * Compile-time int constants are inlined into callers, so changed values need callers recompiled.
 */
public abstract class ResourceIds {

  public static final int loginActivityLayout = 2131492892;
  public static final int loadingFragmentLayout = 2131492915;
  public static final int thirdResId = 2131492916;
}
