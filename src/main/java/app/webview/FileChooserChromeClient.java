/*
 * Hands WebView file-chooser requests to a caller-supplied function and sends JavaScript console
 * output to the shared logger. Because onShowFileChooser returns true, the function receives
 * filePathCallback and must invoke it itself.
 */
package app.webview;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

import logging.Logger;

public final class FileChooserChromeClient extends WebChromeClient {

    private final Function2 onFileChooser;

    public FileChooserChromeClient(
            Function2 onFileChooser
    ) {
        this.onFileChooser = onFileChooser;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Logger.shared.info(message.sourceId() + " L" + message.lineNumber() + ": " + message.message());
        // Returning true marks the message as handled.
        return true;
    }

    @Override
    public boolean onShowFileChooser(
            WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams
    ) {
        this.onFileChooser.invoke(filePathCallback, fileChooserParams);
        return true;
    }
}
