/*
 * Groups the login web view, link and state views, and adds refresh and close callbacks.
 */
package app.navigation;

import display.StateView;

import app.login.webview.LoginWebView;

public interface ContentView extends LoginWebView, LinkHandler, StateView {
    void onRefresh();

    void onClose();
}
