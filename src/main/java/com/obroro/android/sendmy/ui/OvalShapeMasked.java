/*
 * Builds a pressable oval background: each state draws a base-colour oval with a translucent black
 * oval over it. The pressed state uses alpha 70 of 255 for that cover and every other state uses
 * 20, so a press looks darker. setBaseColor changes the colour under both covers.
 */
package com.obroro.android.sendmy.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.StateSet;

public class OvalShapeMasked extends StateListDrawable {

	private LayerDrawable pressedList;
	private LayerDrawable wildcardList;

	public OvalShapeMasked() {
		init();
	}

	private void init() {
		ShapeDrawable baseColor = new ShapeDrawable(new OvalShape());
		baseColor.getPaint().setColor(Color.BLACK);
		ShapeDrawable wildcardMask = new ShapeDrawable(new OvalShape());
		wildcardMask.getPaint().setColor(Color.argb(20, 0, 0, 0));
		// Layer 0 is the base oval, which setBaseColor later looks up by index.
		wildcardList = new LayerDrawable(new Drawable[]{baseColor,wildcardMask});
		ShapeDrawable pressedMask = new ShapeDrawable(new OvalShape());
		pressedMask.getPaint().setColor(Color.argb(70, 0, 0, 0));
		pressedList = new LayerDrawable(new Drawable[]{baseColor,pressedMask});
		// The pressed state must be added before the wildcard, because the first matching state
		// wins and the wildcard matches every state.
		addState(new int[] { android.R.attr.state_pressed }, pressedList);
		addState(StateSet.WILD_CARD, wildcardList);
	}
	
	/**
	 * Both layer lists hold the same baseColor drawable at index 0, so the new colour shows in the
	 * pressed and the normal state.
	 */
	public void setBaseColor(int color){
		((ShapeDrawable)wildcardList.getDrawable(0)).getPaint().setColor(color);
		((ShapeDrawable)pressedList.getDrawable(0)).getPaint().setColor(color);
	}
	
}
