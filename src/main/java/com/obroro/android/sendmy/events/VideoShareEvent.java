/*
 * Posted with no data when the video ball is chosen to send.
 */
package com.obroro.android.sendmy.events;

public class VideoShareEvent {
}
