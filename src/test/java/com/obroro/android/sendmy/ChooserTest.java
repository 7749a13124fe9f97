/*
 * Drives MainActivity under Robolectric from choosing a kind of content to handing it to an app in
 * the send-by chooser, and checks the intent that each step starts. Each test builds its own
 * state: apps registered with install, the clipboard set directly, and picker results fed back
 * with receiveResult. idle then lets the result be handled before the asserts. Analytics hits are
 * checked by substring, so these checks depend on how an event map prints: HitBuilders keeps its
 * keys in a TreeMap, which puts &ea before &ec.
 */
package com.obroro.android.sendmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;

public class ChooserTest extends AppTest {

    @Test
    public void clipboardTextReachesTheChosenApp() {
        install("com.example.chat", "Chat", sends("text/plain"));
        // A null bundle is the plain launcher start, with no share type asked for.
        MainActivity main = launch(null);
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "hello"));

        // With text on the clipboard, the clipboard ball goes straight to the send-by chooser, and
        // no picker is started.
        tapBall(main, R.string.clipboard);
        assertNotNull(shown(main, R.string.send_by));
        tapApp(main, "Chat");

        // getNextStartedActivity takes intents off the started queue, so each call checks the next
        // activity the app started after the previous check.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.chat", sent.getPackage());
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(tracked().contains("&ea=Clipboard"));
    }

    @Test
    public void emptyClipboardShowsTheError() {
        // No clip is ever set here, so the clipboard ball has nothing to send.
        MainActivity main = launch(null);

        tapBall(main, R.string.clipboard);

        assertNotNull(shown(main, R.string.error_no_clipboard));
        // The error replaces the chooser: both must not show at once.
        assertNull(shown(main, R.string.send_by));
    }

    @Test
    public void pickedPictureReachesTheChosenAppAsStream() {
        install("com.example.gallery", "Gallery", sends("image/*"));
        MainActivity main = launch(null);
        Uri picture = Uri.parse("content://media/external/images/media/7");

        tapBall(main, R.string.picture);
        // The first pick is cancelled with no data, and the chooser must stay closed. Taking this
        // picker off the queue also makes the next getNextStartedActivityForResult return the
        // second picker.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shown(main, R.string.send_by));

        tapBall(main, R.string.picture);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        // The picked picture comes back as the result's data and must arrive at the app as
        // EXTRA_STREAM, not as text.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
        tapApp(main, "Gallery");

        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.gallery", sent.getPackage());
        assertEquals(picture, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void noPickerShowsTheLoadError() {
        MainActivity main = launch(null);
        // With activity checking on, starting an intent that no installed activity handles throws
        // ActivityNotFoundException. Nothing here picks videos, so the tap ends in the load error.
        shadowOf(main.getApplication()).checkActivities(true);

        tapBall(main, R.string.video);

        assertNotNull(shown(main, R.string.error_load));
    }

    @Test
    public void weeklyRowOpensAnInstalledAppElseItsStorePage() {
        // A MAIN and LAUNCHER filter gives the app a launch intent, which the row needs to open it
        // directly.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        install("com.weeklyapps.android.tapit", "Tap it!", launcher);
        MainActivity main = launch(null);
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "hi"));
        tapBall(main, R.string.clipboard);
        // The row must not list this app itself.
        assertNull(shown(main.findViewById(R.id.weekyapps_layout), main.getString(R.string.app_name)));

        // Simon is not installed, so its row opens the store details page for package
        // com.weeklyapps.android.cmon. The tap is also tracked under the WeeklyAppSelected.Main
        // category.
        tap(main.findViewById(R.id.weekyapps_layout), "Simon");
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.weeklyapps.android.cmon"),
                shadowOf(main).getNextStartedActivity().getData());
        assertTrue(tracked().contains("&ec=WeeklyAppSelected.Main"));

        tap(main.findViewById(R.id.weekyapps_layout), "Tap it!");
        // An installed app with a launcher activity is opened through an intent whose component is
        // in its own package.
        assertEquals("com.weeklyapps.android.tapit", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());

        // Installed with nothing to launch: its store page, as for one not installed.
        install("com.weeklyapps.android.cmon", "Simon", null);
        tap(main.findViewById(R.id.weekyapps_layout), "Simon");
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.weeklyapps.android.cmon"),
                shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void backFromTheChooserShowsTheSelectScreen() {
        MainActivity main = launch(null);
        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "hi"));
        tapBall(main, R.string.clipboard);

        main.onBackPressed();
        // idle runs any work that the back press posted to the main looper before the checks.
        idle();

        assertNull(shown(main, R.string.send_by));
        assertNotNull(shown(main, R.string.send));
        // Send is enabled again, so the ring can be opened anew.
        assertTrue(main.findViewById(R.id.send).isEnabled());
    }

    @Test
    public void launchWithTypeStartsThatShareOnce() {
        Bundle extras = new Bundle();
        // EXTRA_TYPE set to AUDIO starts the audio picker at launch, with no tap.
        extras.putString(MainActivity.EXTRA_TYPE, "AUDIO");
        MainActivity main = launch(extras);

        assertEquals("audio/*", shadowOf(main).getNextStartedActivityForResult().intent.getType());
        // This hit prints as "&ea=Audio, &ec=Widget": the TreeMap order puts the action key right
        // before the category key, so this substring matches only when both come from the same
        // hit.
        assertTrue(tracked().contains("&ea=Audio, &ec=Widget"));

        // The picker from launch was already taken off the queue, so a null here means that
        // neither pause and resume nor recreate started the share a second time.
        controllerOf(main).pause().resume();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        controllerOf(main).recreate();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
