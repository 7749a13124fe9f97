/*
 * Finishes TextWithBottomImageSquareView. Each constructor registers the view on its own notifier.
 * The first onFinishInflate inflates view_text_bottom_image into the view and fires the notifier,
 * which binds textView and imageView. From XML the inflater calls onFinishInflate; for a view made
 * in code, build calls it.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.obroro.android.sendmy.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextWithBottomImageSquareView_
    extends TextWithBottomImageSquareView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes sure the layout is inflated once, whether the framework or build() calls
     * onFinishInflate first.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TextWithBottomImageSquareView_(Context context) {
        super(context);
        init_();
    }

    public TextWithBottomImageSquareView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code never gets onFinishInflate from an XML inflater, so build calls it to
     * inflate the children.
     */
    public static TextWithBottomImageSquareView build(Context context) {
        TextWithBottomImageSquareView_ instance = new TextWithBottomImageSquareView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's children are attached to this view itself, which becomes their parent.
            inflate(getContext(), R.layout.view_text_bottom_image, this);
            // Fired only after inflation, so the ids looked up in onViewChanged exist in the view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super runs on every call, repeats included. Only inflation and binding are guarded.
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is active only while it registers itself. The previous one is
        // restored so an enclosing view keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Looked up by id after inflation. An id missing from the layout leaves the field null.
        textView = ((TextView) hasViews.findViewById(R.id.text));
        imageView = ((ImageView) hasViews.findViewById(R.id.image));
    }

}
