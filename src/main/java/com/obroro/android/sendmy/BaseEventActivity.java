/*
 * Base activity that asks the application for its app tracker every time the activity starts.
 */
package com.obroro.android.sendmy;

public abstract class BaseEventActivity extends BaseActivity{

	@Override
	protected void onStart() {
		super.onStart();
		//Get tracker.
        ((SendMyApp) getApplication()).getTracker(SendMyApp.TrackerName.APP_TRACKER);
	}

}
