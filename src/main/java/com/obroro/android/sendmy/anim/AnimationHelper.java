/*
 * Builds view animations that move items between an edge and the middle of a parent, or show and
 * hide them by an offset. Each movement pairs a TranslateAnimation with an alpha change inside an
 * AnimationSet. Moves away from a view's own spot accelerate and fade out, and moves back to it
 * bounce and fade in from 0.1 to full opacity. Every animation lasts 300 ms and keeps its end
 * state, so a pair like getLeftToMiddleAnimation and getMiddleToLeftAnimation can send a view out
 * and bring it back.
 */
package com.obroro.android.sendmy.anim;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

public final class AnimationHelper {


    /**
     * Private so the class serves only as a holder for static factories.
     */
    private AnimationHelper() {
    }

    //from -x,-y to 0,0
    public static Animation showAnimation(int x,int y){
        // False means the set imposes no shared interpolator, so the bounce set on the translation
        // below applies to it alone and the alpha child keeps its own.
        AnimationSet s = new AnimationSet(false);
        // Example: showAnimation(50, 20) starts the view 50 px left of and 20 px above its
        // laid-out spot and settles there.
        Animation translateAnimation = new TranslateAnimation( Animation.ABSOLUTE, -x, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -y, Animation.ABSOLUTE, 0.0f);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new BounceInterpolator());
        s.addAnimation(translateAnimation);
        addToOpaqueAlphaAnimation(s);
        return s;
    }

    //from 0,0 to -x,-y
    public static Animation hideAnimation(int x,int y){
        AnimationSet s = new AnimationSet(false);
        // Reverse of showAnimation: hideAnimation(50, 20) ends 50 px left and 20 px up, and the
        // fade leaves the view fully transparent there.
        Animation translateAnimation = new TranslateAnimation( Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -x, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -y);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        s.addAnimation(translateAnimation);
        addToTransparentAlphaAnimation(s);
        return s;
    }



    //from left to middle
    public static Animation getLeftToMiddleAnimation(int halfParentSize, int halfViewSize) {
        AnimationSet s = new AnimationSet(false);
        // Only the end x is absolute, and the other values are zero relative to the view. Example:
        // halfParentSize 200 and halfViewSize 30 shift the view 170 px right, so a view whose left
        // edge sits at the parent's left ends with its center at 200, the parent's center.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, halfParentSize - halfViewSize, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        s.addAnimation(translateAnimation);
        addToTransparentAlphaAnimation(s);
        return s;
    }

    /**
     * Reverse of the left move: starts halfParentSize - halfViewSize px to the right, then bounces
     * back to its own spot while fading in.
     */
    public static Animation getMiddleToLeftAnimation(int halfParentSize,int halfViewSize) {
        AnimationSet s = new AnimationSet(false);
        Animation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, halfParentSize - halfViewSize, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new BounceInterpolator());
        s.addAnimation(translateAnimation);
        addToOpaqueAlphaAnimation(s);
        return s;
    }

    //from right to middle
    public static Animation getRightToMiddleAnimation(int halfParentSize, int halfViewSize) {
        AnimationSet s = new AnimationSet(false);
        // Same distance as the left case but negative, which moves a view at the parent's right
        // edge left to the center.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, -(halfParentSize - halfViewSize), Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        s.addAnimation(translateAnimation);
        addToTransparentAlphaAnimation(s);
        return s;
    }

    public static Animation getMiddleToRightAnimation(int halfParentSize,int halfViewSize) {
        AnimationSet s = new AnimationSet(false);
        // Starts that far to the left of its own spot, which is the center when the view sits at
        // the right edge, and bounces back to the right.
        Animation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, -(halfParentSize - halfViewSize), Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new BounceInterpolator());
        s.addAnimation(translateAnimation);
        addToOpaqueAlphaAnimation(s);
        return s;
    }

    //from bottom to middle
    public static Animation getBottomToMiddleAnimation(int halfParentSize, int halfViewSize) {
        AnimationSet s = new AnimationSet(false);
        // Negative y moves the view up by halfParentSize - halfViewSize, from the bottom edge to
        // the center.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, -(halfParentSize-halfViewSize));
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        s.addAnimation(translateAnimation);
        addToTransparentAlphaAnimation(s);
        return s;
    }

    public static Animation getMiddleToBottomAnimation(int halfParentSize,int halfViewSize) {
        AnimationSet s = new AnimationSet(false);
        // Starts that distance above its own spot and bounces down to it.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, -(halfParentSize - halfViewSize), Animation.RELATIVE_TO_SELF, 0.0f);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new BounceInterpolator());
        s.addAnimation(translateAnimation);
        addToOpaqueAlphaAnimation(s);
        return s;
    }

    //from top to middle
    public static Animation getTopToMiddleAnimation(int halfParentSize, int halfViewSize) {
        AnimationSet s = new AnimationSet(false);
        // Positive y moves a view at the top edge down to the center.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, halfParentSize-halfViewSize);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        s.addAnimation(translateAnimation);
        addToTransparentAlphaAnimation(s);
        return s;
    }

    public static Animation getMiddleToTopAnimation(int halfParentSize,int halfViewSize) {
        AnimationSet s = new AnimationSet(false);
        // Starts below its own spot and bounces back up.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, halfParentSize - halfViewSize, Animation.RELATIVE_TO_SELF, 0.0f);
        setCommonAttibutesAnimation(translateAnimation);
        translateAnimation.setInterpolator(new BounceInterpolator());
        s.addAnimation(translateAnimation);
        addToOpaqueAlphaAnimation(s);
        return s;
    }

    public static Animation getToTransparentAnimation() {
        return getToTransparentAnimation(0.0f);
    }

    /**
     * value is the final alpha, and the no-argument form passes 0 for full transparency.
     */
    public static Animation getToTransparentAnimation(float value) {
        Animation alpha = new AlphaAnimation(1.0f, value);
        setCommonAttibutesAnimation(alpha);
        return alpha;
    }

    public static Animation getToOpaqueAnimation() {
        // Starts at 0.1 rather than 0, so the view is faintly visible on the first frame.
        Animation alpha = new AlphaAnimation(0.1f, 1.0f);
        setCommonAttibutesAnimation(alpha);
        return alpha;
    }

    private static void addToTransparentAlphaAnimation(AnimationSet s) {
        Animation alpha = getToTransparentAnimation();
        s.addAnimation(alpha);
    }

    private static void addToOpaqueAlphaAnimation(AnimationSet s) {
        Animation alpha = getToOpaqueAnimation();
        s.addAnimation(alpha);
    }

    private static void setCommonAttibutesAnimation(Animation animation) {
        // fillAfter keeps the final offset and alpha after the 300 ms end. View animations change
        // only drawing, so the view's layout position and touch area stay where they were.
        animation.setDuration(300);
        animation.setFillAfter(true);
    }


}
