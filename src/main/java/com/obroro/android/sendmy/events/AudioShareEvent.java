/*
 * Posted with no data when the audio ball is chosen to send.
 */
package com.obroro.android.sendmy.events;

public class AudioShareEvent {
}
