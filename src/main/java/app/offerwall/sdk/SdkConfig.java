package app.offerwall.sdk;

import android.text.TextUtils;

/**
 * Keys of the incentivised wall. It is a lazily created singleton that the offers screen fills.
 */
public class SdkConfig {

    public static SdkConfig instance;

    public static SdkConfig getInstance() {
        if (instance == null)
            instance = new SdkConfig();
        return instance;
    }

    public String appId;
    public String secretKey;
    public String userId;

    /**
     * True once the app id, secret key and user id are all non-empty.
     */
    public boolean isInitialized() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(userId);
    }
}
