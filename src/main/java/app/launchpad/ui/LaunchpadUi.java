package app.launchpad.ui;

import android.webkit.WebView;

/**
 * The login screen as its presenter sees it. The screen implements the abstract methods; the
 * default methods are the presenter's names for the same calls.
 */
public interface LaunchpadUi {
    WebView getWebView();

    void showLoading();

    void showLoggingInDialog(int message);

    void hideLoginProgress();

    void navigateToNext();

    void showErrorWithArgs(int titleRes, int messageRes, int args);

    void showFormattedError(int messageRes, int args);

    void showError(int message);

    void showWebViewError();

    void showContent(boolean success);

    void finishWithResult(int resultCode);

    void launchResultIntent(boolean result);

    void setVisibilityDelayed(long delayMs, boolean visible);

    default void showErrorCode(int message) {
        showError(message);
    }

    default void hideSpinner() {
        hideLoginProgress();
    }

    default void showError(int titleRes, int messageRes, int args) {
        showErrorWithArgs(titleRes, messageRes, args);
    }

    default void showLoginError(int messageRes, int args) {
        showFormattedError(messageRes, args);
    }

    default void waitThenFinish(long delayMs, boolean visible) {
        setVisibilityDelayed(delayMs, visible);
    }

    default void hideContent() {
        showWebViewError();
    }

    default void setState(int message) {
        showLoggingInDialog(message);
    }

    default void dismiss() {
        navigateToNext();
    }

    default void showAddAccountFlow(boolean result) {
        launchResultIntent(result);
    }

    default void setLaunchpadLoaded(boolean loaded) {
        showContent(loaded);
    }
}
