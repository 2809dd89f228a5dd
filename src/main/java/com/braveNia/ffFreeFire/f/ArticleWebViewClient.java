/*
 * Loads each clicked URL in the same WebView and returns true, so WebView treats the link as
 * handled by the app.
 */
package com.braveNia.ffFreeFire.f;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of an article in the same view.
 */
public class ArticleWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
