/*
 * Lets the user pick an app through a SelectAppFragment and returns the choice to the caller.
 * Selection events reach the onEvent handlers, and each one logs an analytics event first. An
 * installed app's package name goes back as the result data and the activity finishes. A weekly
 * app that is not installed is instead handed to SocialController.goToAppMarket, and the activity
 * stays open.
 */
package com.obroro.android.sendmy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obroro.android.sendmy.control.SocialController;
import com.obroro.android.sendmy.events.AppSelectedEvent;
import com.obroro.android.sendmy.events.WeeklyAppsSelectedEvent;
import com.obroro.android.sendmy.fragment.SelectAppFragment;
import com.obroro.android.sendmy.fragment.SelectAppFragment_;
import com.obroro.android.sendmy.track.AnalyticsController;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_select_app)
public class SendAppActivity extends BaseEventActivity {

    /**
     * Action string that ShareType.APP puts on its pick intent.
     */
    public static final String ACTION_SHARE_APP = "com.obroro.android.sendmy.SHARE_APP";

    private SelectAppFragment mSelectAppFragment;

    @Bean
    SocialController social;
    @Bean
    AnalyticsController tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment it already holds and adding it again would stack a second copy. In that case
        // mSelectAppFragment stays null.
        if (savedInstanceState == null) {
            loadAppsFragment();
        }
    }

    private void loadAppsFragment() {
        mSelectAppFragment = SelectAppFragment_.builder().build();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, mSelectAppFragment).commit();
    }


    public void onEvent(final AppSelectedEvent appEvent) {
        tracker.trackEvent(AnalyticsController.CATEGORY_SHARE_APP, appEvent.pkg, "");
        result(appEvent.pkg);
    }

    public void onEvent(WeeklyAppsSelectedEvent app) {
        if (app.installed) {
            tracker.trackEvent(AnalyticsController.CATEGORY_SHARE_APP, app.pkg, "");
            result(app.pkg);
        } else {
            tracker.trackEvent(AnalyticsController.CATEGORY_WEEKLYAPP_SELECTED_SHARE, app.pkg, "");
            weeklyApp(app.pkg);
        }

    }


    private void weeklyApp(String pkg) {
        social.goToAppMarket(this,pkg);
    }

    /**
     * The package name is parsed into a Uri unchanged and set as the intent data, so the caller
     * reads it back with getData().
     */
    private void result(String pkg) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(pkg));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected boolean registerEvents() {
        return true;
    }


}
