/*
 * Shows every launcher-category activity on the device in a grid sorted by display name, each cell
 * with its icon and label, and starts the one tapped. The list is rebuilt in onResume, so it
 * reflects installs and removals each time the screen returns to the front. onCreate only sets up
 * listeners, which act on whatever adapter is current.
 */
package com.welrovan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The home screen: a grid of the installed apps and a settings button.
 */
public class MainActivity extends Activity {

    private GridView appGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appGrid = findViewById(R.id.appGrid);
        appGrid.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter holds ResolveInfo items, so the clicked item carries the activity's
            // package and class name.
            ResolveInfo app = (ResolveInfo) parent.getItemAtPosition(position);
            // NEW_TASK starts the app in its own task instead of stacking it on this one.
            startActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app.activityInfo.packageName, app.activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        findViewById(R.id.settingsButton).setOnClickListener(
                v -> startActivity(new Intent(Settings.ACTION_SETTINGS)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // Sorts in place by the label the package manager reports, the same order the cells show.
        apps.sort(new ResolveInfo.DisplayNameComparator(packageManager));
        appGrid.setAdapter(new ArrayAdapter<ResolveInfo>(this, R.layout.item_app, apps) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when the grid offers one; icon and label are set again
                // either way, so no content from the earlier position remains.
                View cell = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_app, parent, false);
                ResolveInfo app = getItem(position);
                ((ImageView) cell.findViewById(R.id.appIcon)).setImageDrawable(app.loadIcon(packageManager));
                ((TextView) cell.findViewById(R.id.appName)).setText(app.loadLabel(packageManager));
                return cell;
            }
        });
    }
}
