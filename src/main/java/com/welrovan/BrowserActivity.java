/*
 * Hosts a WebView with JavaScript on and wires an address bar, navigation buttons and
 * pull-to-refresh to it. Typed text goes through toUrl before loading. The chrome client drives
 * the progress bar during a load, and the page client writes the final address into the bar and
 * stops the spinner. An address in the starting intent's data is loaded at once, which is how an
 * opened link arrives here.
 */
package com.welrovan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A small web browser: an address bar, back, forward, refresh and home, over a WebView.
 */
public class BrowserActivity extends Activity {

    /**
     * Query prefix for web searches; toUrl appends the URL-encoded text to it.
     */
    static final String SEARCH_URL = "https://duckduckgo.com/?q=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        WebView webView = findViewById(R.id.webView);
        EditText urlBar = findViewById(R.id.urlBar);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipeRefresh);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Shows the address the page finished on, which can differ from the typed text
                // after toUrl's rewriting or a redirect.
                urlBar.setText(url);
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Visible only while progress is under 100; onPageFinished hides it too.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        urlBar.setOnEditorActionListener((v, actionId, event) -> {
            String text = urlBar.getText().toString().trim();
            // A null event means the action came from the soft keyboard. With a key event only the
            // down press loads, so one key press doesn't load twice. Blank text loads nothing.
            if (!text.isEmpty() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                webView.loadUrl(toUrl(text));
            }
            // Reports the action as handled even when nothing loads, so the editor runs no default
            // action of its own.
            return true;
        });
        findViewById(R.id.backButton).setOnClickListener(v -> {
            if (webView.canGoBack()) webView.goBack();
        });
        findViewById(R.id.forwardButton).setOnClickListener(v -> {
            if (webView.canGoForward()) webView.goForward();
        });
        findViewById(R.id.refreshButton).setOnClickListener(v -> webView.reload());
        swipeRefresh.setOnRefreshListener(webView::reload);
        findViewById(R.id.homeButton).setOnClickListener(
                v -> startActivity(new Intent(this, MainActivity.class)));
        findViewById(R.id.clearButton).setOnClickListener(v -> urlBar.setText(""));

        Uri address = getIntent().getData();
        if (address != null) {
            webView.loadUrl(address.toString());
            urlBar.setText(address.toString());
        }
    }

    /** What the address bar's text loads: an address as it is, a host with https://, else a web search. */
    static String toUrl(String text) {
        if (text.contains("://")) return text;
        if (text.contains(".") && !text.contains(" ")) return "https://" + text;
        return SEARCH_URL + Uri.encode(text);
    }
}
