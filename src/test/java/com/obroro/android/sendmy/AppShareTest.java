/*
 * End-to-end tests of sharing an app. From MainActivity the user opens the app picker, sees the
 * installed non-system apps, and picks one. The picker returns that package name, and back in
 * MainActivity choosing a send target puts the app's store link in the shared text. The second
 * test checks that an installed app from the weekly list comes back like any other app.
 */
package com.obroro.android.sendmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class AppShareTest extends AppTest {

    @Test
    public void pickedAppIsSharedAsItsStoreLink() {
        install("com.example.notes", "notes", null);
        install("com.example.alarm", "Alarm", null);
        install("com.android.phone", "Phone", null);
        // Marking the phone package as a system app keeps it out of the picker, which the label
        // check below relies on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.android.phone")
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        // Only Chat gets a text/plain ACTION_SEND filter, so it is the target MainActivity can
        // send through at the end.
        install("com.example.chat", "Chat", sends("text/plain"));
        MainActivity main = launch(null);

        tapBall(main, R.string.app);
        // The pick intent MainActivity asked to start. Robolectric does not start it, so the test
        // does.
        Intent pick = shadowOf(main).getNextStartedActivity();
        // Stopping main, as the system would when the picker covers it, unregisters it from the
        // EventBus. The weekly-app check below depends on that.
        controllerOf(main).pause().stop();
        Activity select = start(pick);
        GridView grid = (GridView) select.findViewById(R.id.grid_view);
        assertEquals(4, grid.getNumColumns());
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            labels.append(((App) grid.getItemAtPosition(i)).label).append(',');
        }
        // The app under test also lists itself, so its own name is removed before comparing, and
        // the phone app must be absent.
        assertEquals("Alarm,Chat,notes,", labels.toString().replace(main.getString(R.string.app_name) + ",", ""));
        assertTrue(((AdView) select.findViewById(R.id.adView)).isLoading());

        // A weekly app that is not installed opens its store page; MainActivity, stopped behind, does not.
        tap(select.findViewById(R.id.weekyapps_layout), "Simon");
        // Opening a store page leaves the picker open, unlike picking an installed app.
        assertFalse(select.isFinishing());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.weeklyapps.android.cmon"),
                shadowOf(select).getNextStartedActivity().getData());
        // main was stopped above; if it still handled events, it would have started an activity
        // too.
        assertNull(shadowOf(main).getNextStartedActivity());

        tapApp(select, "notes");

        ShadowActivity result = shadowOf(select);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("com.example.notes", result.getResultIntent().getData().toString());

        // The result arrives in the order the system uses: restart, then the result, then resume.
        // idle then lets any posted work run.
        controllerOf(main).restart();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result.getResultIntent());
        controllerOf(main).resume();
        idle();
        // Chat is the send target, and the shared text must hold the store link of the app picked
        // earlier.
        tapApp(main, "Chat");
        assertEquals(main.getString(R.string.share_app, "http://play.google.com/store/apps/details?id=com.example.notes"),
                shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void installedWeeklyAppIsReturnedLikeAnyApp() {
        install("com.weeklyapps.android.tapit", "Tap it!", null);
        // The picker is started directly from the pick intent, without MainActivity.
        Activity select = start(ShareType.APP.getPickIntent());

        // This package is installed, so tapping it returns its name instead of opening a store
        // page, unlike the uninstalled entry in the first test.
        tap(select.findViewById(R.id.weekyapps_layout), "Tap it!");

        assertTrue(select.isFinishing());
        assertEquals("com.weeklyapps.android.tapit", shadowOf(select).getResultIntent().getData().toString());
    }
}
