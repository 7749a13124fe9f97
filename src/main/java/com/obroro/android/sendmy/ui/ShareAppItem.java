/*
 * Centred wrapper around one AppWithTextView child, laid out by view_share_app, that shows an
 * app's icon, name and background colour. The child is bound only after inflation by
 * ShareAppItem_, so the setters throw a NullPointerException if they are called before that.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.obroro.android.sendmy.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_share_app)
public class ShareAppItem extends RelativeLayout {

	/**
	 * Bound from R.id.image_over_text after inflation; null before that.
	 */
	@ViewById(R.id.image_over_text)
	AppWithTextView imageOverText;

	public ShareAppItem(Context context) {
		super(context);
		init();
	}

	public ShareAppItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ShareAppItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Centres the child; every constructor calls this.
	 */
	private void init() {
		setGravity(Gravity.CENTER);
	}

	/**
	 * Invalidates after forwarding so this wrapper redraws too.
	 */
	public void setAppImage(Drawable drawable) {
		imageOverText.setImageDrawable(drawable);
		invalidate();
	}

	public void setAppName(String name) {
		imageOverText.setTextString(name);
		invalidate();
	}
	
	/**
	 * Takes a colour int, not a Drawable, and colours the inner view rather than this wrapper.
	 */
	public void setBackground(int color){
		imageOverText.setBackgroundColor(color);
	}

}
