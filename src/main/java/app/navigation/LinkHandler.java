/*
 * Screen and deep-link view contract that can also show a message and open a URI.
 */
package app.navigation;

import android.net.Uri;

import deeplinkview.DeepLinkView;
import view.ScreenView;

public interface LinkHandler extends ScreenView, DeepLinkView {
    void showMessage(String message);

    void openUri(Uri uri);
}
