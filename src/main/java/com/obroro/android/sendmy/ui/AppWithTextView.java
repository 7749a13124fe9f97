/*
 * Compound view that shows an image next to a text, laid out by view_app_text. The two child views
 * are bound only after inflation by the AppWithTextView_ subclass, so each setter throws a
 * NullPointerException if it is called before then. The setters simply forward to those children,
 * one pair by resource id and one pair by value.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obroro.android.sendmy.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_app_text)
public class AppWithTextView extends RelativeLayout {

	/**
	 * Bound from R.id.image once the layout is inflated; null before that.
	 */
	@ViewById(R.id.image)
	ImageView imageView;
	@ViewById(R.id.text)
	TextView textView;

	public AppWithTextView(Context context) {
		super(context);
	}

	public AppWithTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AppWithTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Takes a drawable resource id, not a Drawable; use setImageDrawable for an already loaded
	 * image.
	 */
	public void setImageResource(int drawable) {
		imageView.setImageResource(drawable);
	}

	/**
	 * Takes a string resource id; setTextString sets literal text instead.
	 */
	public void setTextResId(int textId) {
		textView.setText(textId);
	}

	public void setImageDrawable(Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	public void setTextString(String name) {
		textView.setText(name);
	}

}
