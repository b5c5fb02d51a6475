// Stand-in for AppLovin's AppLovinAdView (not served as a jar): an empty view as high as the ad
// size.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;

public class AppLovinAdView extends View {

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        setMinimumHeight(AppLovinSdkUtils.dpToPx(context, size.getHeight()));
    }

    public void loadNextAd() {
    }
}
