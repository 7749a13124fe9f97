/*
 * Wires MainActivity at creation time. It fills socialControl and tracker with the shared
 * controller instances and runs MainActivity's onCreate, then sets activity_main. Setting the
 * layout fires this activity's notifier, so onViewChanged can attach the weekly click handler once
 * the views exist. While onCreate runs, its notifier is the current one, so listeners that
 * register then are collected there.
 */
package com.obroro.android.sendmy;

import android.os.Bundle;
import android.view.View;

import com.obroro.android.sendmy.control.SocialController_;
import com.obroro.android.sendmy.track.AnalyticsController_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends MainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The beans are injected before MainActivity.onCreate runs; the layout is set after it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers on the notifier just installed, so the notifyViewChanged call in
        // setContentView reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        socialControl = SocialController_.getInstance_(this);
        tracker = AnalyticsController_.getInstance_(this);
        super.onCreate(savedInstanceState);
        // Puts back whatever notifier was current before, so views created later do not register
        // on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no weekly view, no handler is set and nothing fails.
        View view = hasViews.findViewById(R.id.weekly);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Qualified with MainActivity_.this because inside the listener, this is the
                    // OnClickListener.
                    MainActivity_.this.weeklyApps();
                }

            });
        }
    }

}
