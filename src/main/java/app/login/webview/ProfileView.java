package app.login.webview;

import binder.ViewBinder;

import android.net.Uri;

import mvp.Presenter;

/**
 * Profile screen view contract, which is also a presenter.
 */
public interface ProfileView extends ViewBinder, Presenter {
    void showMessage(String message);
    void openUri(Uri uri);
    void finish();
    void clearError();

    /** True when the press was consumed, by going back in the page's history. */
    boolean onBackPressed();
}
