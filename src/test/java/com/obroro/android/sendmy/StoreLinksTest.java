/*
 * Checks the store links that the app opens: the publisher search from the weekly button and the
 * app's own listing from SocialController_. Each has a second link form that is used when the
 * first one throws. handleOnly registers a single viewer for one scheme and turns on activity
 * checking, so starting the other scheme throws ActivityNotFoundException and the fallback runs.
 */
package com.obroro.android.sendmy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.obroro.android.sendmy.control.SocialController_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StoreLinksTest extends AppTest {

    @Test
    public void weeklyButtonOpensThePublisherSearch() {
        MainActivity main = launch(null);

        tap(main.getWindow().getDecorView(), main.getString(R.string.weekly));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Without activity checking, nothing throws, so the first form, http, is the one recorded.
        assertEquals(Uri.parse("http://play.google.com/store/search?q=pub:WeeklyApps"), opened.getData());
    }

    @Test
    public void weeklyButtonFallsBackToTheMarketLink() {
        MainActivity main = launch(null);
        // Only market links are handled, so the http try throws and the market link is the one
        // started.
        handleOnly("market");

        tap(main.getWindow().getDecorView(), main.getString(R.string.weekly));

        assertEquals(Uri.parse("market://search?q=pub:WeeklyApps"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void rankOpensTheListingAndFallsBackToHttp() {
        MainActivity main = launch(null);
        SocialController_.getInstance_(main).rankApp(main);
        // Rating tries the market form first, the reverse of the weekly button's order.
        assertEquals(Uri.parse("market://details?id=com.obroro.android.sendmy"), shadowOf(main).getNextStartedActivity().getData());

        // With only http handled, the market try throws and the http page is opened.
        handleOnly("http");
        SocialController_.getInstance_(main).rankApp(main);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.obroro.android.sendmy"),
                shadowOf(main).getNextStartedActivity().getData());
    }

    /** Leaves one app that views links of that scheme, and makes an unhandled intent throw. */
    private static void handleOnly(String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        install("com.example.viewer", "Viewer", filter);
        // The check is set on the application, so it also covers the activity that was already
        // launched.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }
}
