/*
 * Robolectric tests of the browser screen. JUnit builds a new instance per test, so each test gets
 * a fresh activity started by a VIEW intent for PAGE, and the first load and the bar already hold
 * that address. The shadow WebView records loads, history steps and reloads. The tests call the
 * WebView clients directly to play the page's side of a load.
 */
package com.welrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private static final String PAGE = "https://example.org/";

    private final BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE))).setup().get();
    private final WebView webView = activity.findViewById(R.id.webView);
    private final ShadowWebView page = shadowOf(webView);
    private final EditText urlBar = activity.findViewById(R.id.urlBar);

    /**
     * Types text, fires the GO editor action (which reaches the listener with no key event) and
     * returns the last URL the WebView was asked to load; when nothing loads, the previous URL
     * comes back.
     */
    private String go(String text) {
        urlBar.setText(text);
        urlBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        return page.getLastLoadedUrl();
    }

    @Test
    public void aLinkOpensTheBrowserOnItsAddress() {
        // Checks that the manifest routes a browsable http link within this package to
        // BrowserActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(activity.getPackageName());
        assertEquals(BrowserActivity.class.getName(),
                activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        assertEquals(PAGE, page.getLastLoadedUrl());
        assertEquals(PAGE, urlBar.getText().toString());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // False means the WebView follows links itself instead of handing them elsewhere.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(webView, PAGE + "link"));
    }

    @Test
    public void urlBarLoadsAddressesHostsAndSearches() {
        // Leading and trailing spaces are trimmed, and an address with a scheme passes unchanged,
        // inner space included.
        assertEquals("ftp://example.org/a b", go("  ftp://example.org/a b "));
        assertEquals("https://example.com/path", go("example.com/path"));
        assertEquals(BrowserActivity.SEARCH_URL + "cats%20%26%20dogs", go("cats & dogs"));
        assertEquals(BrowserActivity.SEARCH_URL + "localhost", go("localhost"));
        assertEquals(BrowserActivity.SEARCH_URL + "see%20example.com", go("see example.com"));
        // Blank input loads nothing, so the last load is still the search from the line before.
        assertEquals(BrowserActivity.SEARCH_URL + "see%20example.com", go("   "));
    }

    @Test
    public void backAndForwardMoveThroughTheHistory() {
        // Two entries give the back button an earlier page to go to.
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory(PAGE + "next");
        activity.findViewById(R.id.backButton).performClick();
        activity.findViewById(R.id.forwardButton).performClick();

        assertEquals(1, page.getGoBackInvocations());
        assertEquals(1, page.getGoForwardInvocations());
    }

    @Test
    public void refreshButtonAndPullReloadAndTheSpinnerStopsWhenLoaded() {
        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.swipeRefresh);
        activity.findViewById(R.id.refreshButton).performClick();
        // Switched on so that the later onPageFinished visibly turns it off.
        swipeRefresh.setRefreshing(true);
        // Calls the pull listener directly, as a finished pull gesture would; with the button
        // click that makes two reloads.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipeRefresh, "mListener").onRefresh();
        assertEquals(2, page.getReloadInvocations());

        page.getWebViewClient().onPageFinished(webView, PAGE);
        assertFalse(swipeRefresh.isRefreshing());
    }

    @Test
    public void progressBarShowsTheLoadAndUrlBarTheAddressOfTheLoadedPage() {
        ProgressBar progressBar = activity.findViewById(R.id.progressBar);
        // 40 is below 100, so the bar must be shown.
        page.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(40, progressBar.getProgress());

        page.getWebViewClient().onPageFinished(webView, PAGE + "next");
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(PAGE + "next", urlBar.getText().toString());
    }

    @Test
    public void homeButtonGoesBackToTheLauncher() {
        activity.findViewById(R.id.homeButton).performClick();
        assertEquals(new ComponentName(activity, MainActivity.class),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void clearButtonEmptiesTheUrlBar() {
        activity.findViewById(R.id.clearButton).performClick();
        assertEquals("", urlBar.getText().toString());
    }
}
