// Stand-in for Google Maps' GoogleMap (not served here). No renderer and no location device: the map
// keeps the listeners and markers that the app sets, and tap and onMyLocationFix hand a
// user's tap or a device fix to those listeners.
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapClickListener mapClickListener;

    public void setMyLocationEnabled(boolean enabled) {
        // There is no permission check here, unlike the library's map, which throws
        // SecurityException without location permission.
        myLocationEnabled = enabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    /**
     * The camera never moves.
     */
    public void animateCamera(CameraUpdate update) {
    }

    /** The markers on the map now. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** A user's tap on the map at that point. */
    public void tap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** A fix from the location device, seen only while my-location is enabled. */
    public void onMyLocationFix(Location location) {
        if (myLocationEnabled && myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }
}
