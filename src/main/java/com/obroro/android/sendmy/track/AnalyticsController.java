/*
 * Holds the app-wide analytics entry point: one shared instance that turns a category, action and
 * label into an analytics event hit on a Tracker. The tracker is not available at construction;
 * setApp must be called first to fetch it from SendMyApp, and until then trackEvent drops every
 * event without error. The CATEGORY_ and ACTION_ constants are the strings callers pass to
 * trackEvent.
 */
package com.obroro.android.sendmy.track;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obroro.android.sendmy.SendMyApp;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Singleton scope means every caller that obtains this bean gets the same object, so the tracker
 * set once by setApp is seen by all of them.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AnalyticsController {

	public static final String CATEGORY_WIDGET = "Widget";
	public static final String CATEGORY_SHARE_BUTTON = "ShareButton";
	public static final String CATEGORY_SHARE_APP = "App";
	public static final String CATEGORY_WEEKLYAPP_SELECTED_MAIN = "WeeklyAppSelected.Main";
	public static final String CATEGORY_WEEKLYAPP_SELECTED_SHARE = "WeeklyAppSelected.Share";
	// Events actions
	public static final String ACTION_APP = "App";
	public static final String ACTION_CLIPBOARD = "Clipboard";
	public static final String ACTION_AUDIO = "Audio";
	public static final String ACTION_VIDEO = "Video";
	public static final String ACTION_IMAGE = "Image";
	public static final String ACTION_LOCATION = "Location";

	/**
	 * Set only by setApp; nothing else in this class reads it after the tracker is fetched.
	 */
	private SendMyApp app;
	/**
	 * Stays null until setApp runs, and trackEvent checks for that.
	 */
	private Tracker appTracker;
	@RootContext
	Context context;

	/**
	 * Call this before any trackEvent; calling it again replaces the tracker with the one the new
	 * app returns.
	 */
	public void setApp(SendMyApp sendMyApp) {
		this.app = sendMyApp;
		appTracker = app.getTracker(SendMyApp.TrackerName.APP_TRACKER);
	}

	/**
	 * Does nothing when setApp has not yet supplied a tracker, so early events are lost rather
	 * than queued.
	 */
	public void trackEvent(String category, String action, String label) {
		if (appTracker != null)
			appTracker.send(new HitBuilders.EventBuilder()
					.setCategory(category).setAction(action).setLabel(label)
					.build());

	}

}
