/*
 * Sets up MapLocationActivity. After its onCreate, activity_map is set, and the view change binds
 * shareButton and adView and then calls afterViews. Unlike the main activity, it injects no
 * controllers.
 */
package com.obroro.android.sendmy;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.obroro.android.sendmy.ui.TextWithBottomImageSquareView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapLocationActivity_
    extends MapLocationActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so afterViews still runs within onCreate, once
        // views are available.
        setContentView(R.layout.activity_map);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        shareButton = ((TextWithBottomImageSquareView) hasViews.findViewById(R.id.share_button));
        adView = ((AdView) hasViews.findViewById(R.id.adView));
        // Called last, so afterViews sees both fields assigned, though either one is null if the
        // layout lacks its id.
        afterViews();
    }

}
