/*
 * Central send button that, when tapped, dims itself and fans out a ring of SendBall items around
 * it; tapping an item collapses the ring and runs that item's Runnable. The ring is empty until
 * setSendBalls supplies the items and rebuilds the children through init. Each child's circle
 * position is computed after layout and kept in its tag, which the show and hide animations read.
 * sendShown records which of the two states the view is in, and useBackKey uses it to collapse an
 * open ring.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.anim.AnimationHelper;
import com.obroro.android.sendmy.util.CircleLocator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EViewGroup(R.layout.view_select_send)
public class SendSelectView extends RelativeLayout {

    /**
     * Duration in milliseconds of the open and the close animations.
     */
    private static final long SHOW_ANIM = 1000;
    private static final long HIDE_ANIM = 400;

    /**
     * Describes one ring item: a string resource for the label, a drawable resource for the icon,
     * a background resource, and the Runnable to run when the item is tapped, which may be null.
     */
    public static class SendBall {
	
	private final int               name;
	private final int               drawable;
	private final int               background;
	private final Runnable          runnable;
	
	public SendBall( int name, int drawable, int background, Runnable runnable) {
	    super();

	    this.name = name;
	    this.drawable = drawable;
	    this.background = background;
	    this.runnable = runnable;
	}
	
    }

    public SendSelectView(Context context) {
	super(context);
    }

    public SendSelectView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public SendSelectView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    @Click(R.id.send)
    void send() {
	toSendMyState();
    }

    @DimensionPixelSizeRes(R.dimen.ball_send_types)
    int ballSendSize;

    /**
     * True while the ring is collapsed and the send button is active; false while the ring is
     * open.
     */
    public boolean sendShown = true;

    @ViewById(R.id.send)
    View sendButton;
    @ViewById(R.id.balls_container)
    RelativeLayout mContainer;

    /**
     * Empty until setSendBalls is called, so the first init builds no items.
     */
    private SendBall[] mChildValues = new SendBall[] {};

    private TextWithBottomImageSquareView[] mChilds = new TextWithBottomImageSquareView[] {};

    @AfterViews
    void afterViews() {
	init();
    }

    /**
     * Puts the view in the collapsed state: send button active, items disabled and made invisible
     * at once.
     */
    private void init() {
	fillArray();
	enableSendButton(true);
	enableSendMyButtons(false);
	hideSendMyButtons();
    }

    /**
     * Rebuilds every child from mChildValues, clearing the old ones first so repeated setSendBalls
     * calls do not stack items. The angle step is 360 divided by the count; for four items that is
     * 90, placing them at 0, 90, 180 and 270 degrees.
     */
    private void fillArray() {

	final int childCount = mChildValues.length;
	final int incDegree = 360 / (childCount == 0 ? 360 : childCount);

	mChilds = new TextWithBottomImageSquareView[mChildValues.length];
	mContainer.removeAllViews();
	for (int i = 0; i < childCount; i++) {
	    SendBall ball = mChildValues[i];
	    final int currentDegree = incDegree * i;
	    final TextWithBottomImageSquareView newView = TextWithBottomImageSquareView_.build(getContext());
	    RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ballSendSize, ballSendSize);
	    rp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
	    newView.setLayoutParams(rp);
	    newView.setImageResource(ball.drawable);
	    newView.setTextResId(ball.name);
	    newView.setBackgroundResource(ball.background);
	    // The listener collapses the ring before running the item's Runnable.
	    newView.setOnClickListener(new ItemClickListener(ball.runnable));
	    
	    newView.post(new Runnable() {

		@Override
		public void run() {

		    // Posted because widths are zero before layout; the radius is half this view's width
		    // minus half the item's width. The position is also stored as the tag for the show and
		    // hide animations.
		    Pair<Integer, Integer> position = CircleLocator.getCirclePosition(currentDegree, getWidth() / 2 - (newView.getWidth() / 2));
		    newView.setTranslationX(position.first);
		    newView.setTranslationY(position.second);
		    newView.setTag(position);

		}
	    });
	    mContainer.addView(newView);
	    mChilds[i] = newView;
	}
    }

    /**
     * Replaces the items and rebuilds the ring, returning the view to the collapsed state.
     */
    public void setSendBalls(SendBall[] sendballs){
	this.mChildValues= sendballs;
	init();
    }
    
    private void toSendState() {
	sendShown = true;
	Animation anim = AnimationHelper.getToOpaqueAnimation();
	anim.setDuration(SHOW_ANIM);
	sendButton.startAnimation(anim);
	hideButtons();
	enableSendButton(true);
	enableSendMyButtons(false);
    }

    /**
     * Opening the ring: dims the send button, animates the items out to their positions, and
     * switches which controls take clicks.
     */
    private void toSendMyState() {
	sendShown = false;
	Animation anim = AnimationHelper.getToTransparentAnimation(0.2f);
	anim.setDuration(HIDE_ANIM);
	sendButton.startAnimation(anim);
	showButtons();
	enableSendButton(false);
	enableSendMyButtons(true);
    }

    /**
     * Needs the tag set by the posted runnable in fillArray, so it must run after layout; the end
     * state is kept through fillAfter.
     */
    private void showButtons() {
	for (int i = 0; i < mChilds.length; i++) {
	    TextWithBottomImageSquareView view = mChilds[i];
	    Pair<Integer, Integer> position =(Pair<Integer, Integer>) view.getTag();
	    Animation anim = AnimationHelper.showAnimation(position.first, position.second);
	    anim.setDuration(SHOW_ANIM);
	    anim.setFillAfter(true);
	    view.startAnimation(anim);
	}
    }

    private void hideButtons() {
	for (int i = 0; i < mChilds.length; i++) {
	    TextWithBottomImageSquareView view = mChilds[i];
	    Pair<Integer, Integer> position = (Pair<Integer, Integer>) view.getTag();
	    Animation anim = AnimationHelper.hideAnimation(position.first, position.second);
	    anim.setDuration(HIDE_ANIM);
	    anim.setFillAfter(true);
	    view.startAnimation(anim);
	}
    }

    /**
     * A zero-length animation with fillAfter applies its end state at once and keeps it, while the
     * items stay in the layout.
     */
    private void hideSendMyButtons() {
	Animation anim = AnimationHelper.getToTransparentAnimation();
	anim.setDuration(0);
	anim.setFillAfter(true);
	for (int i = 0; i < mChilds.length; i++) {
	    TextWithBottomImageSquareView view = mChilds[i];
	    view.startAnimation(anim);
	}
    }

    /**
     * Disables both enabled and clickable so the button ignores taps while the ring is open.
     */
    private void enableSendButton(boolean enable) {
	sendButton.setEnabled(enable);
	sendButton.setClickable(enable);
    }

    private void enableSendMyButtons(boolean enable) {
	for (int i = 0; i < mChilds.length; i++) {
	    TextWithBottomImageSquareView view = mChilds[i];
	    view.setEnabled(enable);
	    view.setClickable(enable);
	}
    }

    /**
     * Returns true, after collapsing the ring, only when the ring is open; a false result tells
     * the caller that the back key was not handled here.
     */
    public boolean useBackKey() {
	boolean used = false;
	if (!sendShown) {
	    toSendState();
	    used = true;
	}
	return used;
    }

    /**
     * Wraps each item's Runnable so every tap first returns the view to the collapsed state.
     */
    private class ItemClickListener implements OnClickListener {

	private Runnable mRunnable;

	public ItemClickListener(Runnable runnable) {
	    super();
	    this.mRunnable = runnable;
	}

	@Override
	public void onClick(View v) {
	    toSendState();
	    if (mRunnable != null) {
		mRunnable.run();
	    }
	}
    }
}
