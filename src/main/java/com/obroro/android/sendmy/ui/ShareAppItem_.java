/*
 * Builds and wires ShareAppItem: each constructor registers this view with its own notifier, and
 * onFinishInflate inflates view_share_app once and then notifies, which makes onViewChanged bind
 * the imageOverText child. The build methods call onFinishInflate right after construction, so a
 * view created in code is usable as soon as it is returned. Views inflated from XML get the same
 * call from the framework, and alreadyInflated_ keeps the layout from being added twice.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.obroro.android.sendmy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareAppItem_
    extends ShareAppItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation that would add a duplicate child.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShareAppItem_(Context context) {
        super(context);
        init_();
    }

    public ShareAppItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShareAppItem_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creates and inflates the item in one step; use this instead of a plain constructor when
     * building items in code.
     */
    public static ShareAppItem build(Context context) {
        ShareAppItem_ instance = new ShareAppItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The first call inflates and binds; later calls only pass through to the parent.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_share_app, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The own notifier is swapped in only while registering, then the previous global one is
     * restored.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ShareAppItem build(Context context, AttributeSet attrs) {
        ShareAppItem_ instance = new ShareAppItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ShareAppItem build(Context context, AttributeSet attrs, int defStyle) {
        ShareAppItem_ instance = new ShareAppItem_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The child is cast to AppWithTextView; the id must name a view of that type in the
        // layout.
        imageOverText = ((AppWithTextView) hasViews.findViewById(R.id.image_over_text));
    }

}
