/*
 * Robolectric tests of the home grid against a shadow package manager. Apps registered there with
 * a launcher filter become results of the query that onResume runs. Tests therefore add apps first
 * and then resume the activity to see them in the grid.
 */
package com.welrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ShadowPackageManager packageManager =
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    private final Drawable appleIcon = new ColorDrawable();

    /** Makes two launchable apps known: "Zebra" in org.first, "Apple" in org.second. */
    private void addApps() {
        // The labels run opposite to the package order, so sorting by label is visible in the
        // results.
        for (String[] app : new String[][] {{"org.first", "Zebra"}, {"org.second", "Apple"}}) {
            ActivityInfo activity = new ActivityInfo();
            activity.packageName = app[0];
            activity.name = app[0] + ".Main";
            activity.nonLocalizedLabel = app[1];
            // Icon resource 1 resolves per package. Only Apple gets the kept drawable, so
            // assertSame below tells whose icon a cell shows.
            activity.icon = 1;
            packageManager.addOrUpdateActivity(activity);
            packageManager.addDrawableResolution(app[0], 1, app[1].equals("Apple") ? appleIcon : new ColorDrawable());
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addIntentFilterForActivity(new ComponentName(app[0], activity.name), filter);
        }
    }

    private static TextView name(GridView grid, int position) {
        // Builds a fresh cell for the position, with no view to recycle.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.appName);
    }

    @Test
    public void gridListsLaunchableAppsByLabelWithTheirIconsEachTimeItComesToTheFront() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = launcher.get().findViewById(R.id.appGrid);
        // Before any apps are added, the only launchable activity is the launcher itself.
        assertEquals(1, grid.getAdapter().getCount());

        addApps();
        // Pausing and resuming reruns onResume, which queries again and replaces the adapter.
        launcher.pause().resume();

        // the launcher itself is launchable too
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Apple", name(grid, 0).getText().toString());
        assertEquals("Launcher", name(grid, 1).getText().toString());
        assertEquals("Zebra", name(grid, 2).getText().toString());
        ImageView icon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.appIcon);
        // Same instance, not just an equal drawable, so the icon came from Apple's package.
        assertSame(appleIcon, icon.getDrawable());
    }

    @Test
    public void tappingACellStartsThatAppInANewTask() {
        // Apps are added before setup, so the first onResume already lists them. In the order
        // Apple, Launcher, Zebra, position 2 is Zebra in org.first.
        addApps();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((GridView) activity.findViewById(R.id.appGrid)).performItemClick(null, 2, 2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("org.first", "org.first.Main"), started.getComponent());
        // Masked, because other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void settingsButtonOpensTheSystemSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.settingsButton).performClick();

        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
