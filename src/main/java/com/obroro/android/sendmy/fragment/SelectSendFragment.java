/*
 * Screen offering six kinds of content to send, each drawn as a ball in SendSelectView. onCreate
 * fills a TreeMap keyed by each ShareType's id, so the view gets the balls in ascending id order
 * rather than the order they are added. Each ball carries a Runnable that posts the matching share
 * event on the default EventBus.
 */
package com.obroro.android.sendmy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.ShareType;
import com.obroro.android.sendmy.events.AppShareEvent;
import com.obroro.android.sendmy.events.AudioShareEvent;
import com.obroro.android.sendmy.events.ImageShareEvent;
import com.obroro.android.sendmy.events.LocationShareEvent;
import com.obroro.android.sendmy.events.TextShareEvent;
import com.obroro.android.sendmy.events.VideoShareEvent;
import com.obroro.android.sendmy.ui.SendSelectView;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_select_send)
public class SelectSendFragment extends Fragment {
    @ViewById(R.id.select_send_view)
    SendSelectView sendSelectView;

    /**
     * Two types with the same id would share one entry, and the later put would replace the
     * earlier.
     */
    private Map<Integer, SendSelectView.SendBall> mBalls = new TreeMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Filled here so the map is complete before afterViews, which runs once the view exists.
        fillBalls();
    }

    @AfterViews
    void afterViews() {
        // Copied to an array in the map's key order for the view.
        Collection<SendSelectView.SendBall> vals = mBalls.values();
        sendSelectView.setSendBalls(vals.toArray(new SendSelectView.SendBall[vals.size()]));
    }

    /**
     * Returns false while the view is not injected yet; otherwise returns what the view's
     * useBackKey reports.
     */
    public boolean onBackPressed() {
        return sendSelectView != null && sendSelectView.useBackKey();
    }

    private void fillBalls() {
        // Each ball pairs a label string, an icon and an oval background selector with the event
        // it posts.
        mBalls.put(ShareType.LOCATION.getId(), new SendSelectView.SendBall(R.string.location, R.drawable.ic_location, R.drawable.selector_send_location_oval, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new LocationShareEvent());
            }
        }));

        mBalls.put(ShareType.VIDEO.getId(), new SendSelectView.SendBall(R.string.video, R.drawable.ic_video, R.drawable.selector_send_video_oval, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new VideoShareEvent());
            }
        }));

        mBalls.put(ShareType.IMAGE.getId(), new SendSelectView.SendBall(R.string.picture, R.drawable.ic_picture, R.drawable.selector_send_image_oval, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ImageShareEvent());
            }
        }));

        mBalls.put(ShareType.AUDIO.getId(), new SendSelectView.SendBall(R.string.audio, R.drawable.ic_audio, R.drawable.selector_send_audio_oval, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AudioShareEvent());
            }
        }));

        mBalls.put(ShareType.APP.getId(), new SendSelectView.SendBall(R.string.app, R.drawable.ic_app, R.drawable.selector_send_app_oval, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppShareEvent());
            }
        }));

        mBalls.put(ShareType.TEXT.getId(), new SendSelectView.SendBall(R.string.clipboard, R.drawable.ic_text, R.drawable.selector_send_text_oval, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new TextShareEvent());
            }
        }));
    }
}
