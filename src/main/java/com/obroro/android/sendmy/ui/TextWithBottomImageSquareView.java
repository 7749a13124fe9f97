/*
 * Marked for AndroidAnnotations with view_text_bottom_image. The class itself changes only
 * measuring, so its height follows its width.
 */
package com.obroro.android.sendmy.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.obroro.android.sendmy.R;

import org.androidannotations.annotations.EViewGroup;

/**
 * The text above the image, measured as a square as wide as it is given.
 */
@EViewGroup(R.layout.view_text_bottom_image)
public class TextWithBottomImageSquareView extends AppWithTextView {

	public TextWithBottomImageSquareView(Context context) {
		super(context);
	}

	public TextWithBottomImageSquareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec stands in for the height spec, so the height is measured under the same
		// rule as the width: a width of exactly 120 px gives a view 120 px high.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
