/*
 * Gives each activity a single switch, registerEvents, that decides whether it receives events
 * from the default EventBus.
 */
package com.obroro.android.sendmy;

import android.support.v4.app.FragmentActivity;

import de.greenrobot.event.EventBus;

/**
 * Registers the activity on the default EventBus while it is visible, when registerEvents says
 * so, so an event posted in one activity is not handled by another one stopped behind it.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Called in both onStart and onStop, so it must return the same value each time, or the
     * register and unregister calls no longer pair up.
     */
    protected abstract boolean registerEvents();

    @Override
    protected void onStart() {
        super.onStart();
        if (registerEvents()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        if (registerEvents()) {
            EventBus.getDefault().unregister(this);
        }
        // Unregistering before super.onStop means no event is handled once the activity has begun
        // stopping.
        super.onStop();
    }
}
