/*
 * Shared base for fragments that show a grid of apps above a fixed row of publisher tiles.
 * onActivityCreated calls runBackground, which gets the app list and adapter from the subclass,
 * wraps the adapter in a scale-in animation adapter and routes item clicks to appSelected. It then
 * calls runUiThread, which ends loading, adds the tiles and attaches the adapter. Both subclasses
 * put @Background and @UiThread on these two methods, so the list is built off the main thread and
 * views are changed on it. Adding tiles needs the row views that onResume looks up.
 */
package com.obroro.android.sendmy.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;
import com.obroro.android.sendmy.App;
import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.adapter.AppsAdapter;
import com.obroro.android.sendmy.control.SocialController;
import com.obroro.android.sendmy.events.WeeklyAppsSelectedEvent;
import com.obroro.android.sendmy.ui.ShareAppItem;
import com.obroro.android.sendmy.ui.ShareAppItem_;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class BaseAppFragment extends Fragment {
    protected static final String CMON_PKG = "com.weeklyapps.android.cmon";
    protected static final String TAPIT_PKG = "com.weeklyapps.android.tapit";
    /**
     * Set in runBackground: adapter answers click lookups, and scaleAdapter is what the grid
     * shows.
     */
    private AppsAdapter adapter;
    private ScaleInAnimationAdapter scaleAdapter;

    private ViewGroup weeklyAppsLayout;
    private View weeklyAppsAll;

    abstract List<App> getApps();

    abstract GridView getGridView();

    abstract AppsAdapter getAppsAdapter(Context context, List<App> apps);

    abstract void appsLoadFinished();

    /**
     * Receives a package name from grid taps and from the SendMy tile.
     */
    abstract  void appSelected(String pkg);

    /**
     * When true, a SendMy tile is added ahead of the other two tiles.
     */
    abstract  boolean showSendMy();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        runBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
        weeklyAppsLayout = (ViewGroup) getView().findViewById(R.id.weekyapps_layout);
        weeklyAppsAll = getView().findViewById(R.id.weekyapps_all_layout);
    }

    void runBackground() {
        // Nothing loads without an attached activity, because the getApps implementations read the
        // PackageManager through getActivity().
        if (getActivity() != null) {
            List<App> apps = getApps();
            adapter = getAppsAdapter(getGridView().getContext(), apps);
            scaleAdapter = new ScaleInAnimationAdapter(adapter);
            scaleAdapter.setAbsListView(getGridView());

            getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position is resolved against the unwrapped adapter, not the animation
                    // wrapper the grid holds.
                    App app = BaseAppFragment.this.adapter.getItem(position);
                    appSelected(app.pkg);
                }
            });

            runUiThread(apps);
        }
    }

    void runUiThread(List<App> apps) {
        appsLoadFinished();
        loadWeeklyApps();
        getGridView().setAdapter(scaleAdapter);
    }

    private void loadWeeklyApps() {
        // getResources and getString need the fragment attached, so a detached fragment adds no
        // tiles and does not make the all-apps row visible.
        if (isAdded()) {
            if (showSendMy()) {
                addNewWeeklyApps(getResources().getDrawable(R.drawable.ic_launcher), getString(R.string.app_name), SocialController.SENDMY_PKG);
            }
            addNewWeeklyApps(getResources().getDrawable(R.drawable.ic_cmon), "Simon", CMON_PKG);
            addNewWeeklyApps(getResources().getDrawable(R.drawable.ic_tapit), "Tap it!", TAPIT_PKG);

            weeklyAppsAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tile gets width 0 and weight 1, so the tiles split the row evenly: three tiles take a
     * third each, two take half each.
     */
    private void addNewWeeklyApps(final Drawable icon, final String name, final String pkg) {
        ShareAppItem appView = ShareAppItem_.build(getActivity());
        appView.setAppImage(icon);
        appView.setAppName(name);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        appView.setLayoutParams(params);

        appView.setBackgroundResource(R.drawable.selector_share_app);
        appView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A string switch on compile-time constants. The two publisher apps post an event
                // with their installed state, SendMy goes to appSelected, and any other package
                // does nothing.
                switch (pkg) {
                    case CMON_PKG:
                        EventBus.getDefault().post(new WeeklyAppsSelectedEvent(pkg, appInstalledOrNot(CMON_PKG)));
                        break;
                    case TAPIT_PKG:
                        EventBus.getDefault().post(new WeeklyAppsSelectedEvent(pkg, appInstalledOrNot(TAPIT_PKG)));
                        break;
                    case SocialController.SENDMY_PKG:
                        appSelected(pkg);
                        break;
                }
            }
        });
        weeklyAppsLayout.addView(appView);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not on the device, which
     * leaves the result false.
     */
    private boolean appInstalledOrNot(String pkg) {
        PackageManager packageManager = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            packageManager.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return app_installed;
    }

}
