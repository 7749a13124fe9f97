/*
 * Loading indicator that places five coloured balls evenly on a circle, spins the whole group
 * continuously, and fades out when hide is called. After the views are bound, afterViews adds the
 * balls, posts the rotation so the view's width is known, and prepares the fade that hide later
 * adds to the running rotation set. The hidded flag stops a rotation that was posted but has not
 * started yet from starting after hide.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.util.CircleLocator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EViewGroup
public class LoadingView extends RelativeLayout {

    public LoadingView(Context context) {
	super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    /**
     * One ball is added per entry, in this order, around the circle.
     */
    private static final int[] BALLS_BGS = new int[] { R.drawable.send_app_oval, R.drawable.send_audio_oval, R.drawable.send_video_oval,
	    R.drawable.send_image_oval, R.drawable.send_text_oval };

    /**
     * Holds only the background resource of one ball.
     */
    public static class LoadingBall {

	private final int background;

	public LoadingBall(int background) {
	    this.background = background;
	}

    }

    /**
     * Side length in pixels of each ball, read from the loading_balls dimension.
     */
    @DimensionPixelSizeRes(R.dimen.loading_balls)
    int ballSendSize;

    /**
     * Set by hide and checked by the posted rotation, so a hide that comes before layout prevents
     * the spin from starting.
     */
    private boolean hidded = false;

    private AlphaAnimation hideAnimation;

    @AfterViews
    void afterViews() {
	init();
	animateRotation();
	loadHideAnimation();
    }

    /**
     * Fades from fully opaque to transparent over 900 ms and keeps the end state; on completion
     * the view is set to GONE and its animation cleared.
     */
    private void loadHideAnimation() {
	hideAnimation = new AlphaAnimation(1, 0);
	hideAnimation.setDuration(900);
	hideAnimation.setFillAfter(true);
	hideAnimation.setAnimationListener(new Animation.AnimationListener() {

	    @Override
	    public void onAnimationStart(Animation animation) {

	    }

	    @Override
	    public void onAnimationRepeat(Animation animation) {

	    }

	    @Override
	    public void onAnimationEnd(Animation animation) {
		setVisibility(GONE);
		clearAnimation();
	    }
	});
    }

    /**
     * Posted so the view has been measured; the pivot uses getWidth() / 2 for both x and y. The
     * spin lasts 1000 ms per turn, runs at linear speed and repeats without end.
     */
    private void animateRotation() {
	post(new Runnable() {
	    @Override
	    public void run() {
		if (!hidded) {
		    // Wrapped in an AnimationSet so hide can add the fade to the same set and keep the
		    // spin going while it fades.
		    AnimationSet rotate = new AnimationSet(false);
		    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, getWidth() / 2, getWidth() / 2);
		    rotateAnimation.setInterpolator(new LinearInterpolator());
		    rotateAnimation.setDuration(1000);
		    rotateAnimation.setFillAfter(true);
		    rotateAnimation.setRepeatMode(Animation.RESTART);
		    rotateAnimation.setRepeatCount(Animation.INFINITE);
		    rotate.addAnimation(rotateAnimation);
		    startAnimation(rotate);
		}
	    }
	});
    }

    private void init() {
	fill();
    }

    /**
     * Spaces the balls by 360 divided by their count; with five balls that is 72 degrees, giving
     * 0, 72, 144, 216 and 288. An empty array would divide by 360 instead of zero, and then the
     * loop would not run.
     */
    private void fill() {
	final int childCount = BALLS_BGS.length;
	final int incDegree = 360 / (childCount == 0 ? 360 : childCount);

	for (int i = 0; i < childCount; i++) {
	    LoadingBall ball = new LoadingBall(BALLS_BGS[i]);
	    final int currentDegree = incDegree * i;
	    final View newView = new View(getContext());
	    RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ballSendSize, ballSendSize);
	    // Every ball starts at the centre; the posted translation then moves it out onto the
	    // circle.
	    rp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
	    newView.setLayoutParams(rp);
	    newView.setBackgroundResource(ball.background);
	    newView.post(new Runnable() {

		@Override
		public void run() {

		    // Runs after layout so both widths are real; the radius is half this view's width
		    // minus half the ball's width, which keeps each ball inside the bounds.
		    Pair<Integer, Integer> position = CircleLocator.getCirclePosition(currentDegree, getWidth() / 2 - (newView.getWidth() / 2));
		    newView.setTranslationX(position.first);
		    newView.setTranslationY(position.second);
		    newView.setTag(position);
		}
	    });
	    addView(newView);
	}
    }

    /**
     * If the rotation set is running, the fade is added to it and the set restarts, so the view
     * spins while it fades and is then set to GONE by the fade listener; with no animation
     * running, the view is hidden at once.
     */
    public void hide() {
	hidded = true;
	AnimationSet rotation = (AnimationSet) getAnimation();
	if (rotation != null) {
	    rotation.addAnimation(hideAnimation);
	    startAnimation(rotation);
	} else {
	    clearAnimation();
	    setVisibility(GONE);
	}
    }

}
