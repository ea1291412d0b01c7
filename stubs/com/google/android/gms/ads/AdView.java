/*
 * Stand-in for the ad service's banner view (play-services-ads is not served here). It only lets
 * the layouts inflate it and the screens call loadAd; no ad is requested or shown. It holds no
 * content, so it measures to no room, as a banner with no ad does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
