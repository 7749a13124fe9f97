// Stand-in for Google Mobile Ads' AdView (not served here): it takes the request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        // Ad size and unit attributes are ignored here, unlike the library's view, which reads
        // them.
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** No ad ever arrives, so a loaded request stays pending. */
    public boolean isLoading() {
        return request != null;
    }
}
