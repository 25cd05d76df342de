/*
 * Inflates the home layout and holds its root frame, progress bar and web view, so screens reach
 * them through fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import resources.R;

/**
 * View binding of the home screen's layout (res/layout/home.xml).
 */
public final class HomeBinding {
    private final FrameLayout root;
    public final ProgressBar loadingIndicator;
    public final WebView webView;

    private HomeBinding(FrameLayout root, ProgressBar loadingIndicator, WebView webView) {
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.home, null, false);
        return new HomeBinding(root, root.findViewById(R.id.loadingIndicator), root.findViewById(R.id.webView));
    }
}
