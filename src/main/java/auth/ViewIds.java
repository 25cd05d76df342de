/*
 * Collects the view ids of the login layouts under short names for the web view, the content view
 * and the animation view.
 */
package auth;

import common.R;

/**
 * The view ids of the login layouts (ResourceIds.loginActivityLayout and loadingFragmentLayout).
 */
public final class ViewIds {
    public static final int webView = R.id.launchpad_web_view;
    public static final int contentView = R.id.launchpad_content;
    public static final int animationView = R.id.launchpad_animation;

    private ViewIds() {
    }
}
