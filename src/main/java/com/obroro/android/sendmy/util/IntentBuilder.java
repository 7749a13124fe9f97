/*
 * Fluent wrapper around one Intent: from makes a builder for a context, action and data fill the
 * intent, error sets a fallback, and start launches it.
 */
package com.obroro.android.sendmy.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds and starts an intent. The error runnable runs when no activity handles it.
 */
public class IntentBuilder {

    private final Context context;
    /**
     * One intent per builder, changed in place by each setter, so a second call to start launches
     * the same intent again.
     */
    private final Intent intent = new Intent();
    private Runnable error;

    private IntentBuilder(Context context) {
        this.context = context;
    }

    public static IntentBuilder from(Context context) {
        return new IntentBuilder(context);
    }

    public IntentBuilder action(String action) {
        intent.setAction(action);
        return this;
    }

    public IntentBuilder data(Uri data) {
        intent.setData(data);
        return this;
    }

    public IntentBuilder error(Runnable error) {
        this.error = error;
        return this;
    }

    public void start() {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an error runnable, an unhandled intent is silently ignored. Other exceptions
            // from startActivity still propagate.
            if (error != null) {
                error.run();
            }
        }
    }
}
