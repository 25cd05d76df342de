/*
 * Contract between the deep-link presenter and its screen: show a text, open a URI, or report an
 * error by string resource.
 */
package deeplinkview;

import android.net.Uri;

/**
 * The screen a deep link is opened on: it shows a push payload, opens a link or shows why a link
 * cannot be opened.
 */
public interface DeepLinkView {
    void showMessage(String message);

    void openUri(Uri uri);

    /**
     * Shows the error of string resource errorRes; closeScreen also closes the screen.
     */
    void showError(Integer errorRes, boolean closeScreen);
}
