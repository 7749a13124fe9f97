/*
 * Gives SelectSendFragment the same lifecycle wiring for fragment_select_send. It registers on its
 * notifier in onCreate and is inflated in onCreateView. When onViewCreated fires the notifier,
 * onViewChanged binds sendSelectView and then calls afterViews. There is no background or
 * UI-thread work here, only the builder.
 */
package com.obroro.android.sendmy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.ui.SendSelectView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectSendFragment_
    extends SelectSendFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups made before onCreateView has run return null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        contentView_ = inflater.inflate(R.layout.fragment_select_send, container, false);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super first, then the notifier, so the parent's onViewCreated runs before sendSelectView
        // is bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * build creates this subclass, so the binding above takes effect, and the builder's args
     * become the fragment's arguments.
     */
    public static SelectSendFragment_.FragmentBuilder_ builder() {
        return new SelectSendFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        sendSelectView = ((SendSelectView) hasViews.findViewById(R.id.select_send_view));
        // By now the view exists, so afterViews can use sendSelectView. The field stays null if
        // the layout lacks select_send_view.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectSendFragment_.FragmentBuilder_, SelectSendFragment>
    {

        @Override
        public SelectSendFragment build() {
            SelectSendFragment_ fragment_ = new SelectSendFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
