package com.obroro.android.sendmy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.obroro.android.sendmy.control.SocialController;
import com.obroro.android.sendmy.events.AppShareEvent;
import com.obroro.android.sendmy.events.AudioShareEvent;
import com.obroro.android.sendmy.events.ImageShareEvent;
import com.obroro.android.sendmy.events.LocationShareEvent;
import com.obroro.android.sendmy.events.TextShareEvent;
import com.obroro.android.sendmy.events.VideoShareEvent;
import com.obroro.android.sendmy.events.WeeklyAppsSelectedEvent;
import com.obroro.android.sendmy.fragment.SelectSendFragment;
import com.obroro.android.sendmy.fragment.SelectSendFragment_;
import com.obroro.android.sendmy.fragment.SendByAppFragment;
import com.obroro.android.sendmy.fragment.SendByAppFragment_;
import com.obroro.android.sendmy.track.AnalyticsController;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import io.fabric.sdk.android.Fabric;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseEventActivity {

    public static final String TAG_SELECT_APP_FRAGMENT = "app";
    public static final String EXTRA_TYPE = "type";
    public static final String TAG_SHARE_FRAGMENT = "share";

    // Request codes for each pick type
    private static final int REQ_CODE_PICK_VIDEO = ShareType.VIDEO.getId();
    /**
     * Request codes reuse the ShareType ids and onActivityResult tests them in order, so two types
     * with the same id would both go to the first matching branch.
     */
    private static final int REQ_CODE_PICK_IMAGE = ShareType.IMAGE.getId();
    private static final int REQ_CODE_PICK_AUDIO = ShareType.AUDIO.getId();
    private static final int REQ_CODE_PICK_APP = ShareType.APP.getId();
    private static final int REQ_CODE_PICK_LOCATION = ShareType.LOCATION.getId();

    /**
     * SocialController.
     */
    @Bean SocialController socialControl;

    @Bean AnalyticsController tracker;

    /**
     * Type taken from a launch intent's EXTRA_TYPE. It is held until onResume acts on it and then
     * cleared, so it is handled only once.
     */
    ShareType extraSharedType;

    /**
     * Set by onCreate; onBackPressed and sendType depend on it.
     */
    private SelectSendFragment selectSendFragment;

    @Click(R.id.weekly)
    void weeklyApps(){
        socialControl.developerApps(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        // Only a fresh start reads the launch type and adds the select fragment. After recreation
        // the type has already been acted on, and the fragment manager has already restored the
        // fragment, so it is only looked up by tag, which avoids adding a second copy.
        if(savedInstanceState == null) {
            checkExtras(getIntent());
            loadSendFragment();
        }else{
            selectSendFragment = (SelectSendFragment) getSupportFragmentManager().findFragmentByTag(TAG_SHARE_FRAGMENT);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the newest intent. onResume follows onNewIntent,
        // so the type parsed here is acted on there.
        setIntent(intent);

        checkExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A widget launch jumps straight to the requested share. popBackStack first undoes any
        // earlier sendType transaction, so the select screen is back before a new picker starts.
        if(extraSharedType != null){
            //Restore screen.
            getSupportFragmentManager().popBackStack();
            switch (extraSharedType){
                case TEXT:
                    tracker.trackEvent(AnalyticsController.CATEGORY_WIDGET, AnalyticsController.ACTION_CLIPBOARD, "");
                    startTextShare();
                    break;
                case AUDIO:
                    tracker.trackEvent(AnalyticsController.CATEGORY_WIDGET, AnalyticsController.ACTION_AUDIO, "");
                    startAudioShare();
                    break;
                case VIDEO:
                    tracker.trackEvent(AnalyticsController.CATEGORY_WIDGET, AnalyticsController.ACTION_VIDEO, "");
                    startVideoShare();
                    break;
                case IMAGE:
                    tracker.trackEvent(AnalyticsController.CATEGORY_WIDGET, AnalyticsController.ACTION_IMAGE, "");
                    startImageShare();
                    break;
                case APP:
                    tracker.trackEvent(AnalyticsController.CATEGORY_WIDGET, AnalyticsController.ACTION_APP, "");
                    startAppShare();
                    break;
                case LOCATION:
                    tracker.trackEvent(AnalyticsController.CATEGORY_WIDGET, AnalyticsController.ACTION_LOCATION, "");
                    startLocationShare();
                    break;
            }

        }
        //We hve already used the extra data, so we set to null.
        extraSharedType = null;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume Back. If it is null or does not handle it,
        // the default behaviour runs.
        if(selectSendFragment == null || !selectSendFragment.onBackPressed()) {
            //Not handled by the fragment, use super implementation.
            super.onBackPressed();
        }
    }

    @Override
    protected boolean registerEvents() {
        return true;
    }


    /**
     * Results other than RESULT_OK, such as a cancelled picker, are ignored. Video, image and
     * audio pass on the picked uri, while app and location are turned into text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Receive data from pickers.

        if (resultCode == RESULT_OK) {
            //We need to decide what is the request, to know which start send.
            if(requestCode == REQ_CODE_PICK_VIDEO){
                Uri uri= data.getData();
                sendType(ShareType.VIDEO, uri, null);
            }else if(requestCode == REQ_CODE_PICK_IMAGE){
                Uri uri= data.getData();
                sendType(ShareType.IMAGE, uri, null);
            }else if(requestCode == REQ_CODE_PICK_AUDIO){
                Uri uri= data.getData();
                sendType(ShareType.AUDIO, uri, null);
            }else if(requestCode == REQ_CODE_PICK_APP){
                // The app picker returns the package name as the intent data. It is formatted
                // through getAppUrl into the share_app string.
                String appPackage = data.getData().toString();
                String shareAppString = getString(R.string.share_app, socialControl.getAppUrl(appPackage));
                sendText(shareAppString, R.string.error_no_clipboard);

            }else if(requestCode == REQ_CODE_PICK_LOCATION){
                // Null or empty location text shows error_no_location instead of sending.
                String textToShare = data.getStringExtra(MapLocationActivity.EXTRA_LOCATION);
                sendText(textToShare, R.string.error_no_location);

            }
        }
    }

    private void checkExtras(Intent intent) {
        // A null intent or missing extras leave extraSharedType unchanged.
        if(intent != null && intent.getExtras() != null){
            String typeStr = intent.getExtras().getString(EXTRA_TYPE);
            // valueOf needs the exact constant name, for example "AUDIO". Any other non-empty
            // value throws IllegalArgumentException.
            if(!TextUtils.isEmpty(typeStr)){
                //Save only to process later. when screen is view.
                extraSharedType = ShareType.valueOf(typeStr);
            }
        }
    }

    private void startAppShare() {
        //Choose an app to share.
        startSecureActivityForResult(ShareType.APP.getPickIntent(), REQ_CODE_PICK_APP);
    }

    private void startTextShare() {
        CharSequence text = getClipboardText();
        // The clipboard may hold nothing. sendText then shows the no-clipboard error.
        sendText(text, R.string.error_no_clipboard);
    }

    private void startAudioShare() {
        //Receive a uri for audio.
        startSecureActivityForResult(ShareType.AUDIO.getPickIntent(), REQ_CODE_PICK_AUDIO);
    }

    private void startVideoShare() {
        //Receive a uri for video.
        startSecureActivityForResult(ShareType.VIDEO.getPickIntent(), REQ_CODE_PICK_VIDEO);
    }

    private void startImageShare() {
        //Receive a uri for image.
        startSecureActivityForResult(ShareType.IMAGE.getPickIntent(), REQ_CODE_PICK_IMAGE);
    }

    private void startLocationShare() {
        //Receive the location text.
        startSecureActivityForResult(ShareType.LOCATION.getPickIntent(), REQ_CODE_PICK_LOCATION);
    }


    /**
     * Send text to another controller.
     * @param text The text to send.
     * @param error Error to show.
     */
    private void sendText(CharSequence text, int error) {
        // isEmpty treats null and "" alike, so both show the given error.
        if(!TextUtils.isEmpty(text)){
            sendType(ShareType.TEXT, null, text.toString());
        }else{
            Crouton.makeText(this, error, new Style.Builder().setBackgroundColorValue(getResources().
                    getColor(R.color.alert)).build()).show();
        }
    }

    /**
     * Send text or uri to next controller.
     * @param type The controller to send.
     * @param contentUri The uri from link to.
     * @param text The text to send.
     */
    private void sendType(ShareType type, Uri contentUri, String text){
        // Each call sets either a uri or a text and leaves the other null.
        Bundle bundle = new Bundle();
        bundle.putSerializable(SendByAppFragment.TYPE, type);
        bundle.putParcelable(SendByAppFragment.CONTENT, contentUri);
        bundle.putString(SendByAppFragment.TEXT, text);

        // The generated subclass is used so that annotated fields get injected.
        SendByAppFragment selectApp =  new SendByAppFragment_();

        selectApp.setArguments(bundle);
        // Adding the chooser and removing the select fragment share one back-stack entry. Back, or
        // the popBackStack in onResume, restores the select screen in a single step.
        getSupportFragmentManager().beginTransaction().add(R.id.container, selectApp, TAG_SELECT_APP_FRAGMENT)
                .remove(selectSendFragment).addToBackStack(null).commit();
    }


    /**
     * Load the first screen Fragment with options.
     */
    private void loadSendFragment(){

        selectSendFragment = SelectSendFragment_.builder().build();
        getSupportFragmentManager().beginTransaction().add(R.id.container, selectSendFragment, TAG_SHARE_FRAGMENT).commit();
    }


    /**
     * Starts an activity from the other controller in a secure way.
     * @param intent The intent to start activity.
     * @param requestCode The result code to return to ourselves.
     */
    private void startSecureActivityForResult(Intent intent, int requestCode){
        // Any exception, such as no app handling the pick intent, shows error_load instead of
        // crashing.
        try {
            startActivityForResult(intent, requestCode);
            //No transition animation.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            Crouton.makeText(this, R.string.error_load, new Style.Builder().setBackgroundColorValue(getResources().
                    getColor(R.color.alert)).build()).show();
        }
    }


    /**
     * Gets the clipboard text.
     * @return The text into clipboard, or null if no text is saved into at cliboard.
     */
    private CharSequence getClipboardText() {
        CharSequence text;
        // Below Honeycomb only the android.text ClipboardManager exists. Both branches may return
        // null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            text = clipboard.getText();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            text = clipboard.getText();
        }
        return text;
    }

    /**
     * Each share event is tracked under "ShareButton" and then starts the same flow that the
     * widget path uses.
     */
    public void onEvent(AppShareEvent event){
        tracker.trackEvent(AnalyticsController.CATEGORY_SHARE_BUTTON, AnalyticsController.ACTION_APP, "");
        startAppShare();
    }

    public void onEvent(TextShareEvent event){
        tracker.trackEvent(AnalyticsController.CATEGORY_SHARE_BUTTON, AnalyticsController.ACTION_CLIPBOARD, "");
        startTextShare();
    }

    public void onEvent(AudioShareEvent event){
        tracker.trackEvent(AnalyticsController.CATEGORY_SHARE_BUTTON, AnalyticsController.ACTION_AUDIO, "");
        startAudioShare();
    }

    public void onEvent(VideoShareEvent event){
        tracker.trackEvent(AnalyticsController.CATEGORY_SHARE_BUTTON, AnalyticsController.ACTION_VIDEO, "");
        startVideoShare();
    }

    public void onEvent(ImageShareEvent event){
        tracker.trackEvent(AnalyticsController.CATEGORY_SHARE_BUTTON, AnalyticsController.ACTION_IMAGE, "");
        startImageShare();
    }

    public void onEvent(LocationShareEvent event){
        tracker.trackEvent(AnalyticsController.CATEGORY_SHARE_BUTTON, AnalyticsController.ACTION_LOCATION, "");
        startLocationShare();
    }

    public void onEvent(WeeklyAppsSelectedEvent app){
        tracker.trackEvent(AnalyticsController.CATEGORY_WEEKLYAPP_SELECTED_MAIN, app.pkg, "");
        // Installed apps are opened directly; the others go to their market page.
        if(app.installed){
            socialControl.openApp(this, app.pkg);
        }else{
            socialControl.goToAppMarket(this, app.pkg);
        }
    }
}
