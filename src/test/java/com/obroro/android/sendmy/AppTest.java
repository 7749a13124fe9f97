/*
 * Base for the tests, run under Robolectric. It makes background tasks run inline and starts
 * activities through the package manager, the way the system resolves intents. It records every
 * controller so that stopAll can take each activity through pause, stop and destroy after the
 * test. Helpers install fake packages, find views by their shown text and tap them as a finger
 * would, tap grid items, drain the main looper and read tracker log lines. Most helpers call idle
 * after acting, so posted work has run before the test asserts.
 */
package com.obroro.android.sendmy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Starts activities as the launcher and the app do, and stops them all after each test, so that
 * none stays registered on the EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Every controller that start creates, in start order. stopAll and controllerOf walk this
     * list.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void runBackgroundInline() {
        // An executor that runs each task on the calling thread, so work sent to
        // BackgroundExecutor finishes before the call returns. What runUiThread posts still needs
        // idle.
        BackgroundExecutor.setExecutor(Runnable::run);
    }

    @After
    public void stopAll() {
        // Cancels any Crouton still queued, so it cannot appear during a later test.
        Crouton.cancelAllCroutons();
        for (ActivityController<?> controller : started) {
            // Every started activity is paused, stopped and destroyed, so BaseActivity unregisters
            // each one from the EventBus.
            controller.pause().stop().destroy();
        }
    }

    /** MainActivity_ as the launcher starts it, or with the given extras. */
    MainActivity launch(Bundle extras) {
        // setPackage limits resolution to this app, so the launcher intent resolves to its own
        // entry activity and not to another installed package.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (extras != null) {
            launch.putExtras(extras);
        }
        // The cast holds because the launcher entry resolves to a MainActivity subclass.
        return (MainActivity) start(launch);
    }

    /** The activity that the intent resolves to, started with it. */
    Activity start(Intent intent) {
        // Resolves as the system would, so the test runs whatever activity the manifest maps to
        // this intent. An intent that nothing handles leaves info null, and the next line then
        // throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // A copy of the intent is passed, so the caller's intent, such as pick in the first
            // test, stays unchanged for receiveResult. setup takes the activity through creation
            // to resumed and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, new Intent(intent)).setup();
            started.add(controller);
            // Drains what the activity posted while starting, such as a list handed to
            // runUiThread.
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A resolved class name that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Taps Send, then the ball with that name. */
    static void tapBall(Activity main, int name) {
        // Send is clicked first so the balls show. shown skips views that are not visible, so
        // otherwise tap would get null.
        main.findViewById(R.id.send).performClick();
        tap(main.findViewById(R.id.balls_container), main.getString(name));
    }

    /** Taps the shown text as a finger does: the click goes to the first clickable view holding it. */
    static void tap(View root, String text) {
        View view = shown(root, text);
        // Climbs from the text view to its nearest clickable ancestor. If no view shows the text,
        // or none above it is clickable, the test fails with an exception and not an assertion
        // message.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the app with that label in the shown grid. */
    static void tapApp(Activity activity, String label) {
        GridView grid = (GridView) activity.findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getCount(); i++) {
            if (label.equals(((App) grid.getItemAtPosition(i)).label)) {
                // getChildAt counts only the children on screen, so the first visible position is
                // subtracted: item 5, with item 3 first on screen, is child 2. The position also
                // serves as the item id.
                grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
                idle();
                return;
            }
        }
        // The label must match exactly, case included.
        throw new AssertionError(label + " is not in the grid");
    }

    /** Installs an app, with one activity that takes the filter's intents when one is given. */
    static void install(String pkg, String label, IntentFilter filter) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel lets the package manager return this label without any resources.
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        if (filter != null) {
            ComponentName activity = new ComponentName(pkg, pkg + ".Main");
            // The activity, named pkg plus .Main, gets the same label, so as a send target it
            // shows the app's name.
            packages.addActivityIfNotPresent(activity).nonLocalizedLabel = label;
            packages.addIntentFilterForActivity(activity, filter);
        }
    }

    /** A filter for ACTION_SEND of that type. */
    static IntentFilter sends(String type) {
        try {
            // A type such as text/plain is well formed, so this exception can only mean an error
            // in the test.
            return new IntentFilter(Intent.ACTION_SEND, type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller that started the activity. */
    ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : started) {
            // Compared by identity, because the caller holds the very instance the controller
            // returned.
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not started here");
    }

    static void idle() {
        // Runs everything queued on the main looper, including posts from runUiThread and from
        // view handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is the given one, or null. */
    static View shown(View root, CharSequence text) {
        // A subtree that is not VISIBLE is skipped whole, so hidden text is never matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Compares full text as strings, so styled text matches its plain form and a partial match
        // does not count.
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth first, in child order, so when the same text shows twice, the first one
                // met wins.
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View shown(Activity activity, int text) {
        // Searches the whole window from the decor view, with the text taken from the string
        // resource.
        return shown(activity.getWindow().getDecorView(), activity.getString(text));
    }

    /** The hits that reached the analytics tracker. */
    static String tracked() {
        StringBuilder hits = new StringBuilder();
        // Reads the lines logged under the Tracker tag, one hit per line ending in a newline. The
        // result is empty when nothing was tracked.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            hits.append(item.msg).append('\n');
        }
        return hits.toString();
    }
}
