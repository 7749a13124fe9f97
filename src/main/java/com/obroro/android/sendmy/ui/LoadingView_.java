/*
 * Prepares LoadingView when it is inflated from XML. The constructor reads the ball size dimension
 * and registers the view on its own notifier. The first onFinishInflate fires that notifier, which
 * calls afterViews.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.obroro.android.sendmy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoadingView_
    extends LoadingView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure afterViews runs once, whether the framework or code calls onFinishInflate first.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * This is the only constructor, and it takes an AttributeSet, so the view comes from a layout.
     */
    public LoadingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so LoadingView's own constructor has already finished before
        // ballSendSize is read.
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The notifier fires before super.onFinishInflate, so afterViews runs ahead of the
            // parent's finish-inflate handling.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registered while this view's notifier is current, so only this view's notifyViewChanged
        // reaches it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getContext().getResources();
        // Read before afterViews, so fill already has the ball size.
        ballSendSize = resources_.getDimensionPixelSize(R.dimen.loading_balls);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view binds no child fields and goes straight to afterViews.
        afterViews();
    }

}
