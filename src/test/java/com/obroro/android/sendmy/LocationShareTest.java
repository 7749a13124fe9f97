/*
 * Follows a location share from the location ball through MapLocationActivity and back to
 * MainActivity. The map activity is started from the picker intent itself, and its result intent
 * is handed back to MainActivity with receiveResult, as the platform would. The GoogleMap class's
 * tap and onMyLocationFix play the user's tap and the device's fix, and the tests read the map's
 * marker list to see what the activity placed.
 */
package com.obroro.android.sendmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

public class LocationShareTest extends AppTest {

    @Test
    public void tappedPointIsSharedAsAMapLink() {
        install("com.example.chat", "Chat", sends("text/plain"));
        MainActivity main = launch(null);
        tapBall(main, R.string.location);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity map = start(pick);
        // The ad is requested when the map screen opens. AdView here reports any loaded request as
        // still loading.
        assertTrue(((AdView) map.findViewById(R.id.adView)).isLoading());
        GoogleMap googleMap = ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map_container)).getMap();

        Location fix = new Location("gps");
        fix.setLatitude(40.4);
        fix.setLongitude(-3.7);
        // The first fix puts the marker on the device, at latitude 40.4.
        googleMap.onMyLocationFix(fix);
        assertEquals(40.4, googleMap.getMarkers().get(0).getPosition().latitude, 0);
        // A tap replaces the device point with 41.5, 2.25, which is the point that gets shared.
        googleMap.tap(new LatLng(41.5, 2.25));
        // After a pause the same map stays, with its marker and without tracking.
        controllerOf(map).pause().resume();
        assertEquals(googleMap, ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map_container)).getMap());
        fix.setLatitude(10);
        // This fix, at latitude 10, must change nothing, because the tapped point is kept.
        googleMap.onMyLocationFix(fix);
        tap(map.findViewById(R.id.share_button), map.getString(R.string.share));

        // A fix and then a tap still leave exactly one marker, so placing a point replaces the
        // marker rather than adding one.
        assertEquals(1, googleMap.getMarkers().size());
        // The shared text is a maps query on "lat,lon" of the tapped point, with the
        // shared_from_sendmy string appended directly.
        String text = "http://maps.google.com/?q=41.5,2.25" + map.getString(R.string.shared_from_sendmy);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals(text, shadowOf(map).getResultIntent().getStringExtra(MapLocationActivity.EXTRA_LOCATION));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        idle();
        tapApp(main, "Chat");
        assertEquals(text, shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithNoPointShowsTheError() {
        MainActivity main = launch(null);
        tapBall(main, R.string.location);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity map = start(pick);

        tap(map.findViewById(R.id.share_button), map.getString(R.string.share));
        // Whatever code and intent the map activity set are passed back unchanged, so the test
        // assumes neither OK nor CANCELED.
        shadowOf(main).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        idle();

        assertNotNull(shown(main, R.string.error_no_location));
        assertNull(shown(main, R.string.send_by));
    }
}
