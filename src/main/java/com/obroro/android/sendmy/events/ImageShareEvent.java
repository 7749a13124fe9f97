/*
 * Posted with no data when the picture ball is chosen to send.
 */
package com.obroro.android.sendmy.events;

public class ImageShareEvent {
}
