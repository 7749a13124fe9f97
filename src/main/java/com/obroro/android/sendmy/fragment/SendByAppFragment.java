/*
 * Grid of the apps that can receive one kind of content, used to send it straight to the app
 * picked. The arguments give the ShareType and a content Uri or text. The type's send intent is
 * the query for queryIntentActivities, and a copy of the same intent, given the payload, is
 * started against the chosen package. The base class does the loading and click wiring; this
 * screen uses an auto-fit grid and leaves out the SendMy tile.
 */
package com.obroro.android.sendmy.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obroro.android.sendmy.App;
import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.ShareType;
import com.obroro.android.sendmy.adapter.AppsAdapter;
import com.obroro.android.sendmy.adapter.SendByAppAdapter;
import com.obroro.android.sendmy.ui.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_apps)
public class SendByAppFragment extends BaseAppFragment {
    /**
     * Argument keys: TYPE maps to a serializable ShareType, CONTENT to a parcelable Uri, TEXT to a
     * string.
     */
    public static final String TYPE = "type";
    public static final String CONTENT = "content";
    public static final String TEXT = "text";

    @ViewById(R.id.grid_view)
    GridView gridView;

    @ViewById(R.id.title)
    TextView titleTextView;

    @ViewById(R.id.adView)
    AdView adView;

    @ViewById(R.id.loading)
    LoadingView loadingView;

    private ShareType type;

    private Uri contentUri;

    private String text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs arguments set before the fragment is created, since getArguments is otherwise
        // null. type must be present, because getApps and appSelected use it without a check.
        type = (ShareType) getArguments().getSerializable(TYPE);
        contentUri = getArguments().getParcelable(CONTENT);
        text = getArguments().getString(TEXT);

    }

    private Intent getIntentFilter() {
        // Used as the query for activities that can take this type's content.
        return type.getSendIntent();
    }

    @AfterViews
    void afterViews() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        gridView.setNumColumns(GridView.AUTO_FIT);
        titleTextView.setText(R.string.send_by);
    }

    @Override
    GridView getGridView() {
        return gridView;
    }

    @Override
    AppsAdapter getAppsAdapter(Context context, List<App> apps) {
        return new SendByAppAdapter(getGridView().getContext(), apps);
    }

    @Override
    List<App> getApps() {
        PackageManager pm = getActivity().getPackageManager();
        Intent intent = getIntentFilter();
        // Holds one entry per matching activity, so a package may appear more than once.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        // Keyed by label and ignoring case, then by package after a \0, which sorts before any
        // character. Apps with equal labels keep their own entries; activities of one package with
        // equal labels collapse to the last one, and different labels keep separate entries.
        TreeMap<String, App> treeApps = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        int count = resInfo.size();

        for (int i = 0; i < count; i++) {
            ResolveInfo ri = resInfo.get(i);

            App app = new App();
            app.icon = ri.loadIcon(pm);
            app.label = ri.loadLabel(pm).toString();
            // The package comes from the activity's application, which is what appSelected later
            // targets.
            app.pkg = ri.activityInfo.applicationInfo.packageName;
            treeApps.put(app.label + '\0' + app.pkg, app);
        }

        return new ArrayList<>(treeApps.values());
    }

    @Override
    void appSelected(String pkg) {
        // A copy, so adding extras and a package leaves the type's own intent unchanged.
        Intent intent = new Intent(type.getSendIntent());

        // A Uri wins over text, so with both set only EXTRA_STREAM is added. Text "hi" with no Uri
        // gives EXTRA_TEXT "hi"; null or empty text adds nothing.
        if (contentUri != null)
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        else if (!TextUtils.isEmpty(text))
            intent.putExtra(Intent.EXTRA_TEXT, text);
        // Limits resolution to activities of the chosen package.
        intent.setPackage(pkg);
        startActivity(intent);
    }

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
    void appsLoadFinished() {
        loadingView.hide();
    }

    @Override
    boolean showSendMy() {
        return false;
    }
}
