/*
 * Builds and wires SendSelectView. Each constructor reads the ball_send_types dimension into
 * ballSendSize and registers this view with its own notifier; onFinishInflate inflates
 * view_select_send once and notifies, and onViewChanged binds sendButton and mContainer, hooks the
 * send click and then calls afterViews. The size has to be read before that call, because
 * afterViews builds the items with it. Use a build method when creating the view in code, since it
 * calls onFinishInflate directly.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obroro.android.sendmy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendSelectView_
    extends SendSelectView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflation when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SendSelectView_(Context context) {
        super(context);
        init_();
    }

    public SendSelectView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SendSelectView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Creates the view and inflates it immediately, so the result is fully wired when returned.
     */
    public static SendSelectView build(Context context) {
        SendSelectView_ instance = new SendSelectView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and triggers onViewChanged, and through it afterViews.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_select_send, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Reads the item size here, during construction, so it is set before inflation triggers
     * afterViews; the previous global notifier is restored afterwards.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getContext().getResources();
        ballSendSize = resources_.getDimensionPixelSize(R.dimen.ball_send_types);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SendSelectView build(Context context, AttributeSet attrs) {
        SendSelectView_ instance = new SendSelectView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SendSelectView build(Context context, AttributeSet attrs, int defStyle) {
        SendSelectView_ instance = new SendSelectView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the children by id; a layout without the send id leaves the button unhooked.
        sendButton = hasViews.findViewById(R.id.send);
        mContainer = ((RelativeLayout) hasViews.findViewById(R.id.balls_container));
        if (sendButton!= null) {
            sendButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Forwards the tap to the parent's send, which opens the ring.
                    SendSelectView_.this.send();
                }

            });
        }
        // Runs last, so init sees the bound children and the item size.
        afterViews();
    }

}
