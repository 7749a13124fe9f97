/*
 * Grid of the device's installed non-system apps, for picking one. getApps reads every installed
 * application, drops those with the system flag and returns the rest sorted by label. The base
 * class builds the grid from that list, and choosing an app posts AppSelectedEvent with its
 * package. This screen also shows the SendMy tile and hides the loading view once the list is
 * ready.
 */
package com.obroro.android.sendmy.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obroro.android.sendmy.App;
import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.adapter.AppsAdapter;
import com.obroro.android.sendmy.adapter.SelectAppAdapter;
import com.obroro.android.sendmy.events.AppSelectedEvent;
import com.obroro.android.sendmy.ui.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_apps)
public class SelectAppFragment extends BaseAppFragment {

    @ViewById(R.id.grid_view)
    GridView gridView;

    @ViewById(R.id.title)
    TextView titleTextView;

    @ViewById(R.id.adView)
    AdView adView;

    @ViewById(R.id.loading)
    LoadingView loadingView;

    private Intent getIntentFilter() {
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        return mainIntent;
    }

    /**
     * Runs after view injection: it starts the banner ad request, fixes the grid at four columns
     * and sets the title.
     */
    @AfterViews
    void afterViews() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        gridView.setNumColumns(4);
        titleTextView.setText(R.string.select_app);
    }

    @Override
    GridView getGridView() {
        return gridView;
    }

    @Override
    void appSelected(String pkg) {
        EventBus.getDefault().post(new AppSelectedEvent(pkg));
    }

    /**
     * Re-declared only to carry the annotation, so the base loading runs on a background thread
     * here; runUiThread below moves the result to the main thread.
     */
    @Background
    @Override
    void runBackground() {
        super.runBackground();
    }

    @UiThread
    @Override
    void runUiThread(List<App> apps) {
        super.runUiThread(apps);
    }

    @Override
    AppsAdapter getAppsAdapter(Context context, List<App> apps) {
        // Built from the grid view's own context rather than the context argument.
        return new SelectAppAdapter(getGridView().getContext(), apps);
    }

    @Override
    List<App> getApps() {
        PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> appInfos = pm.getInstalledApplications(0);
        // Keyed by label and ignoring case, so the list comes out alphabetical. The package after
        // a \0, which sorts before any character, keeps apps with the same label apart.
        TreeMap<String, App> treeApps = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        int count = appInfos.size();
        for (int i = 0; i < count; i++) {
            ApplicationInfo appInfo = appInfos.get(i);

            App app = new App();
            app.icon = appInfo.loadIcon(pm);
            app.label = appInfo.loadLabel(pm).toString();
            app.pkg = appInfo.packageName;

            // Apps whose system flag is set are left out of the list.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1)
                continue;
            // For example, label "Mail" from com.b and "mail" from com.a give keys Mail\0com.b and
            // mail\0com.a. Case is ignored, so the package part decides and com.a comes first.
            treeApps.put(app.label + '\0' + app.pkg, app);
        }

        // values() iterates in key order, so the list is alphabetical by label.
        return new ArrayList<>(treeApps.values());
    }

    @Override
    void appsLoadFinished() {
        loadingView.hide();
    }

    @Override
    boolean showSendMy() {
        return true;
    }

}
