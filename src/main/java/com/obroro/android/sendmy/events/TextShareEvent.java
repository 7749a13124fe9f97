/*
 * Posted with no data when the clipboard-text ball is chosen to send.
 */
package com.obroro.android.sendmy.events;

public class TextShareEvent {
}
