/*
 * Lists the kinds of content the app can share, each pairing a numeric id with an intent that
 * picks the content and an intent that sends it. Either intent may be null: CONTACT has neither,
 * and TEXT has no pick intent.
 */
package com.obroro.android.sendmy;

import android.content.Intent;

public enum ShareType {
    /**
     * Ids follow declaration order, 0 through 6.
     */
    CONTACT(0,null,null),

    LOCATION(1,new Intent().setAction(MapLocationActivity.ACTION_SHARE_LOCATION),
            new Intent(Intent.ACTION_SEND).setType("text/plain")
    ),

    TEXT(2,null, new Intent(Intent.ACTION_SEND)
            .setType("text/plain")),

    VIDEO(3,new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"),
            new Intent(Intent.ACTION_SEND).setType("video/*")),

    IMAGE(4,new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            new Intent(Intent.ACTION_SEND)
            .setType("image/*")),

    AUDIO(5,new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"),
            new Intent(Intent.ACTION_SEND)
            .setType("audio/*")),

    APP(6,new Intent().setAction(SendAppActivity.ACTION_SHARE_APP),
            new Intent(Intent.ACTION_SEND)
            .setType("text/plain"));


    private int id;
    private Intent pickIntent;
    private Intent sendIntent;


    ShareType(int id, Intent pickIntent, Intent sendIntent) {
        this.id = id;
        this.pickIntent = pickIntent;
        this.sendIntent = sendIntent;
    }

    public int getId() {
        return id;
    }

    /**
     * Each intent is built once when the enum loads, and the getters return that same instance
     * every time, so changes a caller makes to it persist for later callers.
     */
    public Intent getPickIntent() {
        return pickIntent;
    }

    public Intent getSendIntent() {
        return sendIntent;
    }

}
