/*
 * Inflates each layout and checks that every view id the activities look up is in it. It then
 * checks the app name, a color, a drawable, the launcher icon type and a theme attribute.
 */
package com.welrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private View inflate(int layout, int... ids) {
        View root = LayoutInflater.from(context).inflate(layout, null);
        // The resource entry name is the failure message, so a missing view is reported by its id
        // name.
        for (int id : ids) assertNotNull(context.getResources().getResourceEntryName(id), root.findViewById(id));
        return root;
    }

    @Test
    public void resourcesResolveByTheCommittedIds() {
        inflate(R.layout.activity_main, R.id.topBar, R.id.settingsButton, R.id.appGrid);
        inflate(R.layout.item_app, R.id.appIcon, R.id.appName);
        View browser = inflate(R.layout.activity_browser, R.id.toolbar, R.id.backButton, R.id.forwardButton,
                R.id.refreshButton, R.id.homeButton, R.id.urlBar, R.id.clearButton, R.id.progressBar,
                R.id.swipeRefresh, R.id.webView);
        // Must be that class, because BrowserActivity assigns this view to a SwipeRefreshLayout
        // variable.
        assertTrue(browser.findViewById(R.id.swipeRefresh) instanceof SwipeRefreshLayout);

        assertEquals("Launcher", context.getString(R.string.app_name));
        assertEquals(0xFFFFFFFF, context.getColor(R.color.white));
        assertNotNull(context.getDrawable(R.drawable.ic_settings));
        assertTrue(context.getDrawable(R.mipmap.ic_launcher) instanceof AdaptiveIconDrawable);
        TypedArray theme = context.obtainStyledAttributes(R.style.Theme_Launcher, new int[] {android.R.attr.windowActionBar});
        // The default of true makes the check fail both when the attribute is true and when the
        // theme lacks it.
        assertFalse(theme.getBoolean(0, true));
    }
}
