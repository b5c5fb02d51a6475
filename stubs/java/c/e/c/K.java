// Stand-in for IronSource's IronSource.AD_UNIT enum (not served as a jar).
package c.e.c;

public enum K {
    INTERSTITIAL, REWARDED_VIDEO, OFFERWALL
}
