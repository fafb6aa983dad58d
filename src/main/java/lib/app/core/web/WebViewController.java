package lib.app.core.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lib.app.core.api.client.ApiClient;
import shared.app.core.web.PageLoadListener;

/**
 * Sets up a WebView, loads a URL or a post's html, and reports page loads to a PageLoadListener.
 */
public class WebViewController {
    private final WebView webView;
    private PageLoadListener listener;
    private boolean failed;

    public WebViewController(WebView webView, Activity activity) {
        this.webView = webView;
    }

    public void initSettings() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                failed = false;
                listener.onStart();
                listener.onUrlChanged(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The WebView finishes a page that failed too; that page stays failed.
                if (!failed) listener.onFinished();
            }

            // Called for main-frame errors only.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
                listener.onError();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgress(newProgress);
            }
        });
    }

    public void setListener(PageLoadListener listener) {
        this.listener = listener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Relative links and images of the html resolve against the site.
     */
    public void loadHtml(String html) {
        webView.loadDataWithBaseURL(ApiClient.SITE_URL, html, "text/html", "UTF-8", null);
    }
}
