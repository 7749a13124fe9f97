/*
 * Posted with no data when the location ball is chosen to send.
 */
package com.obroro.android.sendmy.events;

public class LocationShareEvent {
}
