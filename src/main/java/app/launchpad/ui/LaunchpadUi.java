/*
 * Each default method only forwards to one abstract method, so changing a screen method changes
 * every presenter name mapped onto it.
 */
package app.launchpad.ui;

import android.webkit.WebView;

/**
 * The login screen as its presenter sees it. The screen implements the abstract methods; the
 * default methods are the presenter's names for the same calls.
 */
public interface LaunchpadUi {
    WebView getWebView();

    void showLoading();

    void showLoggingInDialog(int messageRes);

    void hideLoginProgress();

    void navigateToNext();

    void showErrorWithArgs(int titleRes, int messageRes, int errorCode);

    void showFormattedError(int messageRes, int errorCode);

    void showError(int messageRes);

    void showWebViewError();

    void showContent(boolean success);

    void finishWithResult(int resultCode);

    void launchResultIntent(boolean addAccountFlow);

    void setVisibilityDelayed(long delayMs, boolean visible);

    /**
     * Same target as the one-argument showError, so both names show the same message.
     */
    default void showErrorCode(int messageRes) {
        showError(messageRes);
    }

    default void hideSpinner() {
        hideLoginProgress();
    }

    /**
     * An overload by arity: three ints reach showErrorWithArgs, while one int reaches the abstract
     * showError.
     */
    default void showError(int titleRes, int messageRes, int errorCode) {
        showErrorWithArgs(titleRes, messageRes, errorCode);
    }

    default void showLoginError(int messageRes, int errorCode) {
        showFormattedError(messageRes, errorCode);
    }

    /**
     * Only sets visibility after the delay; any finishing is left to the screen's
     * setVisibilityDelayed.
     */
    default void waitThenFinish(long delayMs, boolean visible) {
        setVisibilityDelayed(delayMs, visible);
    }

    /**
     * Hiding content is presented here as the WebView error state.
     */
    default void hideContent() {
        showWebViewError();
    }

    default void setState(int messageRes) {
        showLoggingInDialog(messageRes);
    }

    /**
     * Dismissing is done by moving on to the next screen.
     */
    default void dismiss() {
        navigateToNext();
    }

    default void showAddAccountFlow(boolean addAccountFlow) {
        launchResultIntent(addAccountFlow);
    }

    default void setLaunchpadLoaded(boolean loaded) {
        showContent(loaded);
    }
}
