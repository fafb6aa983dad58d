package shared.app.core.web;

/**
 * Told how a WebView's page load goes.
 */
public interface PageLoadListener {
    void onStart();

    void onUrlChanged(String url);

    void onProgress(int progress);

    void onFinished();

    void onError();
}
