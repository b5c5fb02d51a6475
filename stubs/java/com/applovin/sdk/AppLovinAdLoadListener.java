// Stand-in for AppLovin's AppLovinAdLoadListener (not served as a jar).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
