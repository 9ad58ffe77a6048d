package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner view: it fetches no ads. It stays hidden until loadAd,
 * then shows a plain grey bar with the word "Ad".
 */
public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /**
     * Unlike the real loadAd, no AdRequest.
     */
    public void loadAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setMinHeight(50);
        setVisibility(View.VISIBLE);
    }
}
