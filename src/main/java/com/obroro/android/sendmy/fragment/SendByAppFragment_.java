/*
 * Gives SendByAppFragment the same wiring as the app-picking fragment, on the same fragment_apps
 * layout. It registers on its notifier in onCreate and inflates in onCreateView. It binds the
 * grid, title, ad and loading views when onViewCreated fires the notifier, then calls afterViews.
 * runBackground sends the inherited work to BackgroundExecutor, and runUiThread posts the
 * resulting list to the main looper. Unlike the other fragments, it offers no builder.
 */
package com.obroro.android.sendmy.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.obroro.android.sendmy.App;
import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.ui.LoadingView;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendByAppFragment_
    extends SendByAppFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Uses the main looper, so whatever runUiThread posts runs on the UI thread, even when called
     * from the background task.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // contentView_ is set only in onCreateView, so an earlier lookup returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container.
        contentView_ = inflater.inflate(R.layout.fragment_apps, container, false);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after the view exists, so every lookup in onViewChanged can
        // succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        gridView = ((GridView) hasViews.findViewById(R.id.grid_view));
        titleTextView = ((TextView) hasViews.findViewById(R.id.title));
        adView = ((AdView) hasViews.findViewById(R.id.adView));
        loadingView = ((LoadingView) hasViews.findViewById(R.id.loading));
        // Called after all four assignments, so afterViews may use any of them, each null if its
        // id is absent.
        afterViews();
    }

    @Override
    void runBackground() {
        // Zero delay, so the task is handed to the executor at once. AppTest's executor runs it
        // inline.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    // The inherited body, not this override, which would only queue yet another
                    // task.
                    SendByAppFragment_.super.runBackground();
                } catch (Throwable e) {
                    // A failure in the background work reaches the default uncaught handler
                    // instead of being lost in the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    void runUiThread(final List<App> apps) {
        // The list is captured as the same object and posted, so the inherited update runs on the
        // main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // The parent's version does the actual UI work.
                SendByAppFragment_.super.runUiThread(apps);
            }

        });
    }

}
