package app.wall.control;

import android.app.Activity;

import app.offerwall.sdk.NonIncentConfig;
import app.offerwall.sdk.SdkConfig;
import app.wall.type.WallType;
import app.offerwall.sdk.util.CommonUtils;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

/**
 * Entry point for setting up and opening walls. It is a lazily created singleton, and its callback
 * methods are empty hooks.
 */
public class WallManager {

    public enum WallEvent {
        INIT_SUCCESS,
        INIT_FAIL,
        OPENED,
        CLOSED
    }

    public enum WallStatus {
        INIT_SUCCESS,
        INIT_FAIL,
        OPENED,
        AD_CREDITED,
        CLOSED
    }

    public static WallManager instance;

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static WallManager getInstance() {
        if (instance == null)
            instance = new WallManager();
        return instance;
    }

    //internal wall config
    public WallType wallType;

    /**
     * Initializes the walls whose configuration is present.
     *
     * @param context current Activity
     */
    public void init(Activity context) {
        // CommonUtils is initialized first, before either wall issues a request.
        CommonUtils.init(context);

        // The SDK wall needs SdkConfig initialized. Otherwise INIT_FAIL is reported through the
        // message hook, and no currency request or timer is started.
        if (SdkConfig.getInstance().isInitialized()) {
            //request currency name for sdk wall
            WallRepository.getInstance().fetchCurrency(WallType.SDK_WALL);
            //schedule loading of sdk wall offers
            WallTimer.getInstance().scheduleTimeout(WallType.SDK_WALL);
        } else
            onWallStatusMessage(WallStatus.INIT_FAIL, "OfferWall SDK not initialized");

        // The non-incent wall is handled independently of the SDK wall outcome. It fetches
        // currency only when app id, secret key and user id are all non-null.
        NonIncentConfig nonIncentConfig = NonIncentConfig.getInstance();
        if (nonIncentConfig.appId != null && nonIncentConfig.secretKey != null && nonIncentConfig.userId != null)
            WallRepository.getInstance().fetchCurrency(WallType.NON_INCENT_WALL);
        else {
            onWallEvent(WallEvent.INIT_FAIL);
        }
    }

    /**
     * Wall status callback; does nothing by default.
     *
     * @param status wall status
     */
    public void onWallStatus(WallStatus status) {
    }

    /**
     * Wall status callback with a message; does nothing by default.
     *
     * @param status  wall status
     * @param message status message
     */
    public void onWallStatusMessage(WallStatus status, String message) {
    }

    /**
     * Wall status callback with amounts; does nothing by default.
     *
     * @param status            wall status
     * @param amount            first amount value
     * @param currencyAmountInt second amount value
     */
    public void onWallStatusAmount(WallStatus status, double amount, double currencyAmountInt) {
    }

    /**
     * Wall event callback; does nothing by default.
     *
     * @param state wall event
     */
    public void onWallEvent(WallEvent state) {
    }

    /**
     * Wall event callback with a message; does nothing by default.
     *
     * @param state   wall event
     * @param message event message
     */
    public void onWallEventMessage(WallEvent state, String message) {
    }

    /**
     * Loads the sdk wall offers.
     */
    public void loadSdkWall() {
        // Results arrive in OfferLoadCallback; on error the SDK wall reschedules its timeout, so
        // loading retries.
        WallRepository.getInstance().loadOffers(WallType.SDK_WALL);
    }

    /**
     * Loads the surveys.
     */
    public void loadSurveys() {
        WallRepository.getInstance().loadOffers(WallType.SURVEYS);
    }

    /**
     * Opens the sdk wall if the sdk is initialized.
     *
     * @param context current Activity
     */
    public void openSdkWall(Activity context) {
        // Does nothing when the SDK is not initialized. wallType is set before the activity call.
        if (SdkConfig.getInstance().isInitialized()) {
            wallType = WallType.SDK_WALL;
            onWallStatus(WallStatus.OPENED);
            OfferToroWallActivity.start(context, WallType.SDK_WALL);
        }
    }
}
