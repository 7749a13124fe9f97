/*
 * Posted with no data when the app ball is chosen to send.
 */
package com.obroro.android.sendmy.events;

public class AppShareEvent {
}
