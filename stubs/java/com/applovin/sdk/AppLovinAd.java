// Stand-in for AppLovin's AppLovinAd (not served as a jar): an ad with no content.
package com.applovin.sdk;

public class AppLovinAd {
}
