package app.offers.sdk;

/**
 * Debug switches of the offer wall; all off.
 */
public class DebugFlags {

    /**
     * When true, the wall requests add proxystop=0. Nothing sets it.
     */
    public static boolean proxyEnabled;
}
