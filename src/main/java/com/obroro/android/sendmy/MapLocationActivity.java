/*
 * Lets the user pick a point on a Google map and hands it back to the caller as a maps link. On
 * each resume it adds the map fragment, once only, and wires the share button. When the map is
 * ready, the first my-location fix or any tap puts a single marker there, zooms to it and writes
 * the link into a result intent kept in a field. Tapping share returns that intent with RESULT_OK
 * and finishes.
 */
package com.obroro.android.sendmy;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obroro.android.sendmy.ui.TextWithBottomImageSquareView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_map)
public class MapLocationActivity extends BaseEventActivity implements OnMapReadyCallback {

    /**
     * Key of the location text in the result intent, which MainActivity reads in onActivityResult.
     */
    public static final String EXTRA_LOCATION = "extra.location";
    public static final String ACTION_SHARE_LOCATION = "com.obroro.android.sendmy.SHARE_LOCATION";

    /**
     * setupResult appends "lat,lng" and a localized suffix to this prefix.
     */
    private static final String SHARE_MAP_URL_PATTERN = "http://maps.google.com/?q=";

    @ViewById(R.id.share_button)
    TextWithBottomImageSquareView shareButton;

    @ViewById(R.id.adView)
    AdView adView;

    private GoogleMap googleMap;

    private MapFragment mapFragment;
    /**
     * Filled in by each setupResult call, so only the last chosen point is returned; if none was
     * chosen it has no location extra, and MainActivity then shows error_no_location.
     */
    private Intent intent = new Intent();

    @Override
    protected void onResume() {
        super.onResume();
        setupMap();
        setupButton();
    }

    /**
     * Runs after views are injected, so adView is set here.
     */
    @AfterViews
    void afterViews(){
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    protected boolean registerEvents() {
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The listeners are registered only here, so addMarker and removeLocationListener, reached
        // only through them, always see a non-null map.
        this.googleMap = googleMap;
        this.googleMap.setMyLocationEnabled(true);

        this.googleMap.setOnMyLocationChangeListener(myLocationChangeListener);
        this.googleMap.setOnMapClickListener(mapClickListener);
    }

    private void setupMap() {
        // onResume runs again after every pause: the map is added once, so it keeps its marker
        // and tracking stays off after a tap.
        if (mapFragment != null) {
            return;
        }
        // A null mapFragment means this is the first resume; later resumes return above.
        mapFragment = MapFragment.newInstance();
        getFragmentManager().beginTransaction().add(R.id.map_container, mapFragment).commit();
        // The map arrives asynchronously through onMapReady.
        mapFragment.getMapAsync(this);


    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Returns whatever point is stored so far; with no extra, getStringExtra gives null on
            // the caller side.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private void setupButton(){

        // Runs on every resume; setting the same text, icon and listener again changes nothing.
        shareButton.setTextResId(R.string.share);
        shareButton.setImageResource(R.drawable.ic_location);
        shareButton.setOnClickListener(shareClickListener);
    }

    private GoogleMap.OnMyLocationChangeListener myLocationChangeListener = new GoogleMap.OnMyLocationChangeListener(){
        @Override
        public void onMyLocationChange(Location location) {
            // Centramos el mapa en la localización.
            removeLocationListener();
            // The listener is removed first, so only the first fix places a marker.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            addMarker(latLng);
        }
    };

    private GoogleMap.OnMapClickListener mapClickListener = new GoogleMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // Removing the my-location listener keeps a later fix from replacing the tapped point.
            removeLocationListener();
            addMarker(latLng);
        }
    };

    private void setupResult(LatLng latLng) {
        // Set up the location
        String locationShare = SHARE_MAP_URL_PATTERN + latLng.latitude + "," + latLng.longitude + getString(R.string.shared_from_sendmy);
        intent.putExtra(EXTRA_LOCATION, locationShare);
    }

    private void addMarker(LatLng latLng) {
        // Clearing first keeps exactly one marker on the map.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_map)));
        if (googleMap != null) {
            // Animates to the point at camera zoom level 15.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
        setupResult(latLng);
    }

    private void removeLocationListener() {
        // Passing null unregisters the listener; from then on only taps move the marker.
        googleMap.setOnMyLocationChangeListener(null);
    }
}
