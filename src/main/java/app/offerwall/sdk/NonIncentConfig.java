package app.offerwall.sdk;

/**
 * Keys of the non-incent wall, a lazily created singleton. Nothing sets them, so that wall stays
 * off.
 */
public class NonIncentConfig {

    public static NonIncentConfig instance;

    public static NonIncentConfig getInstance() {
        if (instance == null)
            instance = new NonIncentConfig();
        return instance;
    }

    public String appId;
    public String secretKey;
    public String userId;
}
