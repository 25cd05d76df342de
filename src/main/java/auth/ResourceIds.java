/*
 * Exposes layout resource identifiers from the common R class as static int constants for the
 * login screens.
 */
package auth;

import common.R;

public abstract class ResourceIds {

  public static final int loginActivityLayout = R.layout.activity_launchpad_login;
  public static final int loadingFragmentLayout = R.layout.fragment_launchpad_loading;
  public static final int thirdResId = 2131492916;
}
